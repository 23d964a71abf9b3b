/*
 * User identity returned alongside a twt list, with corp center, corp id, tengyun id, user id and
 * zone id as nullable strings.
 */
package com.tallevia.etermclouds.mine.model

import com.tallevia.etermclouds.common.model.BaseVO

class TYEchoUserModel : BaseVO() {
    var corpCenter: String? = null
    var corpId : String? = null
    var tengyunId: String? = null
    var userId : String? = null
    var zoneId: String? = null
}
