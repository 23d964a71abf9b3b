/*
 * Unless set, page and size both stay 1, so the request asks for one record.
 */
package com.tallevia.etermclouds.qmsg.model

class HandleHistoryAllQMsgReq {
    var processType : Int? = null
    var queryCondition : String = ""
    var queueType : String = ""
    var page : Int = 1
    var size : Int = 1
}
