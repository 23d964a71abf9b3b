/*
 * One bound twt account as reported back: its usage state, status, functions, used packets, user
 * type, phone, office number and remaining flow. Every field is nullable except isStruct, which
 * starts as false.
 */
package com.tallevia.etermclouds.mine.model

import com.tallevia.etermclouds.common.model.BaseVO

class TYBindedTwtReprotModel : BaseVO() {
    var isStruct: Boolean = false
    var isUsing: String? = null
    var status:String?=null
    var functions: List<String>? = null
    var usedPackets: String? = null
    var userType: String? = null
    var phoneNum: String? = null
    var officeno: String? = null
    var twtAccountNum: String? = null
    //剩余流量
    var surplusFlow: String? = null
}
