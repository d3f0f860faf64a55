/*
 * Update record: system type, force flag, version name and code, URL and content.
 */
package com.norvivik.jbcar.beans

class UpdataBean {
    var id = 0
    var sys_type = 0
    var is_force = 0
    var version = ""
    var version_code = 0
    var web_url: String = ""
    var content: String = ""
}
