package com.tallevia.etermclouds.ats.model

import com.tallevia.etermclouds.main.model.BaseReq

/**
 * @Description: ATS 开通申请
 */
class ATSApplyRequest : BaseReq() {
    /**
     *  邮箱
     */
    var mailTo: String? = null
    /**
     * 备份邮箱
     */
    var mailToBackup: String? = null
    /**
     * 用户名
     */
    var username: String? = null
}
