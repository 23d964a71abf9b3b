/*
 * Order-check request that carries the whole order as one string in lccOrderReq, on top of what
 * BaseReq holds.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.main.model.BaseReq;

public class FlightCheckOrderRequest extends BaseReq{
    private String lccOrderReq;

    public String getLccOrderReq() {
        return lccOrderReq;
    }

    public void setLccOrderReq(String lccOrderReq) {
        this.lccOrderReq = lccOrderReq;
    }
}
