/*
 * Request carrying the queue types to subscribe to and a state string that defaults to empty.
 */
package com.tallevia.etermclouds.qmsg.model

import com.tallevia.etermclouds.main.model.BaseReq

class SubscribeReq : BaseReq() {
    var qMsgTypes: ArrayList<String>? = null//订阅的队列类型
    var state: String = ""
}
