/*
 * Request naming the message ids to mark complete within one queue type.
 */
package com.tallevia.etermclouds.qmsg.model

import com.tallevia.etermclouds.common.model.BaseVO

import java.util.ArrayList

class CompleteQMsgReq : BaseVO() {
    var messageIds : ArrayList<String>? = null
    var queueType : String = ""
}
