/*
 * Road type plus separate longitude and latitude lists, both starting empty.
 */
package com.norvivik.jbcar.beans

class RoadInfoBean {
    var type: Int = 1
    var lon: ArrayList<Double> = arrayListOf()
    var lat: ArrayList<Double> = arrayListOf()
}
