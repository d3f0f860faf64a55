/*
 * Notice with a type and text; the one-argument constructor leaves content at its default.
 */
package com.norvivik.jbcar.beans

class NoticeBean {
    var type = 0
    var content = ""

    constructor(type: Int, content: String) {
        this.type = type
        this.content = content
    }

    constructor(type: Int) {
        this.type = type
    }

}
