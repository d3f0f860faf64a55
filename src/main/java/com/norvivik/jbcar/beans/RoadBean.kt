/*
 * Road entry with id, name, selection flag and a type defaulting to 1.
 */
package com.norvivik.jbcar.beans

class RoadBean {
    var id: Int = 0
    var isSelect = false
    var path_name = ""
    var type: Int = 1
}
