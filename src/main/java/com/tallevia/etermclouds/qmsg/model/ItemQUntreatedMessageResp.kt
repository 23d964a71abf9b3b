/*
 * Same paged shape as HandleHistoryAllQMsgResp, but it holds the lighter Content rows of unhandled
 * messages; any field may be null.
 */
package com.tallevia.etermclouds.qmsg.model

import com.tallevia.etermclouds.common.model.BaseVO

import java.util.ArrayList

class ItemQUntreatedMessageResp : BaseVO() {
    var first : Boolean? = null
    var last : Boolean? = null
    var empty : Boolean? = null
    var size: Int? = null
    var number: Int? = null
    var numberOfElements : Int? = null
    var totalElements: Int? = null
    var totalPages: Int? = null
    var content : ArrayList<Content>? = null
}
