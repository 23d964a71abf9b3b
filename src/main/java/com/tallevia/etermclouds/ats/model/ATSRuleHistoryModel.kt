/*
 * Describes one change to an ATS rule: the action taken, when it happened, its nested update-log
 * items, and the platform, office and user it belongs to. getUserName joins those last three into
 * one label.
 */
package com.tallevia.etermclouds.ats.model

/**
 * @Description: ATS 规则详情
 */
class ATSRuleHistoryModel {
    /**
     * action CREATE创建 UPDATE修改 DELETE删除
     */
    var action: String? = null
    /**
     * id
     */
    var id: String? = null
    /**
     * ruleId
     */
    var ruleId: String? = null
    /**
     * ruleUpdateLog
     */
    var ruleUpdateLog: List<ATSRuleHistoryUpdateLogModel>? = null
    /**
     * updateTime
     */
    var updateTime: String? = null
    /**
     * platformName
     */
    var platformName: String = ""
    /**
     * office号
     */
    var office: String = ""
    /**
     * 自定义用户名或者名字
     */
    var ruleUserId: String = ""
    /**
     * 名字
     */
    fun getUserName(): String {
        val info = StringBuffer()
        // The "--" separators are always appended, even when a part is blank: platform "P", an
        // empty office and user "U1" give "P----U1".
        info.append(if (platformName.isEmpty()) "" else platformName).append("--")
            .append(if (office.isEmpty()) "" else office)
            .append("--").append(if (ruleUserId.isEmpty()) "" else ruleUserId)
        return info.toString()
    }
}
