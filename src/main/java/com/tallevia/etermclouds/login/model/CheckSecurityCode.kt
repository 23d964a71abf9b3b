/*
 * Holds the phone number, image-code token, session token and device number sent when requesting a
 * forgotten-password verification code.
 */
package com.tallevia.etermclouds.login.model

/**
 * DESC  忘记密码获取验证码实体
 */
class CheckSecurityCode {
    //国内：0086 海外:其他
    var phoneNum: String? = null
    /**
     * Every field is nullable and starts as null until the caller assigns it.
     */
    var x: String? = null
    var vcodeToken: String? = null
    //sessionId
    var successToken: String? = null
    var deviceNum: String? = null
}
