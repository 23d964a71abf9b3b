/*
 * Response model holding one nullable booking reference string.
 */
package com.tallevia.etermclouds.qmsg.model

import com.tallevia.etermclouds.common.model.BaseVO

class RtPnrResp : BaseVO() {
    var bookingReferenceInfo: String? = null
}
