/*
 * Named point with geographic and X, Y, Z coordinates; type and icon_type default to 1.
 */
package com.norvivik.jbcar.beans

class PosBean {
    var id = 0

    //纬度
    var lat = 0.0

    //经度
    var lon = 0.0

    var point_pos_name = ""
    var type = 1

    var icon_type = 1

    var X = 0.0
    var Y = 0.0
    var Z = 0.0
}
