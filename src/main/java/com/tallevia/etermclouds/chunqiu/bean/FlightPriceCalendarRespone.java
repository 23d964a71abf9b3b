/*
 * Price calendar result for one station pair: the takeoff and arrive stations, a start and end
 * date as strings, and a list of lowest fares.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.common.model.BaseVO;

import java.util.List;

public class FlightPriceCalendarRespone extends BaseVO {
    private String arriveStn;
    private String endDate;
    /**
     * A plain string list. Nothing here ties each entry to a date between startDate and endDate or
     * fixes its length, so that mapping depends on whoever fills the list.
     */
    private List<String> lowerFare;
    private String startDate;
    private String takeoffStn;

    public String getArriveStn() {
        return arriveStn;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<String> getLowerFare() {
        return lowerFare;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTakeoffStn() {
        return takeoffStn;
    }

    public void setArriveStn(String arriveStn) {
        this.arriveStn = arriveStn;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLowerFare(List<String> lowerFare) {
        this.lowerFare = lowerFare;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTakeoffStn(String takeoffStn) {
        this.takeoffStn = takeoffStn;
    }
}
