/*
 * Holds a pnr, a trip id and an HTML text as a plain bean whose setters store values unchanged.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.common.model.BaseVO;

public class TYCreateTripReprotModel extends BaseVO{

    /*
     *     "finallyHtml": "string",
              "pnr": "string",
              "tripId": "string"
     * */

    private String finallyHtml;
    private String pnr;
    private String tripId;

    public String getFinallyHtml() {
        return finallyHtml;
    }

    /**
     * Returns the same field as getFinallyHtml. Tools that read bean properties from getters
     * therefore see an extra read-only property, finallyHtmls, with the same text.
     */
    public String getFinallyHtmls() {
        return finallyHtml;
    }

    public String getPnr() {
        return pnr;
    }

    public String getTripId() {
        return tripId;
    }

    public void setFinallyHtml(String finallyHtml) {
        this.finallyHtml = finallyHtml;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
}
