/*
 * Save request with an authorization id, a name and the function ids held in one string.
 */
package com.tallevia.etermclouds.wfx.permission.model

import com.tallevia.etermclouds.main.model.BaseReq

class OneAuthSaveReqVO : BaseReq() {
    var authId: String? = null
    var authName :String? = null
    var funIds: String? = null
}
