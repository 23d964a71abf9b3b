/*
 * Holds one flight segment as a mutable bean of 19 String fields, each with its own getter and
 * setter and no logic between them. All values start as null and are stored as given. SaleItemVO
 * keeps these in a list, but nothing here links a segment back to its order.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.common.model.BaseVO;

public class SegmentVO extends BaseVO {

    private String actionCode;
    /**
     * Station and time fields repeat names found on SaleItemVO. Neither class copies values to the
     * other.
     */
    private String arriveStn;
    private String arriveTime;
    private String cabinCode;
    private String carrierCode;
    private String craftTypeCode;
    private String flightNo;
    private String remark;
    private String scopeFlag;
    /**
     * segIndex, sequenceNo and stopOverNo are numbers kept as text. Sorting segments by them as
     * Strings puts "10" before "2", so callers that order segments must parse them first.
     */
    private String segIndex;
    private String segType;
    private String segment;
    private String segmentStatus;
    private String sequenceNo;
    private String stopOverNo;
    private String takeoffStn;
    /**
     * Free text with no format enforced; compare values only after parsing.
     */
    private String takeoffTime;
    /**
     * Not derived from takeoffTime. Setting takeoffTime leaves this as it was, so both must be
     * filled if both are read.
     */
    private String takeoffTimeHHmm;
    /**
     * A separate field from segIndex and sequenceNo, with nothing tying their values together. Its
     * accessors sit among the others in alphabetical order rather than next to this field.
     */
    private String segid;

    public String getActionCode() {
        return actionCode;
    }

    public String getArriveStn() {
        return arriveStn;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getCabinCode() {
        return cabinCode;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public String getCraftTypeCode() {
        return craftTypeCode;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getScopeFlag() {
        return scopeFlag;
    }

    public String getSegIndex() {
        return segIndex;
    }

    public String getSegType() {
        return segType;
    }

    public String getSegid() {
        return segid;
    }

    public String getSegment() {
        return segment;
    }

    public String getSegmentStatus() {
        return segmentStatus;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public String getStopOverNo() {
        return stopOverNo;
    }

    public String getTakeoffStn() {
        return takeoffStn;
    }

    public String getTakeoffTime() {
        return takeoffTime;
    }

    public String getTakeoffTimeHHmm() {
        return takeoffTimeHHmm;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setArriveStn(String arriveStn) {
        this.arriveStn = arriveStn;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setCabinCode(String cabinCode) {
        this.cabinCode = cabinCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setCraftTypeCode(String craftTypeCode) {
        this.craftTypeCode = craftTypeCode;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScopeFlag(String scopeFlag) {
        this.scopeFlag = scopeFlag;
    }

    public void setSegIndex(String segIndex) {
        this.segIndex = segIndex;
    }

    public void setSegType(String segType) {
        this.segType = segType;
    }

    public void setSegid(String segid) {
        this.segid = segid;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public void setSegmentStatus(String segmentStatus) {
        this.segmentStatus = segmentStatus;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setStopOverNo(String stopOverNo) {
        this.stopOverNo = stopOverNo;
    }

    public void setTakeoffStn(String takeoffStn) {
        this.takeoffStn = takeoffStn;
    }

    public void setTakeoffTime(String takeoffTime) {
        this.takeoffTime = takeoffTime;
    }

    public void setTakeoffTimeHHmm(String takeoffTimeHHmm) {
        this.takeoffTimeHHmm = takeoffTimeHHmm;
    }
}
