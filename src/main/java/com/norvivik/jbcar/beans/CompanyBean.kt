/*
 * Mutable record of a company's id, name, latitude and longitude.
 */
package com.norvivik.jbcar.beans

class CompanyBean {
    var id: Int = 0
    var lat: Double = 0.0
    var lon: Double = 0.0
    var company_name: String = ""
}
