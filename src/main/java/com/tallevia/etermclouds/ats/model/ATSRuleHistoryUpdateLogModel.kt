package com.tallevia.etermclouds.ats.model

/**
 * One changed field of a rule: its name, the value before and after.
 */
class ATSRuleHistoryUpdateLogModel {
    var name: String? = null
    var before: String? = null
    var after: String? = null
}
