/*
 * Carries an ATS rule's history entries together with when and by whom the rule was created, and
 * builds a platform--office--creator label.
 */
package com.tallevia.etermclouds.ats.model

/**
 * @Description: ATS 历史记录
 */
class ATSRulesLogFragmentResponse {
    /**
     * createTime
     */
    var createTime: String? = null
    /**
     * ruleHistory
     */
    var ruleHistory: List<ATSRuleHistoryModel>? = null
    /**
     * office
     */
    var office: String = ""
    /**
     * createUser
     */
    var createUser: String = ""
    /**
     * platformName
     */
    var platformName: String = ""
    /**
     * 名字
     */
    fun getUserName(): String {
        val info = StringBuffer()
        // Blank parts keep their separators, so if all three are empty the result is "----".
        info.append(if (platformName.isEmpty()) "" else platformName).append("--")
            .append(if (office.isEmpty()) "" else office)
            .append("--").append(if (createUser.isEmpty()) "" else createUser)
        return info.toString()
    }
}
