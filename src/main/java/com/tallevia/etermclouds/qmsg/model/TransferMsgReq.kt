/*
 * Request to move the listed message ids from one queue type to a target office and target queue
 * type.
 */
package com.tallevia.etermclouds.qmsg.model

import com.tallevia.etermclouds.common.model.BaseVO

class TransferMsgReq : BaseVO() {
    var targetOffice: String = ""
    var messageIds: ArrayList<String>? = null
    var queueType: String = ""
    var targetQueueType: String = ""
}
