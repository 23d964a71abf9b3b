package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.common.model.BaseVO;

import java.util.List;

/**
 * 行程: the flights of one leg (search result) or the chosen flights of a trip.
 */
public class TripInfosVO extends BaseVO {
    private List<FlightsVO> flights;

    public List<FlightsVO> getFlights() {
        return flights;
    }

    public void setFlights(List<FlightsVO> flights) {
        this.flights = flights;
    }
}
