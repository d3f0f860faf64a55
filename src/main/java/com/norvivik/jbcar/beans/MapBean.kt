/*
 * Describes one map: its id, type, name and three separate file path strings.
 */
package com.norvivik.jbcar.beans

class MapBean {
    var id = 0
    var type = 0
    var map_name = ""
    var file_pcd_map_path: String = ""
    var file_pgm_map_path = ""
    var file_gps_map_path = ""
}
