/*
 * Carries the SMS code and new password for a password reset.
 */
package com.tallevia.etermclouds.login.model

import com.tallevia.etermclouds.main.model.BaseReq

/**
 * 重置密码请求实体
 */
class ResetPwdModelReq : BaseReq() {
    var smCode: String? = null
    var newPassword: String? = null
}
