/*
 * Response wrapping a nullable list of MsgInfo entries.
 */
package com.tallevia.etermclouds.qmsg.model

import com.tallevia.etermclouds.common.model.BaseVO

class UntreatedMessageInfoResp : BaseVO() {
    var queryAllQUntreatedMessageInfos: ArrayList<MsgInfo>? = null
}
