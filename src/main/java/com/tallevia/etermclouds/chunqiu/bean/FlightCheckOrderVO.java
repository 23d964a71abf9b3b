/*
 * Structured order payload built on BaseReq. It holds a client type, one contact, one price, the
 * passenger list, the segment list and a route area flag. Its nested parts are LccContacttelVO,
 * LccPriceVO, PassengerVO and SegmentVO.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.main.model.BaseReq;

import java.util.List;

public class FlightCheckOrderVO extends BaseReq{

    /**
     * 客户端类型
     */
    private String cltType;

    /**
     * 联系人信息
     */
    private LccContacttelVO lccContacttelVO;

    /**
     * 价格信息
     */
    private LccPriceVO lccPriceVO;

    /**
     * 乘客信息
     */
    private List<PassengerVO> passengerVOList;

    /**
     * L - 国际
     * D - 国内
     * I - 地区
     */
    private String routeAreaFlag;
    /**
     *
     * 航段信息
     */
    private List<SegmentVO> segmentVOList;

    public String getCltType() {
        return cltType;
    }

    public LccContacttelVO getLccContacttelVO() {
        return lccContacttelVO;
    }

    public LccPriceVO getLccPriceVO() {
        return lccPriceVO;
    }

    /**
     * Returns null if the list was never set, so callers that iterate it must check first.
     */
    public List<PassengerVO> getPassengerVOList() {
        return passengerVOList;
    }

    public String getRouteAreaFlag() {
        return routeAreaFlag;
    }

    public List<SegmentVO> getSegmentVOList() {
        return segmentVOList;
    }

    public void setCltType(String cltType) {
        this.cltType = cltType;
    }

    public void setLccContacttelVO(LccContacttelVO lccContacttelVO) {
        this.lccContacttelVO = lccContacttelVO;
    }

    public void setLccPriceVO(LccPriceVO lccPriceVO) {
        this.lccPriceVO = lccPriceVO;
    }

    /**
     * Setters store the list reference itself, so later changes made through the caller's list
     * also appear here. A null list stays null.
     */
    public void setPassengerVOList(List<PassengerVO> passengerVOList) {
        this.passengerVOList = passengerVOList;
    }

    public void setRouteAreaFlag(String routeAreaFlag) {
        this.routeAreaFlag = routeAreaFlag;
    }

    public void setSegmentVOList(List<SegmentVO> segmentVOList) {
        this.segmentVOList = segmentVOList;
    }
}
