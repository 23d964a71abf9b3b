package com.tallevia.etermclouds.login.model

/**
 * 出发地/目标地
 * */
data class AddressModel(
    var cityCode:String?,
    var cityName:String?,
    var engName:String?,
    var nationCode:String?,
    var province:String?,
    var remark:String?,
    var timeZone:String?
)
