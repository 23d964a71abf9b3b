/*
 * Returns an order id together with the list of MatchedRule entries found for it, extending
 * BaseVO.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.common.model.BaseVO;

import java.util.List;

/**
 * 人工处理票的返回体
 */
public class ManualHandlerResponse extends BaseVO {
    private String orderId;
    /**
     * rules has no initializer, so it is null until setRules runs. getRules returns the held list
     * itself, so changes made through it show in this object.
     */
    private List<MatchedRule> rules;

    public String getOrderId() {
        return orderId;
    }

    public List<MatchedRule> getRules() {
        return rules;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRules(List<MatchedRule> rules) {
        this.rules = rules;
    }
}
