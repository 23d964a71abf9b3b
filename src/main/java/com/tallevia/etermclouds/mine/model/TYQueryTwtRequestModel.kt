/*
 * Query request for twt accounts, where isOnlyOneFunctions stays false unless the caller sets it.
 */
package com.tallevia.etermclouds.mine.model

import com.tallevia.etermclouds.main.model.BaseReq

class TYQueryTwtRequestModel : BaseReq() {
    var isOnlyOneFunctions: Boolean = false

}
