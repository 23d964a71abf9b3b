/*
 * Request pairing a PNR with an office, both empty until set.
 */
package com.tallevia.etermclouds.qmsg.model

import com.tallevia.etermclouds.common.model.BaseVO

/**
 * 查看pnr编码请求体
 */
class RtPnrReq : BaseVO(){
    var pnr : String = ""
    var office : String = ""
}
