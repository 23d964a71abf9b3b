/*
 * Holds one flight segment's departure and arrival dates and times, stations and cities, flight
 * time, airline code, flight number and flight info, all with getters only, plus cabin code, fare
 * reference key, segment index and flight index, which have setters too. Every value, the two
 * indexes included, is kept as a String.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.common.model.BaseVO;

/**
 * 航段: one segment of a flight found by queryLccFlight; the chosen fare, segIndex and flightIndex are set on it.
 */
public class SegmentsVO extends BaseVO {
    /**
     * Date and time of each end are stored in separate fields, so a full departure or arrival
     * moment needs both.
     */
    private String takeoffDate;
    private String takeoffTime;
    private String arriveDate;
    private String arriveTime;
    private String takeoffStn;
    private String arriveStn;
    private String takeoffCity;
    private String arriveCity;
    private String flyTime;
    private String airlineCode;
    private String flightNo;
    /**
     * Cabin code and fare reference key are the only segment details with setters, so a chosen
     * fare can be written onto a segment after it was read.
     */
    private String cabinCode;
    private String fareRefKey;
    /**
     * Kept as text rather than numbers, so null means unset and any arithmetic needs parsing
     * first.
     */
    private String segIndex;
    private String flightIndex;
    private String flightInfo;

    public String getTakeoffDate() {
        return takeoffDate;
    }

    public String getTakeoffTime() {
        return takeoffTime;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getTakeoffStn() {
        return takeoffStn;
    }

    public String getArriveStn() {
        return arriveStn;
    }

    public String getTakeoffCity() {
        return takeoffCity;
    }

    public String getArriveCity() {
        return arriveCity;
    }

    public String getFlyTime() {
        return flyTime;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getCabinCode() {
        return cabinCode;
    }

    public void setCabinCode(String cabinCode) {
        this.cabinCode = cabinCode;
    }

    public String getFareRefKey() {
        return fareRefKey;
    }

    public void setFareRefKey(String fareRefKey) {
        this.fareRefKey = fareRefKey;
    }

    public String getSegIndex() {
        return segIndex;
    }

    public void setSegIndex(String segIndex) {
        this.segIndex = segIndex;
    }

    public String getFlightIndex() {
        return flightIndex;
    }

    public void setFlightIndex(String flightIndex) {
        this.flightIndex = flightIndex;
    }

    public String getFlightInfo() {
        return flightInfo;
    }
}
