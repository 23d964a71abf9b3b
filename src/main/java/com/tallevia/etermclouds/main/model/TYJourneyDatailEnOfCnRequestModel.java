/*
 * Request adding a trip id and a language type, both strings, to the base token, phone and device
 * fields.
 */
package com.tallevia.etermclouds.main.model;

public class TYJourneyDatailEnOfCnRequestModel extends BaseReq {

    private String languageType;
    private String tripId;

    public String getLanguageType() {
        return languageType;
    }

    public String getTripId() {
        return tripId;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
}
