/*
 * Location and cert number request, where data-class equality compares only these three fields.
 */
package com.tallevia.etermclouds.login.model

import com.tallevia.etermclouds.main.model.BaseReq

data class TYCityReqModel(
    var province: String? = null,
    var city: String? = null,
    var certno: String? = null

) : BaseReq()
