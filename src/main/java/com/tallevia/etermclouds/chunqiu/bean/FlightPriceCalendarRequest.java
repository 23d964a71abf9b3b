/*
 * Price calendar request that gives only the takeoff and arrive stations as strings, on top of
 * what BaseReq holds, with no check on either.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.main.model.BaseReq;

public class FlightPriceCalendarRequest extends BaseReq{
    private String takeoffStn;
    private String arriveStn;

    public String getArriveStn() {
        return arriveStn;
    }

    public String getTakeoffStn() {
        return takeoffStn;
    }

    public void setArriveStn(String arriveStn) {
        this.arriveStn = arriveStn;
    }

    public void setTakeoffStn(String takeoffStn) {
        this.takeoffStn = takeoffStn;
    }
}
