/*
 * Holds one notification channel's on/off settings for ticket-issue reminders.
 */
package com.tallevia.etermclouds.login.model

import com.tallevia.etermclouds.common.model.BaseVO

class MessageConfigVO : BaseVO() {

    var type: String? = null // 类型： 0短信，1邮件 ，2电报
    var issueSuccessSwitch: String? = null // 是否开启出票成功提醒
    var issueFailedSwitch: String? = null // 是否开启出票失败提醒
    var totleSwitch: String? = null // 是否开启总开关

    /**
     * Joins type, total switch, success switch and failure switch with no separators, and a null
     * field prints as "null"; for example "0", "1", "1", "0" gives "0110".
     */
    override fun toString(): String {
        return "" + type + totleSwitch + issueSuccessSwitch + issueFailedSwitch
    }
}
