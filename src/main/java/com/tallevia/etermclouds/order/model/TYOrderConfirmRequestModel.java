/*
 * Carries an order number, an action, and adult and child amounts, all as Strings stored without
 * checks. The BaseReq members come with it.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.main.model.BaseReq;

public class TYOrderConfirmRequestModel extends BaseReq{

    /*
     *   "action": "string",
          "adtScny": "string",
          "adtTax": "string",
          "chdScny": "string",
          "chdTax": "string",
          "orderNo": "string"
     * */

    private String action;
    /**
     * Adult and child values sit in separate fields with no total here. Code that needs a sum, for
     * example adtScny plus adtTax, must parse each first and handle null.
     */
    private String adtScny;
    private String adtTax;
    /**
     * Child fields stay null when never set, so callers must handle orders with no children before
     * using them.
     */
    private String chdScny;
    private String chdTax;
    /**
     * Sole link to an order; nothing here checks that it is present.
     */
    private String orderNo;

    public String getAction() {
        return action;
    }

    public String getAdtScny() {
        return adtScny;
    }

    public String getAdtTax() {
        return adtTax;
    }

    public String getChdScny() {
        return chdScny;
    }

    public String getChdTax() {
        return chdTax;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAdtScny(String adtScny) {
        this.adtScny = adtScny;
    }

    public void setAdtTax(String adtTax) {
        this.adtTax = adtTax;
    }

    public void setChdScny(String chdScny) {
        this.chdScny = chdScny;
    }

    public void setChdTax(String chdTax) {
        this.chdTax = chdTax;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
