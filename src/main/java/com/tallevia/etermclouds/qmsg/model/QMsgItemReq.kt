/*
 * Paging request for the pending messages of one queue, built on BaseReq rather than BaseVO.
 */
package com.tallevia.etermclouds.qmsg.model

import com.tallevia.etermclouds.main.model.BaseReq

/**
 * @Description: 待处理队列消息请求体
 */
class QMsgItemReq : BaseReq() {
    var queueType : String? = null
    var page : Int? = null
    var size : Int? = null
}
