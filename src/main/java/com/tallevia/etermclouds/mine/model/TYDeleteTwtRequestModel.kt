/*
 * Request body for removing a twt account, naming both the bound account number and the twt
 * account number.
 */
package com.tallevia.etermclouds.mine.model

import com.tallevia.etermclouds.main.model.BaseReq

class TYDeleteTwtRequestModel : BaseReq(){
    var bindAccountNum : String? = null
    var twtAccountNum : String? = null
}
