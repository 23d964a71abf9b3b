/*
 * Holds three strings for a journey price request on top of BaseReq: an adult quotation, a
 * children quotation and an order number. No parsing or validation happens here, so each quotation
 * stays exactly as the caller set it.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.main.model.BaseReq;

/**
 * 行程单价格请求体
 */
public class JourneyPriceRequest extends BaseReq {
    /**
     * Quotations are kept as String, not a numeric type, so any number check or conversion is left
     * to the code that reads them.
     */
    private String adultQuotation;
    private String childrenQuotation;
    private String orderNo;

    public String getAdultQuotation() {
        return adultQuotation;
    }

    public String getChildrenQuotation() {
        return childrenQuotation;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setAdultQuotation(String adultQuotation) {
        this.adultQuotation = adultQuotation;
    }

    public void setChildrenQuotation(String childrenQuotation) {
        this.childrenQuotation = childrenQuotation;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
