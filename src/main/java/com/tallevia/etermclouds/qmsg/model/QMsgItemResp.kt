/*
 * Reply page of pending messages: last marks the final page, the counts size it, and content lists
 * the QItem rows.
 */
package com.tallevia.etermclouds.qmsg.model

import com.tallevia.etermclouds.common.model.BaseVO

import java.util.List

/**
 * @Description: 待处理队列消息返回体
 */
class QMsgItemResp : BaseVO() {
    var last : Boolean? = null
    var size: Int? = null
    var number: Int? = null
    var numberOfElements : Int? = null
    var totalPages: Int? = null
    var content : List<QItem>? = null
}
