/*
 * Request pairing a message id with a PNR, both empty until set.
 */
package com.tallevia.etermclouds.qmsg.model

import com.tallevia.etermclouds.common.model.BaseVO

/**
 * 查看pnr编码请求体
 */
class QueryPnrReq : BaseVO(){
    var messageId: String = ""
    var pnr : String ="" //pnr
}
