/*
 * Task record with two ids, state, type, mode, name, start time string and description.
 */
package com.norvivik.jbcar.beans

class TaskBean {
    var id = 0
    var task_id = 0
    var task_state = 0
    var task_type = 0
    var task_name: String = ""
    var mode = 0
    var start_time: String = ""
    var des: String = ""
}
