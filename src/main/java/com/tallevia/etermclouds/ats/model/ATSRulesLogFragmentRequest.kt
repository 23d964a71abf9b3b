package com.tallevia.etermclouds.ats.model

import com.tallevia.etermclouds.main.model.BaseReq

/**
 * @Description: ATS规则详情
 */
class ATSRulesLogFragmentRequest : BaseReq() {
    /**
     * office
     */
    var office: String? = null
    /**
     * ruleId
     */
    var ruleId: String? = null
}
