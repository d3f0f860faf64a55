/*
 * Name paired with an integer value that starts at 0.
 */
package com.norvivik.jbcar.beans

class StatusBean {
    var name: String = ""
    var value = 0
}
