/*
 * Flight search result: a route area flag and a list of TripInfosVO trips. It extends no base
 * class and declares no interfaces, so it carries nothing beyond these two fields.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import java.util.List;

public class FlightListResponse{
    private String routeAreaFlag;
    private List<TripInfosVO> tripInfos;

    public String getRouteAreaFlag() {
        return routeAreaFlag;
    }

    public List<TripInfosVO> getTripInfos() {
        return tripInfos;
    }

    public void setRouteAreaFlag(String routeAreaFlag) {
        this.routeAreaFlag = routeAreaFlag;
    }

    public void setTripInfos(List<TripInfosVO> tripInfos) {
        this.tripInfos = tripInfos;
    }
}
