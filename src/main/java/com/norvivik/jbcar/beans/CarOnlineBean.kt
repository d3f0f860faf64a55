/*
 * Holds three mutable, non-null string fields: online, offline and fault.
 */
package com.norvivik.jbcar.beans

class CarOnlineBean {
    var online: String = "";
    var offline: String = ""
    var fault: String = ""
}
