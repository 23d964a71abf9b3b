/*
 * Carries a manual ticket-handling request on top of BaseReq: an action, an atsToken, an order id
 * and number, and a ruleId. The atsToken and ruleId fields match fields of the same name on
 * MatchedRule.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.main.model.BaseReq;

/**
 * 人工处理票的请求体
 */
public class ManualHandlerRequest extends BaseReq {
    private String action;
    private String atsToken;
    /**
     * orderId and orderNo are separate fields with no link enforced between them, so setting one
     * does not fill the other.
     */
    private String orderId;
    private String orderNo;
    private String ruleId;

    public String getAction() {
        return action;
    }

    public String getAtsToken() {
        return atsToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAtsToken(String atsToken) {
        this.atsToken = atsToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }
}
