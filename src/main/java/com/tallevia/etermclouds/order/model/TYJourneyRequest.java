/*
 * Carries an order number and a pnr, on top of BaseReq's members, with no checks on either value.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.main.model.BaseReq;

public class TYJourneyRequest extends BaseReq {
    private String orderNo;
    private String pnr;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPnr() {
        return pnr;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }
}
