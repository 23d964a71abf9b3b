/*
 * Query result pairing the echoed user with its list of bound twt accounts; either may be null.
 */
package com.tallevia.etermclouds.mine.model

import com.tallevia.etermclouds.common.model.BaseVO

class TYSelectTwtModel:BaseVO() {
    var echoUser : TYEchoUserModel?=null
    var twtList : ArrayList<TYBindedTwtReprotModel>?=null
}
