/*
 * Request identifying one authorization by id and office.
 */
package com.tallevia.etermclouds.wfx.permission.model

import com.tallevia.etermclouds.main.model.BaseReq

class OneAuthIdReqVO : BaseReq() {
    var authId: String? = null
    var office: String? = null
}
