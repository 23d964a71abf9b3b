/*
 * Carries the device, phone number, country code and phone type for overseas login.
 */
package com.tallevia.etermclouds.login.model

data class ForeignLoginModel(
    var deviceNum:String?,
    var phoneNum:String?,    //手机号码
    var emailCode:String?,   //国家代码
    var phoneType:String?    //手机类型
)
