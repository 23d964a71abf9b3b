/*
 * Request carrying only an authorization name.
 */
package com.tallevia.etermclouds.wfx.permission.model

import com.tallevia.etermclouds.main.model.BaseReq

class OneAuthReqVO: BaseReq() {
    var authName: String? = null
}
