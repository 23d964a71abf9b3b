/*
 * Flight search request that carries its criteria as one string in flightRequst, on top of
 * BaseReq.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.main.model.BaseReq;

public class FlightListRequest extends BaseReq{
    private String flightRequst;

    public String getFlightRequst() {
        return flightRequst;
    }

    public void setFlightRequst(String flightRequst) {
        this.flightRequst = flightRequst;
    }
}
