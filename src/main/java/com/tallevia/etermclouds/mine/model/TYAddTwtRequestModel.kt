/*
 * Request body for adding a twt account, with the verification code, account number, password and
 * client id.
 */
package com.tallevia.etermclouds.mine.model

import com.tallevia.etermclouds.main.model.BaseReq

class TYAddTwtRequestModel : BaseReq(){
    var vCode:String?=null
    var twtAccountNum:String?=null
    var clientid:String?=null
    var twtPassword:String?=null
}
