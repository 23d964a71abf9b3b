/*
 * Holds a trip id and two text fields. It extends BaseReq, so it inherits the same base members as
 * the request classes.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.main.model.BaseReq;

public class TYJourneyResponse extends BaseReq {

    private String descrpt;
    private String tripId;
    /**
     * Stored as text only; this class neither parses nor builds it.
     */
    private String tripInfo;


    public String getDescrpt() {
        return descrpt;
    }

    public String getTripId() {
        return tripId;
    }

    public String getTripInfo() {
        return tripInfo;
    }

    public void setDescrpt(String descrpt) {
        this.descrpt = descrpt;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setTripInfo(String tripInfo) {
        this.tripInfo = tripInfo;
    }
}
