/*
 * Carries a refund-ticket request identified only by orderNo, on top of BaseReq.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.main.model.BaseReq;

/**
 * 退票请求
 */
public class RefundTicketRequest extends BaseReq {
    /**
     * orderNo has package-private access, so classes in this package can read or write it directly
     * as well as through the accessors.
     */
    String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
