package com.tallevia.etermclouds.ats.model

import com.tallevia.etermclouds.common.model.BaseVO

/**
 * @Description: ATS 城市信息
 */
class ATSCityModel : BaseVO() {
    /**
     * 中文名称
     */
    var nameCn: String = ""
    /**
     * 英文名称
     */
    var nameEn: String = ""
    /**
     * code
     */
    var code: String = ""
    /**
     * 拼音
     */
    var namePy: String = ""
}
