/*
 * Holds string keys that name categories of ATS rule settings, and each value is spelled exactly
 * like its constant's name. They are compile-time constants in a companion object, so callers read
 * them as ATSNewRuleTypeConstants.EII and the like without creating an instance. Because they are
 * const, they can also serve as when-branch labels. Some keys share a description, such as
 * BASIC_SETTIING and PAY_SETTING for account settings, and FP_MODE and EI_MODE for platform entry
 * mode.
 */
package com.tallevia.etermclouds.ats.model

/**
 * The class holds no state of its own, so an instance has nothing to offer and all access goes
 * through the companion.
 */
class ATSNewRuleTypeConstants {
    /**
     * Kotlin inlines const val strings at each use site at compile time, so after changing a value
     * every module that reads it must be recompiled.
     */
    companion object {
        /**
         *花编
         */
        const val EII = "EII"
        /**
         * 航空公司 账户设置
         */
        const val AIRLINE_COMPANY = "AIRLINE_COMPANY"
        /**
         * 申请日期 账户设置
         */
        const val APPLICATION_DATE = "APPLICATION_DATE"
        /**
         * 龙编
         */
        const val EIB = "EIB"
        /**
         * 航班设置
         */
        const val FIRST_FLIGHT_SETTING = "FIRST_FLIGHT_SETTING"
        /**
         * 客票采购
         */
        const val TIC = "TIC"
        /**
         * 客票采购 客票移位
         */
        const val RRM = "RRM"
        /**
         * 客票采购 TC设置
         */
        const val TCM = "TCM"
        /**
         * 账户设置
         */
        const val BASIC_SETTIING = "BASIC_SETTIING"
        /**
         * 账户设置
         */
        const val PAY_SETTING = "PAY_SETTING"
        /**
         * 出票机路由设置
         */
        const val TICKET_MACHINE_SETTING = "TICKET_MACHINE_SETTING"
        /**
         * 客户设置
         */
        const val CUSTOMER_SETTING = "CUSTOMER_SETTING"
        /**
         * 货运费率设置
         */
        const val FREIGHT_RATE_SETTING = "FREIGHT_RATE_SETTING"
        /**
         * 乘客信息设置
         */
        const val PASSENGER_SETTING = "PASSENGER_SETTING"
        /**
         * 平台进入模式
         */
        const val FP_MODE = "FP_MODE"
        /**
         * 傻瓜规则
         */
        const val FPM = "FPM"
        /**
         * 平台进入模式
         */
        const val EI_MODE = "EI_MODE"
        /**
         * 花编设置
         */
        const val ISS = "ISS"
        /**
         * TC模式插入方式
         */
        const val TC_MODE = "TC_MODE"

        /**
         * 授权电子支付
         */
        const val PAY = "PAY"
        /**
         * 往返时间差规则
         */
        const val DFS = "DFS"
        /**
         * 自动QTE
         */
        const val QTE = "QTE"

        /**
         * 航空公司营销级别
         */
        const val TICKET_AIR_COMPANY = "TICKET_AIR_COMPANY"

        /**
         * 托运服务供应商细分
         */
        const val SHIPPING_DIVISION = "SHIPPING_DIVISION"
        /**
         * ARRIVAL_CITY 航线到达城市
         */
        const val ARRIVAL_CITY = "ARRIVAL_CITY"
        /**
         * DEPARTRUE_CITY 航线离开城市
         */
        const val DEPARTRUE_CITY = "DEPARTRUE_CITY"

    }
}
