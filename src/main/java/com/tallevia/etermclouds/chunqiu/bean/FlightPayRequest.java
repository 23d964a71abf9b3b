/*
 * A BaseReq that also carries an order number and a payment type, both plain strings read and
 * written through their accessors.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.main.model.BaseReq;

/**
 * 支付请求
 */
public class FlightPayRequest extends BaseReq {
    private String orderno;
    private String payType;

    public String getOrderno() {
        return orderno;
    }

    public String getPayType() {
        return payType;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
