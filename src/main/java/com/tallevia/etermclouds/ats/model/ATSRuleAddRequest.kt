package com.tallevia.etermclouds.ats.model

import com.tallevia.etermclouds.main.model.BaseReq

/**
 * @Description: ATS 新增规则
 */
class ATSRuleAddRequest : BaseReq() {
    /**
     * rule
     */
    var rule: String? = null
}
