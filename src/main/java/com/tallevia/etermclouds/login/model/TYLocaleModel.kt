/*
 * Request that carries only a locale string on top of BaseReq.
 */
package com.tallevia.etermclouds.login.model

import com.tallevia.etermclouds.main.model.BaseReq

class TYLocaleModel : BaseReq() {
    var locale: String? = null

}
