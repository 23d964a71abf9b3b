/*
 * Login request covering SMS code, Twt account, WeChat unionid and refresh-token flows, plus
 * client, locale and phone-type fields.
 */
package com.tallevia.etermclouds.login.model

import com.tallevia.etermclouds.main.model.BaseReq

/**
 * 登录请求 RequestModel.
 */
class TYLoginRequstModel : BaseReq() {
    /**
     * All fields are nullable, so only those for the chosen login flow need values.
     */
    var smCode: String? = null
    var clientid: String? = null
    var appId: String? = null
    var code: String? = null
    var vCode: String? = null
    var refreshToken: String? = null
    var twtAccountNum: String? = null
    var twtPassword: String? = null
    var unionid: String? = null
    var locale: String? = null       //语言版本等类型,1: zh_CN 2: en
    var phoneType: String? = null // 手机类型  1：IOS  2：AND  0：其他

    companion object {
        private const val serialVersionUID = 4072180575576417633L
    }
}
