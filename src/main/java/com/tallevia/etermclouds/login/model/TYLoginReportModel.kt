/*
 * Login response that carries the login type, token, user identity, bound accounts, notification
 * settings and location fields.
 */
package com.tallevia.etermclouds.login.model

import com.tallevia.etermclouds.common.model.BaseVO
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel

class TYLoginReportModel : BaseVO() {
    /**
     * Which of the other fields are filled in depends on this code; for example, a Twt login
     * differs from a WeChat binding.
     */
    var loginType: String? = null           //登录类型:1:手机号登录1个手机号第一次登录2个手机号登录，3Twt登录，4微信登录，5微信绑定Twt账号
    var token: String? = null               //身份认证
    var realName: String? = null            //用户名
    var userName: String? = null             // 登录账号
    var email: String? = null
    var accountList: List<TYBindedTwtReprotModel>? = null  //已绑定的账号
    var unionid: String? = null
    var messageConfigList: List<MessageConfigVO>? = null    //出票通知实体
    var province:String? = null
    var city:String? = null
    var certno:String? = null

    companion object {
        /**
         * Keeps the serialized form's version fixed if instances are serialized.
         */
        private const val serialVersionUID = -8172277755305098957L
    }
}
