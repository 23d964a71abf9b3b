/*
 * Carries a refund-fee breakdown alongside an order id, phone and passenger name. Unlike most
 * models in this package, it extends no base class. Every amount is a String, so no total is
 * computed or checked here, and any relation among the amounts must be worked out by the code that
 * parses them.
 */
package com.tallevia.etermclouds.order.model;

/**
 * 退票费信息
 */
public class RetTktFeeInfo {
    /**
     * allRetMoney is not derived from the other amounts. Setting a component such as retTktFy
     * leaves it unchanged, so a reader cannot assume it equals any sum of the fields below.
     */
    private String allRetMoney;
    /**
     * notRefundOtherFy and retOtherFy are two separate strings, and neither is computed from the
     * other.
     */
    private String notRefundOtherFy;
    //订单ID
    private String orderHeadId;
    //支付网关费用
    private String payGateFy;
    //支付网关费率
    private String payGateFyRate;
    //联系电话
    private String phone;
    //乘客姓名
    private String psgName;
    private String qxxFy;
    private String retFuelMoney;
    //保险费
    private String retInsMoney;
    /**
     * retNetMoney, retRealMoney and retTktMoney are separate stored strings. Doing arithmetic on
     * them needs parsing first, because joining "120.00" and "50.00" as strings gives
     * "120.0050.00", not a sum.
     */
    private String retNetMoney;
    private String retOtherFy;
    /**
     * The field and its accessors getRetPortMone and setRetPortMone share this spelling, so the
     * bean property name is retPortMone.
     */
    private String retPortMone;
    private String retRealMoney;
    private String retTktFy;
    private String retTktMoney;
    /**
     * retXFee and returnFy, like every amount here, are null until set, so a reader parsing them
     * needs a null case.
     */
    private String retXFee;
    private String returnFy;

    public String getAllRetMoney() {
        return allRetMoney;
    }

    public String getNotRefundOtherFy() {
        return notRefundOtherFy;
    }

    public String getOrderHeadId() {
        return orderHeadId;
    }

    public String getPayGateFy() {
        return payGateFy;
    }

    public String getPayGateFyRate() {
        return payGateFyRate;
    }

    public String getPhone() {
        return phone;
    }

    public String getPsgName() {
        return psgName;
    }

    public String getQxxFy() {
        return qxxFy;
    }

    public String getRetFuelMoney() {
        return retFuelMoney;
    }

    public String getRetInsMoney() {
        return retInsMoney;
    }

    public String getRetNetMoney() {
        return retNetMoney;
    }

    public String getRetOtherFy() {
        return retOtherFy;
    }

    public String getRetPortMone() {
        return retPortMone;
    }

    public String getRetRealMoney() {
        return retRealMoney;
    }

    public String getRetTktFy() {
        return retTktFy;
    }

    public String getRetTktMoney() {
        return retTktMoney;
    }

    public String getRetXFee() {
        return retXFee;
    }

    public String getReturnFy() {
        return returnFy;
    }

    public void setAllRetMoney(String allRetMoney) {
        this.allRetMoney = allRetMoney;
    }

    public void setNotRefundOtherFy(String notRefundOtherFy) {
        this.notRefundOtherFy = notRefundOtherFy;
    }

    public void setOrderHeadId(String orderHeadId) {
        this.orderHeadId = orderHeadId;
    }

    public void setPayGateFy(String payGateFy) {
        this.payGateFy = payGateFy;
    }

    public void setPayGateFyRate(String payGateFyRate) {
        this.payGateFyRate = payGateFyRate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPsgName(String psgName) {
        this.psgName = psgName;
    }

    public void setQxxFy(String qxxFy) {
        this.qxxFy = qxxFy;
    }

    public void setRetFuelMoney(String retFuelMoney) {
        this.retFuelMoney = retFuelMoney;
    }

    public void setRetInsMoney(String retInsMoney) {
        this.retInsMoney = retInsMoney;
    }

    public void setRetNetMoney(String retNetMoney) {
        this.retNetMoney = retNetMoney;
    }

    public void setRetOtherFy(String retOtherFy) {
        this.retOtherFy = retOtherFy;
    }

    public void setRetPortMone(String retPortMone) {
        this.retPortMone = retPortMone;
    }

    public void setRetRealMoney(String retRealMoney) {
        this.retRealMoney = retRealMoney;
    }

    public void setRetTktFy(String retTktFy) {
        this.retTktFy = retTktFy;
    }

    public void setRetTktMoney(String retTktMoney) {
        this.retTktMoney = retTktMoney;
    }

    public void setRetXFee(String retXFee) {
        this.retXFee = retXFee;
    }

    public void setReturnFy(String returnFy) {
        this.returnFy = returnFy;
    }
}
