/*
 * One flight result: its cabin fare options as FaresVO, its segments as SegmentsVO, and a fly time
 * string.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.common.model.BaseVO;

import java.util.List;

public class FlightsVO extends BaseVO {

    //fares 价格
    private List<FaresVO> fares;
    /**
     * Kept as text, with no unit or format enforced here.
     */
    private String flyTime;


    //segments 航段
    private List<SegmentsVO> segments;

    public List<FaresVO> getFares() {
        return fares;
    }

    public String getFlyTime() {
        return flyTime;
    }

    public List<SegmentsVO> getSegments() {
        return segments;
    }

    public void setFares(List<FaresVO> fares) {
        this.fares = fares;
    }

    public void setFlyTime(String flyTime) {
        this.flyTime = flyTime;
    }

    public void setSegments(List<SegmentsVO> segments) {
        this.segments = segments;
    }


}
