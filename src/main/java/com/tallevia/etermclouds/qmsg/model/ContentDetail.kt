/*
 * Full message record held in HandleHistoryAllQMsgResp pages. Beyond the fields of Content, it
 * carries agent, user, several queue-type fields, location content, handling status, segment and
 * process type, each null until set.
 */
package com.tallevia.etermclouds.qmsg.model

import com.tallevia.etermclouds.common.model.BaseVO

class ContentDetail : BaseVO() {
    var content: String? = null
    var id : String? = null
    var qType : String? = null
    var pnrAgent : String? = null
    var createTime : String? = null
    var longTime : Long? = null
    var updateTime : String? = null
    var userId : String? = null
    var queueType : String? = null
    var locContent : String? = null
    var transferQueueType : String? = null
    var handleStatus : String? = null
    var primitiveQueueType : String? = null
    var segment : String? = null
    var processType : String? = null
    var qAgent : String? = null
}
