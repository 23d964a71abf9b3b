/*
 * Permission group model with Chinese and English names, its functions and a selection flag.
 */
package com.tallevia.etermclouds.wfx.permission.model

import com.tallevia.etermclouds.common.model.BaseVO
import com.tallevia.etermclouds.flow.model.FunctionVO

class JurisdictionsVO: BaseVO() {
    var CNName: String? = null
    var USName: String? = null
    var functions: List<FunctionVO>? = null
    /**
     * The backing field is transient, so serializers that honour the modifier leave isSelect out.
     */
    @Transient
    var isSelect: Boolean = false
}
