/*
 * Holds one rule entry as a model on top of BaseVO, with state read back in a normalized form.
 */
package com.tallevia.etermclouds.ats.model

import com.tallevia.etermclouds.common.model.BaseVO

class ATSRulesManagementRepsone : BaseVO() {

    /**
     * 生效策略状态
     * 1:生效
     * 0: 失效
     */
    var state: String? = null
        get() {
            // Case-sensitive match: ON gives 1, OFF gives 0, and null or anything else, such as
            // on, gives an empty string.
            return if ("ON".equals(field)) {
                "1"
            } else if ("OFF".equals(field)) {
                "0"
            } else {
                ""
            }
        }

    /**
     * 策略ID
     */
    var ruleId: String? = null

    /**
     * 该策略优先级
     */
    var priority: String? = null

    /**
     * 所属航司
     */
    var airCompany: String? = null

    /**
     * 策略名称
     */
    var name: String? = null
}
