/*
 * Generic request pairing an apiCode with a params string that is empty by default.
 */
package com.tallevia.etermclouds.qmsg.model

import com.tallevia.etermclouds.main.model.BaseReq

class QMsgReq : BaseReq() {
    var apiCode: String? = null
    var params: String = ""
}
