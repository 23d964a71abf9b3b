package com.tallevia.etermclouds.common.http;

import com.tallevia.etermclouds.ats.model.ATSRuleAddFModel;
import com.tallevia.etermclouds.ats.model.ATSRulesLogFragmentResponse;
import com.tallevia.etermclouds.ats.model.ATSRulesManagementRepsone;
import com.tallevia.etermclouds.chunqiu.bean.FlightFaresRespone;
import com.tallevia.etermclouds.chunqiu.bean.FlightListResponse;
import com.tallevia.etermclouds.chunqiu.bean.FlightPriceCalendarRespone;
import com.tallevia.etermclouds.chunqiu.bean.PayRespone;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.flow.model.AccountDetailVO;
import com.tallevia.etermclouds.flow.model.AccountVO;
import com.tallevia.etermclouds.flow.model.ConfigBeanVO;
import com.tallevia.etermclouds.flow.model.ContractConfigBeanVO;
import com.tallevia.etermclouds.flow.model.FunctionRespVO;
import com.tallevia.etermclouds.flow.model.HomeInfoVO;
import com.tallevia.etermclouds.flow.model.PageVo;
import com.tallevia.etermclouds.login.model.AddressModel;
import com.tallevia.etermclouds.login.model.CheckSecurityCode;
import com.tallevia.etermclouds.login.model.ImageCodeModel;
import com.tallevia.etermclouds.login.model.TYLoginReportModel;
import com.tallevia.etermclouds.login.model.UpdateAppModel;
import com.tallevia.etermclouds.main.model.LittleSunModel;
import com.tallevia.etermclouds.main.model.TYQrLoginReprotModel;
import com.tallevia.etermclouds.main.model.TYTripListReprotModel;
import com.tallevia.etermclouds.mine.model.TYBindedAccountAuthResponse;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;
import com.tallevia.etermclouds.mine.model.TYSelectTwtModel;
import com.tallevia.etermclouds.order.model.ManualHandlerResponse;
import com.tallevia.etermclouds.order.model.QtePriceResponse;
import com.tallevia.etermclouds.order.model.ReminderVO;
import com.tallevia.etermclouds.order.model.RetTktFeeInfo;
import com.tallevia.etermclouds.order.model.RetTktStatus;
import com.tallevia.etermclouds.order.model.SaleItemVO;
import com.tallevia.etermclouds.order.model.TYCreateTripReprotModel;
import com.tallevia.etermclouds.order.model.TYIsueeTicketVO;
import com.tallevia.etermclouds.order.model.TYJourneyResponse;
import com.tallevia.etermclouds.order.model.TYOrderListReprotModel;
import com.tallevia.etermclouds.order.model.TYOrderUnRead;
import com.tallevia.etermclouds.wfx.permission.model.JurisdictionsVO;
import com.tallevia.etermclouds.wfx.permission.model.OneAuthVO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import cmd.CmdResult;

/**
 * 网络请求的API
 */
public interface Api {

    /**
     * 登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("login")
    Observable<BaseOperationResponse<TYLoginReportModel>> login(@FieldMap Map<String, Object> params);


    /**
     * @desc: 发送Cmd
     * @param: [params]
     * @return: io.reactivex.Observable<CmdResult>
     */
    @FormUrlEncoded
    @POST("sendCmd")
    Observable<CmdResult> sendCmd(@FieldMap Map<String, Object> params);

    /**
     * @desc: 查询当前行程详情
     * @param: [params]
     * @return: io.reactivex.Observable<com.tallevia.etermclouds.common.model.BaseOperationResponse < java.lang.String>>
     */
    @FormUrlEncoded
    @POST("queryTripDetail")
    Observable<BaseOperationResponse<String>> queryTripDetail(@FieldMap Map<String, Object> params);


    /**
     * @desc: 创建行程
     * @param: [params]
     * @return: io.reactivex.Observable<com.tallevia.etermclouds.common.model.BaseOperationResponse < TYCreateTripReprotModel>>
     */
    @FormUrlEncoded
    @POST("create")
    Observable<BaseOperationResponse<TYCreateTripReprotModel>> createTrip(@FieldMap Map<String, Object> params);

    /**
     * @desc: 行程列表
     * @param: [params]
     * @return: io.reactivex.Observable<com.tallevia.etermclouds.common.model.BaseOperationResponse < java.util.List>>
     */
    @FormUrlEncoded
    @POST("queryList")
    Observable<BaseOperationResponse<List<TYTripListReprotModel>>> queryTripList(@FieldMap Map<String, Object> params);

    /**
     * @desc: 修改行程状态
     * @param: [params]
     * @return: io.reactivex.Observable<com.tallevia.etermclouds.common.model.BaseOperationResponse<java.lang.String>>
     */
    @FormUrlEncoded
    @POST("updateTripState")
    Observable<BaseOperationResponse<String>> updateTripState(@FieldMap Map<String, Object> params);

    /**
     * 删除行程
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("delTrip")
    Observable<BaseOperationResponse<String>> deleteTrip(@FieldMap Map<String, Object> params);

    /**
     * 检测最新版本
     *
     * @param params
     * @return
     */
    @GET("checkLatestVersion.json")
    Observable<UpdateAppModel> checkLatestVersion(@QueryMap Map<String, String> params);


    /**
     * 获取行程查询地址
     */
    @FormUrlEncoded
    @POST("getTripAddress")
    Observable<BaseOperationResponse<String>> getTripAddress(@FieldMap Map<String, Object> params);

    /**
     * @desc: 行李转盘查询
     * @param:
     * @return:
     */
    @GET
    Call<LittleSunModel> profilePicture(@Url String url);

    /**
     * @desc: 修改密码
     * @param: [params]
     * @return: io.reactivex.Observable<com.tallevia.etermclouds.common.model.BaseOperationResponse < java.lang.String>>
     */
    @FormUrlEncoded
    @POST("resetPassword")
    Observable<BaseOperationResponse<String>> resetPassword(@FieldMap Map<String, Object> params);

    /**
     * 获取短信验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("getSMCodeByLogin")
    Observable<BaseOperationResponse<String>> getSMCodeByLogin(@FieldMap Map<String, Object> params);

    /**
     * 邮箱注册
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("registerByEmail")
    Observable<BaseOperationResponse<TYLoginReportModel>> registerByEmail(@FieldMap Map<String, Object> params);

    /**
     * 绑定 eterm  tw
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("addBindingTwt")
    Observable<BaseOperationResponse<TYBindedTwtReprotModel>> addBindingTwt(@FieldMap Map<String, Object> params);

    /**
     * 跟新eterm  tw
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("updateBindingEtermclouds")
    Observable<BaseOperationResponse<String>> updateBindingEtermclouds(@FieldMap Map<String, Object> params);

    /**
     * 查询已经绑定的Tw
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("selectBindingTwt")
    Observable<BaseOperationResponse<List<TYBindedTwtReprotModel>>> selectBindingTwt(@FieldMap Map<String, Object> params);


    /**
     * 选中的Twt是否一致
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("selectBindingTwtAndSkyecho")
    Observable<BaseOperationResponse<TYSelectTwtModel>> selectBindingTwtAndSkyecho(@FieldMap Map<String, Object> params);


    /**
     * 通过邮箱登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("loginByEmail")
    Observable<BaseOperationResponse<TYLoginReportModel>> loginByEmail(@FieldMap Map<String, Object> params);

    /**
     * 通过TW登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("loginByTW")
    Observable<BaseOperationResponse<TYLoginReportModel>> loginByTW(@FieldMap Map<String, Object> params);

    /**
     * @desc: 按PNR查询行程
     * @param:
     * @return:
     */
    @FormUrlEncoded
    @POST("queryTripByPNR")
    Observable<BaseOperationResponse<TYJourneyResponse>> queryTripByPNR(@FieldMap Map<String, Object> params);

    /**
     * 验证二维码是否有效
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("validateQr")
    Observable<BaseOperationResponse<TYQrLoginReprotModel>> validateQr(@FieldMap Map<String, Object> params);

    /**
     * 同意登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("agreeLogin")
    Observable<BaseOperationResponse<String>> agreeLogin(@FieldMap Map<String, Object> params);

    /**
     * 微信号登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("loginByWeixinNum")
    Observable<BaseOperationResponse<TYLoginReportModel>> loginByWeixinNum(@FieldMap Map<String, Object> params);

    /**
     * 微信绑定手机号
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("bindTelphoneByWeixin")
    Observable<BaseOperationResponse<TYLoginReportModel>> bindTelphoneByWeixin(@FieldMap Map<String, Object> params);

    /**
     * 退出登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("signOut")
    Observable<BaseOperationResponse<String>> signOut(@FieldMap Map<String, Object> params);

    /**
     * 获取城市帐套列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("getCitys ")
    Observable<BaseOperationResponse<HashMap<String, List<AddressModel>>>> getCity(@FieldMap Map<String, Object> params);


    /**
     * 中英文切换
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("changeenbetweench")
    Observable<BaseOperationResponse<String>> changeenbetweench(@FieldMap Map<String, Object> params);

    /**
     * 查询机票+舱位+价格
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryLccFlight")
    Observable<BaseOperationResponse<FlightListResponse>> queryLccFlight(@FieldMap Map<String, Object> params);

    /**
     * 查询航线多种舱位多种价格票面、销售价
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryLccFare")
    Observable<BaseOperationResponse<FlightFaresRespone>> queryLccFare(@FieldMap Map<String, Object> params);

    /**
     * 查询航线某一个舱位某一个日期最低的一个价格，销售日历
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryCalendarFare")
    Observable<BaseOperationResponse<FlightPriceCalendarRespone>> queryCalendarFare(@FieldMap Map<String, Object> params);

    /**
     * 授权码支付
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("lccPay")
    Observable<BaseOperationResponse<PayRespone>> lccPay(@FieldMap Map<String, Object> params);


    /**
     * 创建pnr
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("lccPnrCreate")
    Observable<BaseOperationResponse<String>> lccPnrCreate(@FieldMap Map<String, Object> params);

    /**
     * 轮询pnr创建状态
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryOrderDetail")
    Observable<BaseOperationResponse<SaleItemVO>> queryOrderDetail(@FieldMap Map<String, Object> params);

    /**
     * 管理--查看用户信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryEmployeeList")
    Observable<BaseOperationResponse<PageVo<AccountVO>>> queryEmployeeList(@FieldMap Map<String, Object> params);

    /**
     * 查询职员详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("findStaffDetail")
    Observable<BaseOperationResponse<AccountDetailVO>> findStaffDetail(@FieldMap Map<String, Object> params);

    /**
     * 队列初始数据
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("homeInfoCount")
    Observable<BaseOperationResponse<HomeInfoVO>> homeInfoCount(@FieldMap Map<String, Object> params);

    ///////////////////////////////////////////////////////////////////////////
    // 订单
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 管理--订单详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryOrderDetailForAdmin")
    Observable<BaseOperationResponse<SaleItemVO>> queryOrderDetailForAdmin(@FieldMap Map<String, Object> params);

    /**
     * 管理--订单列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryOrderListForAdmin")
    Observable<BaseOperationResponse<TYOrderListReprotModel>> queryOrderListForAdmin(@FieldMap Map<String, Object> params);

    /**
     * 个人中心--订单列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryOrderList")
    Observable<BaseOperationResponse<TYOrderListReprotModel>> queryOrderList(@FieldMap Map<String, Object> params);

    /**
     * 发送邮件付款
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("sendMailTo9c")
    Observable<BaseOperationResponse<String>> sendMailTo9c(@FieldMap Map<String, Object> params);

    /**
     * 发送xl指令
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("setStructCmd")
    Observable<CmdResult> setStructCmd(@FieldMap Map<String, Object> params);

    /**
     * ltts登录接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("skyecho/coverRelate")
    Observable<BaseOperationResponse<Object>> coverRelate(@FieldMap Map<String, Object> params);

    /**
     * @param: [匹配扫码操作]
     * @return:
     * @desc:
     */
    @FormUrlEncoded
    @POST("skyecho/scanSkyechoQrCode")
    Observable<BaseOperationResponse<Object>> scanSkyechoQrCode(@FieldMap Map<String, Object> params);

    /**
     * 查询账套设置
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryConfigInfo")
    Observable<BaseOperationResponse<ConfigBeanVO>> queryConfigInfo(@FieldMap Map<String, Object> params);

    /**
     * 发送编辑邮箱邮件
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("sendMailForApply")
    Observable<BaseOperationResponse<Object>> sendMailForApply(@FieldMap Map<String, Object> params);

    /**
     * 会取政策接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("getFare")
    Observable<BaseOperationResponse<QtePriceResponse>> getFare(@FieldMap Map<String, Object> params);

    /**
     * 会出票
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("issueTicket")
    Observable<BaseOperationResponse<TYIsueeTicketVO>> issueTicket(@FieldMap Map<String, Object> params);

    /**
     * 会出票
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("issueAgain")
    Observable<BaseOperationResponse<TYIsueeTicketVO>> issueAgain(@FieldMap Map<String, Object> params);

    /**
     * 催单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("qLetter")
    Observable<BaseOperationResponse<Object>> qLetter(@FieldMap Map<String, Object> params);

    /**
     * 进入系统 执行规则
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryATSPermisson")
    Observable<BaseOperationResponse<String>> queryATSPermisson(@FieldMap Map<String, Object> params);


    /**
     * 更新订单报价
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("updateOrderOffer")
    Observable<BaseOperationResponse<String>> updateOrderOffer(@FieldMap Map<String, Object> params);

    /**
     * 查询未读订单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryUnReadOrders")
    Observable<BaseOperationResponse<List<TYOrderUnRead>>> queryUnReadOrders(@FieldMap Map<String, Object> params);

    /**
     * 查询配置项
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryOfficeFunction")
    Observable<BaseOperationResponse<List<JurisdictionsVO>>> queryOfficeFunction(@FieldMap Map<String, Object> params);

    /**
     * 登录发送验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("getVCode")
    Observable<BaseOperationResponse<String>> getVCode(@FieldMap Map<String, Object> params);

    /**
     * 注册
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("signupGetSMCode")
    Observable<BaseOperationResponse<String>> signupGetSMCode(@FieldMap Map<String, Object> params);

    ///////////////////////////////////////////////////////////////////////////
    // ATS
    ///////////////////////////////////////////////////////////////////////////


    /**
     * 查询当前用户规则列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryRuleList")
    Observable<BaseOperationResponse<List<ATSRulesManagementRepsone>>> queryRuleList(@FieldMap Map<String, Object> params);


    /**
     * 更新规则表状态
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("updateStatus")
    Observable<BaseOperationResponse<String>> updateStatus(@FieldMap Map<String, Object> params);


    /**
     * 删除规则
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("deleteRule")
    Observable<BaseOperationResponse<String>> deleteRule(@FieldMap Map<String, Object> params);


    /**
     * 查询单个规则详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryRuleDetail")
    Observable<BaseOperationResponse<ATSRuleAddFModel>> queryRuleDetail(@FieldMap Map<String, Object> params);

    /**
     * 新增规则
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("addRule")
    Observable<BaseOperationResponse<String>> addRule(@FieldMap Map<String, Object> params);


    /**
     * 编辑规则
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("updateRule")
    Observable<BaseOperationResponse<String>> updateRule(@FieldMap Map<String, Object> params);

    /**
     * 查询规则日志
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryRuleHistory")
    Observable<BaseOperationResponse<ATSRulesLogFragmentResponse>> queryRuleHistory(@FieldMap Map<String, Object> params);

    ///////////////////////////////////////////////////////////////////////////
    // 验证
    ///////////////////////////////////////////////////////////////////////////


    /**
     * 绑定二维码获取图形信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("getLoginSecurityVCode")
    Observable<BaseOperationResponse<ImageCodeModel>> getLoginSecurityVCode(@FieldMap Map<String, Object> params);


    /**
     * 绑定二维码获取验证码信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("checkSecurityVCode")
    Observable<BaseOperationResponse<CheckSecurityCode>> checkSecurityVCode(@FieldMap Map<String, Object> params);

    /**
     * 发送邮箱验证码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("sendEmailCode")
    Observable<BaseOperationResponse<CheckSecurityCode>> sendEmailCode(@FieldMap Map<String, Object> params);

    /**
     * 人工审核
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("manualReview")
    Observable<BaseOperationResponse<ManualHandlerResponse>> manualReview(@FieldMap Map<String, Object> params);


    ///////////////////////////////////////////////////////////////////////////
    //客票
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 查询 组织 职员 的配置项
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryPktCfgFunction")
    Observable<BaseOperationResponse<FunctionRespVO>> queryPktCfgFunction(@FieldMap Map<String, Object> params);

    /**
     * 添加组织或职员的配置项
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("addDayLimitPackets")
    Observable<BaseOperationResponse<String>>addDayLimitPackets(@FieldMap Map<String, Object> params);

    /**
     * 充值页面
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("addRemainPackets")
    Observable<BaseOperationResponse<String>>addRemainPackets(@FieldMap Map<String, Object> params);

    /**
     * 重置套餐
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("resetDayLimitPackets")
    Observable<BaseOperationResponse<String>>resetDayLimitPackets(@FieldMap Map<String, Object> params);

    /**
     * 查询职员或账户充值或重置日志
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryPrepaidPhoneRecordsPage")
    Observable<BaseOperationResponse<ContractConfigBeanVO>>queryPrepaidPhoneRecordsPage(@FieldMap Map<String, Object> params);

    /**
     * 退票(主state 初始值) 退废票用同一个方法 state=4废票，state=2退票
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("ticketRefund")
    Observable<BaseOperationResponse<List<RetTktStatus>>>TicketRefund(@FieldMap Map<String, Object> params);

    /**
     * 查询退票信息，显示费用
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("ticketRefundDetails")
    Observable<BaseOperationResponse<List<RetTktFeeInfo>>>ticketRefundDetails(@FieldMap Map<String, Object> params);

    /**
     * 人工出票操作
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("manualIssue")
    Observable<BaseOperationResponse<ManualHandlerResponse>>manualIssue(@FieldMap Map<String, Object> params);

    /**
     * Tab二次验证验证密码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("validateThirdPassword")
    Observable<BaseOperationResponse<Object>> validateThirdPassword(@FieldMap Map<String, Object> params);

    ///////////////////////////////////////////////////////////////////////////
    // 设置--消息设置接口
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 查询 个人/账套 的消息设置配置项
     *
     * @return
     */
    @FormUrlEncoded
    @POST("queryAutoQueryCabinHistory")
    Observable<BaseOperationResponse<List<ReminderVO>>> queryAutoQueryCabinHistory(@FieldMap Map<String, Object> params);

    /**
     * 查询 消息设置配置项详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("queryAutoQueryCabinDetail")
    Observable<BaseOperationResponse<ReminderVO>> queryAutoQueryCabinDetail(@FieldMap Map<String, Object> params);

    /**
     * 增量新增或修改 消息设置记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("addOrUpdateAutoQueryCabin")
    Observable<BaseOperationResponse<String>> updateAutoQueryCabin(@FieldMap Map<String, Object> params);

    /**
     * 更新(当前账号)消息配置
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("updateMessageConfig")
    Observable<BaseOperationResponse<String>> updateMessageConfig(@FieldMap Map<String, Object> params);

    ///////////////////////////////////////////////////////////////////////////
    // 权限管理
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 查看当前用户权限
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("findFunctionsByUserName")
    Observable<BaseOperationResponse<TYBindedAccountAuthResponse>> findFunctionsByUserName(@FieldMap Map<String, String> params);


    /**
     * 查看当前抢单列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("oneauth/listOneAuth")
    Observable<BaseOperationResponse<List<OneAuthVO>>> listOneAuth(@FieldMap Map<String, Object> params);

    /**
     * 删除抢单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("oneauth/deleteOneAuthById")
    Observable<BaseOperationResponse<String>> deleteOneAuthById(@FieldMap Map<String, Object> params);

    /**
     * 增加抢单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("oneauth/saveOneAuth")
    Observable<BaseOperationResponse<String>> saveOneAuth(@FieldMap Map<String, Object> params);

    /**
     * 增加充值流水
     * 1-----系统直接赠送
     * 2-----银联充值
     * 3-----微信充值
     * 4-----支付宝充值
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("flowRechargeRecord")
    Observable<BaseOperationResponse<String>> flowRechargeRecord(@FieldMap Map<String, Object> params);

    /**
     * 绑定/获取二维码信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("bindClientid")
    Observable<BaseOperationResponse> bindClientid(@FieldMap Map<String, Object> params);

    /**
     * 统计在线用户
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("countOnlineUser")
    Observable<BaseOperationResponse> countOnlineUser(@FieldMap Map<String, Object> params);


    /**
     * 更新订单状态
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("updateOrderState")
    Observable<BaseOperationResponse<String>> updateOrderState(@FieldMap Map<String, Object> params);

    /**
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("xingji/buildReqUrl")
    Observable<BaseOperationResponse<String>> buildReqUrl(@FieldMap Map<String, Object> params);

    /**
     * 删除绑定 eterm  tw
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("deleteBindingTwt")
    Observable<BaseOperationResponse<String>> deleteBindingTwt(@FieldMap Map<String, Object> params);

    /**
     * 切换Tw
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("changeBindingTwt")
    Observable<BaseOperationResponse<TYBindedAccountAuthResponse>> updateBindingTwt(@FieldMap Map<String, Object> params);

    /**
     * 国际化
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("changeLocale")
    Observable<BaseOperationResponse<String>> changeLocale(@FieldMap Map<String, Object> params);

    /**
     * 补全个人信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("improveUserInformation")
    Observable<BaseOperationResponse<TYLoginReportModel>> improveUserInformation(@FieldMap Map<String, Object> params);


    /**
     * 发送邮件
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("sendQRByEmail")
    Observable<BaseOperationResponse<String>> sendQRByEmail(@FieldMap Map<String, Object> params);

    /**
     * 分享邮件
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("shareByEmail")
    Observable<BaseOperationResponse<String>> shareByEmail(@FieldMap Map<String, Object> params);

    /**
     * 绑定tTw
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("addBindingEtermclouds")
    Observable<BaseOperationResponse<String>> addBindingEtermclouds(@FieldMap Map<String, Object> params);


}
