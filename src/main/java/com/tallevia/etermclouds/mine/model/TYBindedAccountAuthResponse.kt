/*
 * Response describing a bound account's user type, office and function lists and user name, plus a
 * private remainPackets count.
 */
package com.tallevia.etermclouds.mine.model

import com.tallevia.etermclouds.common.model.BaseVO

class TYBindedAccountAuthResponse : BaseVO() {
    var userType:String?=null
    var officeFuns:List<String>?=null
    var functions:List<String>?=null
    var userName :String?=null
private var remainPackets:Long?=null
}
