package com.tallevia.etermclouds.login.model

import com.tallevia.etermclouds.main.model.BaseReq

class TYLocaleModel : BaseReq() {
    var locale: String? = null
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, unlike the
     * nullable fields.
     */
    override lateinit var deviceNum: String

}
