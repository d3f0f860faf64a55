/*
 * Mutable record of one vehicle's position, camera, status and sensor fields; Serializable lets
 * Java serialization write it, and each field has a non-null default.
 */
package com.norvivik.jbcar.beans

import java.io.Serializable

class CarBean : Serializable{
    var id: Int = 0
    var isSelect = false
    var lat: Double = 0.0
    var lon: Double = 0.0
    var LX: Double = 0.0
    var LY: Double = 0.0
    var LZ: Double = 0.0
    var power = 0
    var water_volume = 0
    var worktime = 0
    var serial: String = ""
    var name: String = ""
    var online: String = ""
    var state: String = ""
    var error: String = ""
    var merge_camera: String = ""
    var up_camera: String = ""
    var down_camera: String = ""
    var left_camera: String = ""    //左
    var right_camera: String = ""   //右
    /**
     * The state fields from here down start at -1 rather than 0, so an unset state differs from a
     * zero value.
     */
    var lidar_state: Int = -1
    var mmw_radar_state: Int = -1
    var ultrasonic_radar_state: Int = -1
    var gnss_state: Int = -1
    var imu_state: Int = -1
    var camera_state: Int = -1
    var turn_ctrl_state: Int = -1
    var walk_ctrl_state: Int = -1
}
