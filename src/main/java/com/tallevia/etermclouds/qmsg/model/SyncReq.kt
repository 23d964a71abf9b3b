/*
 * Request naming a queue type and a maximum row count, both as nullable strings.
 */
package com.tallevia.etermclouds.qmsg.model

import com.tallevia.etermclouds.main.model.BaseReq

class SyncReq : BaseReq() {
    var queueType: String? = null
    var maxRow: String? = null
}
