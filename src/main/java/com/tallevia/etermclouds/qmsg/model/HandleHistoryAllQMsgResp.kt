/*
 * Paged reply of handled messages. first, last and empty place the page, the counts size it, and
 * content holds its ContentDetail records; all fields are nullable.
 */
package com.tallevia.etermclouds.qmsg.model

import com.tallevia.etermclouds.common.model.BaseVO

import java.util.ArrayList

class HandleHistoryAllQMsgResp : BaseVO(){
    var first : Boolean? = null
    var last : Boolean? = null
    var empty : Boolean? = null
    var size: Int? = null
    var number: Int? = null
    var numberOfElements : Int? = null
    var totalElements: Int? = null
    var totalPages: Int? = null
    var content : ArrayList<ContentDetail>? = null
}
