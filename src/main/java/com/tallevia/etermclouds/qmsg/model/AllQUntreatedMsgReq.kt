/*
 * Paging request for the unhandled messages of one queue type; every field may stay null.
 */
package com.tallevia.etermclouds.qmsg.model

import com.tallevia.etermclouds.common.model.BaseVO

class AllQUntreatedMsgReq : BaseVO(){
    var queueType : String? = null
    var page: Int? = null
    var size: Int? = null
}
