package com.tallevia.etermclouds.ats.model

/**
 * @Description: ATS 新增规则F参数
 */
class ATSRuleAddFModel {
    /**
     * id 规则的id,ATS规则修改时使用
     */
    var id: String? = null
    /**
     * 自定义用户名或者名字
     */
    var ruleUserId: String = ""
    /**
     * platformName
     */
    var platformName: String = ""
    /**
     * office号
     */
    var office: String = ""
    /**
     * 之前的名字，命名用
     */
    var name: String = ""
    /**
     * 针对航空公司
     */
    var airCompany: String = ""
    /**
     * 1.有 2没有
     */
    var firstSegmentType: String = ""
    /**
     * 始发地
     */
    var firstSegmentDepartureCity: String = ""
    /**
     * 目的地
     */
    var firstSegmentArrivalCity: String = ""
    /**
     * 航空公司
     */
    var firstSegmentAirCompany: String = ""
    /**
     * 可用舱位
     */
    var availableCabin: String = ""
    /**
     * 乘客类型 1.ADT 2. CHD 3.INF
     */
    var passengerType: String = ""
    /**
     * 乘客人数
     */
    var passengerSize: String = "9"
    /**
     * QTE 1.等于 2.不等于
     */
    var qte: String = ""

    /**
     * 第三方协议
     */
    var tripartitleAgreementID: String = ""
    /**
     * 1.出票 2.不出票
     */
    var dfsq: String = ""
    /**
     * 是否收取代理费
     */
    var agencyFee: String = ""
    /**
     * 客票打印方式
     */
    var outTktType: String = ""

    /**
     * 指定出票机
     */
    var ticketMachineNum: String = ""

    /**
     * 指定出票机
     */
    var subTicketMachineNum: String = ""

    /**
     * 是否进入使用ATS的平台
     */
    var fp: String = ""

    /**
     * 进入平台方式
     */
    var fpInfo: String = ""
    /**
     * ei模式 1.接力名单 2.预约名单
     */
    var eiType: String = ""
    /**
     * 使用花编 0.否 1.是
     */
    var ei: String = ""
    /**
     * 花编类型
     */
    var eiInfoType: String = ""

    /**
     * 出TC单
     */
    var tc: String = ""
    /**
     * 采购方式
     */
    var payType: String = ""
    /**
     * 卡号
     */
    var uatpNumber: String = ""
    /**
     * 有效期限
     */
    var uatpExpireDate: String = ""

    /**
     * 最高限额
     */
    var maxLimit: String = ""
    /**
     * 自动换编
     */
    var rr: String = ""
    /**
     * 执行优先级
     */
    var priority: String = "0"
    /**
     * 可用用户
     */
    var availableUser: String = "ALL"

    /**
     * 税费差额
     */
    var taxDeviation: String = "0"

    /**
     * 与yBase的差额
     */
    var deviation: String = ""
    /**
     * 出票时间
     */
    var issueTime: String = ""
    /**
     * 出票开始日期与结束日期
     */
    var issueStartDate: String = ""
    /**
     * End of the issue date range that starts at issueStartDate, and empty by default like it.
     * Every field in this model is a String, even numbers and flags. A new rule starts with
     * passengerSize "9", priority "0", availableUser "ALL", taxDeviation "0", manulReview "true"
     * and lowPriceCheck "false". id stays null unless an existing rule is being modified.
     */
    var issueEndDate: String = ""
    /**
     * 是否需要人工审核 yes true  no false
     */
    var manulReview: String = "true"
    /**
     * 低价提取
     */
    var lowPriceCheck: String = "false"
    /**
     * 预授权密码
     */
    var dPayPassword: String = ""
    /**
     * 有效还是无效
     */
    var state: String = ""
    /**
     * 航空公司营销级别  1:标准  2：限制 3：无
     */
    var ticketAirCompany:String = ""
}
