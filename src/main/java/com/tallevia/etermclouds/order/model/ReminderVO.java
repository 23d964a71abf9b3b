/*
 * Holds the state of one cabin reminder: the flight (airports, number, departure time), current
 * and target cabins, timing fields, progress counts, status and success values, a phone number and
 * a user name. Values are stored exactly as set. Every time field is a String, so its format is
 * fixed by whoever fills it.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.common.model.BaseVO;

/**
 * 舱位提醒信息实体
 */
public class ReminderVO extends BaseVO {

    private String arrivalAirport;
    private String cmd;
    private String createTime;
    /**
     * currentCabin and targetCabin are separate fields, and nothing here checks that they differ.
     */
    private String currentCabin;
    private String departureAirport;
    /**
     * departureTime, startTime, endTime and finishTime are plain strings. No order between start,
     * end or finish is checked, and no time arithmetic is done here.
     */
    private String departureTime;
    private String endTime;
    private String finishTime;
    private String flightNumber;
    /**
     * flowsInPlan and totalFlowsInPlan are strings, so comparing them as counts needs parsing
     * first. A text comparison would put "10" before "9".
     */
    private String flowsInPlan;
    /**
     * hasHistory and success are String, not boolean, so flag values are compared as text, and
     * null means the value was never set.
     */
    private String hasHistory;
    private String id;
    /**
     * interval is a primitive int, so it reads 0 when never set rather than null, unlike the
     * String fields around it.
     */
    private int interval;
    private int intervalTemp;
    /**
     * optType and status are free strings, and no allowed set of values is enforced here.
     */
    private String optType;
    /**
     * passengerNum is a String, so any arithmetic on it needs parsing, and a blank or non-numeric
     * value would fail there rather than here.
     */
    private String passengerNum;
    private String phoneNumber;
    /**
     * pnr and segNum share names with the fields of CabinReminderRequest. This class has no
     * conversion between the two types, so a caller copies them across.
     */
    private String pnr;
    private String segNum;
    private String startTime;
    private String status;
    private String success;
    private String targetCabin;
    private String totalFlowsInPlan;
    private String updateTime;
    private String userName;

    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public String getCurrentCabin() {
        return currentCabin;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getFlowsInPlan() {
        return flowsInPlan;
    }

    public String getHasHistory() {
        return hasHistory;
    }

    public int getInterval() {
        return interval;
    }

    public String getOptType() {
        return optType;
    }

    public String getPassengerNum() {
        return passengerNum;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPnr() {
        return pnr;
    }

    public String getSegNum() {
        return segNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getSuccess() {
        return success;
    }

    public String getTargetCabin() {
        return targetCabin;
    }

    public String getTotalFlowsInPlan() {
        return totalFlowsInPlan;
    }

    public String getUserName() {
        return userName;
    }

    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public void setCurrentCabin(String currentCabin) {
        this.currentCabin = currentCabin;
    }

    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFlowsInPlan(String flowsInPlan) {
        this.flowsInPlan = flowsInPlan;
    }

    public void setHasHistory(String hasHistory) {
        this.hasHistory = hasHistory;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public void setPassengerNum(String passengerNum) {
        this.passengerNum = passengerNum;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setSegNum(String segNum) {
        this.segNum = segNum;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTargetCabin(String targetCabin) {
        this.targetCabin = targetCabin;
    }

    public void setTotalFlowsInPlan(String totalFlowsInPlan) {
        this.totalFlowsInPlan = totalFlowsInPlan;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
