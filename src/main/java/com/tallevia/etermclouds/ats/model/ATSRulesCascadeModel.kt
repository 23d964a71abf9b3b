package com.tallevia.etermclouds.ats.model

import com.tallevia.etermclouds.common.model.BaseVO

/**
 * @Description: ATS 规则新增级联显示参数
 */
class ATSRulesCascadeModel : BaseVO() {
    /**
     * 级联数据显示
     */
    var eiType: Int = 0
    /**
     * 级联点击
     */
    var eiClickType: Int = 0
    /**
     * 级联数据显示
     */
    var tcType: Int = 0
    /**
     * 级联点击
     */
    var tcClickType: Int = 0
    /**
     * 级联数据显示
     */
    var qteType: Int = 0
    /**
     * 级联点击
     */
    var qteClickType: Int = 0
    /**
     * 级联数据显示
     */
    var dfsqType: Int = 0
    /**
     * 级联点击
     */
    var dfsqClickType: Int = 0
    /**
     * 等于不等于
     */
    var firstFlightType: Int = 0
    /**
     * 是否提示FP
     */
    var fpHintType: Int = 0
    /**
     * 是否提示FP点击
     */
    var fpHintClickType: Int = 0

    /**
     * 是否传卡号
     */
    var payShowTieketType: Int = 0
    /**
     * 是否传卡号点击
     */
    var payShowTieketClickType: Int = 0

    /**
     * 是否传卡号，级联现实
     */
    var payNumberType: Int = 1

    /**
     * 是否传卡号，级联现实点击
     */
    var payNumberClickType: Int = 1
    /**
     * 非授权是否传卡号
     */
    var payAndFpType: Int = 0
    /**
     * 非授权是否传卡号点击
     */
    var payAndClickFpType: Int = 0
    /**
     * 出票控制级联显示
     */
    var fpType: Int = 1
    /**
     * 出票控制级联显示
     */
    var fpClickType: Int = 1
}
