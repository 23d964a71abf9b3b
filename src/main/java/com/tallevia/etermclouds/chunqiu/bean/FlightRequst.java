/*
 * Flight search criteria held in public string fields: takeoff and arrive stations, takeoff date,
 * back date and trip type.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.common.model.BaseVO;

public class FlightRequst extends BaseVO {

    public String arriveStn;


    public String backDate;
    public String takeoffDate;

    public String takeoffStn;

    public String tripType;


    public String getArriveStn() {
        return arriveStn;
    }

    /**
     * The accessors for backDate are spelled Bcak. Under JavaBeans naming they form the property
     * bcakDate, so accessor-based mapping and field-based mapping see different names.
     */
    public String getBcakDate() {
        return backDate;
    }

    public String getTakeoffDate() {
        return takeoffDate;
    }

    public String getTakeoffStn() {
        return takeoffStn;
    }

    public String getTripType() {
        return tripType;
    }

    public void setArriveStn(String arriveStn) {
        this.arriveStn = arriveStn;
    }

    public void setBcakDate(String backDate) {
        this.backDate = backDate;
    }

    public void setTakeoffDate(String takeoffDate) {
        this.takeoffDate = takeoffDate;
    }

    public void setTakeoffStn(String takeoffStn) {
        this.takeoffStn = takeoffStn;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }
}
