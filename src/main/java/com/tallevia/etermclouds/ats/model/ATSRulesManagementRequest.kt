/*
 * Carries a rule request's filters as nullable strings on top of BaseReq, and its custom setters
 * store each value exactly as given.
 */
package com.tallevia.etermclouds.ats.model

import com.tallevia.etermclouds.main.model.BaseReq

class ATSRulesManagementRequest : BaseReq() {
    /***
     * rule id
     */
    var ruleId: String? = null
        set(value) {
            field = value
        }

    /***
     * 航司
     */
    var airCompany: String? = null
        set(value) {
            field = value
        }

    /***
     * 启用状态
     */
    var state: String? = null
        set(value) {
            // No ON/OFF mapping happens here, unlike the state getter of the response model.
            field = value
        }

    /***
     * 办公室号
     */
    var office: String? = null
        set(value) {
            field = value
        }

    /***
     * 策略名称
     */
    var ruleName: String? = null
}
