package com.tallevia.etermclouds.ats.model

import com.tallevia.etermclouds.main.model.BaseReq

/**
 * @Description: ATS规则详情
 */
class ATSRuleDateildRequest : BaseReq() {
    /**
     * office
     */
    var office: String = ""
    /**
     * ruleId
     */
    var ruleId: String = ""
}
