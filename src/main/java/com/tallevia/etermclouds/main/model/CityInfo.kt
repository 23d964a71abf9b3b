/*
 * Holds the province, city and certno strings; each field defaults to empty and can be null.
 */
package com.tallevia.etermclouds.main.model

data class CityInfo(
    var province: String? = "",
    var city: String? = "",
    var certno: String? = ""
)
