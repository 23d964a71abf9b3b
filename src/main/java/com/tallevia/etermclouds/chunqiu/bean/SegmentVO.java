/*
 * One flight segment for an order. It holds the stations, airline, flight number, cabin, takeoff
 * and arrive times, a fare reference key, an association ID, an origin-destination ID, a travel
 * fee and per-type prices. FlightCheckOrderVO holds a list of these, and every method is a plain
 * accessor with no checks.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import java.io.Serializable;

public class SegmentVO implements Serializable {
    //航段信息
    /**
     * 出发机场
     */
    private String takeoffStn;

    /**
     * 到达机场
     */
    private String arriveStn;
    /**
     * 航空公司代码
     */
    private String airlineCode;
    /**
     * 航班号
     */
    private String flightNumber;
    /**
     * 舱位代码
     */
    private String cabinCode;
    /**
     * 出发时间
     */
    private String takeoffTime;

    /**
     * 到达时间
     */
    private String arriveTime;
    /**
     * 航段的价格键
     */
    private String fareRefKey;

    private String associationID;

    //价格
    private String travelFee;
    /**
     * The three per-type prices are public fields, so they can be written directly. They are
     * independent of travelFee, and nothing here keeps them in step.
     */
    public String aDTPrice;
    public String cHDPrice;
    public String iNFPrice;
    //航线id
    private String originDestinationID;

    /**
     * The accessor names use upper-case ADT, CHD and INF. Under JavaBeans naming, two leading
     * capitals keep the property names ADTPrice, CHDPrice and INFPrice, while the fields are
     * aDTPrice, cHDPrice and iNFPrice, so accessor-based and field-based mapping see different
     * names.
     */
    public String getADTPrice() {
        return aDTPrice;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getArriveStn() {
        return arriveStn;
    }

    /**
     * Times are strings with no format rule here, so nothing checks that takeoff comes before
     * arrive.
     */
    public String getArriveTime() {
        return arriveTime;
    }

    public String getAssociationID() {
        return associationID;
    }

    public String getCHDPrice() {
        return cHDPrice;
    }

    public String getCabinCode() {
        return cabinCode;
    }

    /**
     * Returns the key as stored. FaresVO has a field of the same name, but nothing in this class
     * checks the key or looks it up.
     */
    public String getFareRefKey() {
        return fareRefKey;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getINFPrice() {
        return iNFPrice;
    }

    public String getOriginDestinationID() {
        return originDestinationID;
    }

    public String getTakeoffStn() {
        return takeoffStn;
    }

    public String getTakeoffTime() {
        return takeoffTime;
    }

    public String getTravelFee() {
        return travelFee;
    }

    public void setADTPrice(String aDTPrice) {
        this.aDTPrice = aDTPrice;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setArriveStn(String arriveStn) {
        this.arriveStn = arriveStn;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setAssociationID(String associationID) {
        this.associationID = associationID;
    }

    public void setCHDPrice(String cHDPrice) {
        this.cHDPrice = cHDPrice;
    }

    public void setCabinCode(String cabinCode) {
        this.cabinCode = cabinCode;
    }

    public void setFareRefKey(String fareRefKey) {
        this.fareRefKey = fareRefKey;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setINFPrice(String iNFPrice) {
        this.iNFPrice = iNFPrice;
    }

    public void setOriginDestinationID(String originDestinationID) {
        this.originDestinationID = originDestinationID;
    }

    public void setTakeoffStn(String takeoffStn) {
        this.takeoffStn = takeoffStn;
    }

    public void setTakeoffTime(String takeoffTime) {
        this.takeoffTime = takeoffTime;
    }

    public void setTravelFee(String travelFee) {
        this.travelFee = travelFee;
    }
}
