/*
 * Authorization record with ownership, timing and type fields, a transient selection flag and a
 * check for whether it can be deleted.
 */
package com.tallevia.etermclouds.wfx.permission.model

import com.tallevia.etermclouds.common.model.BaseVO

class OneAuthVO : BaseVO() {
    var owner: String? = null
    var createTime: String? = null
    var remark :String? = null
    var authId: String? = null
    var defaults: String? = null
    var parentAuthId: String? = null
    var authName: String? = null
    var createType: String? = null
    var authType: String? = null
    @Transient
    var isSelect: Boolean = false

    /**
     * Only defaults equal to "1" blocks deletion; null or any other value, such as "0", allows it.
     */
    fun canDelete() = defaults != "1"

}
