/*
 * Carries an order-number field and a target state as plain Strings, plus the BaseReq members.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.main.model.BaseReq;

public class TYUpdateOrderStateRequest extends BaseReq{

    /**
     * Held as one String whatever it contains; this class neither splits nor checks it.
     */
    private String orderNos;
    private String state;


    public String getOrderNos() {
        return orderNos;
    }

    public String getState() {
        return state;
    }

    public void setOrderNos(String orderNos) {
        this.orderNos = orderNos;
    }

    public void setState(String state) {
        this.state = state;
    }
}
