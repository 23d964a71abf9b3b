/*
 * Holds one entry of the user's trip list as plain string properties, filled and read through
 * matching getters and setters. No field is parsed or checked here: dates, times and the yes/no
 * style flags stay as the strings they were set to, and unset fields stay null. Callers that need
 * a date or a boolean must convert the string themselves.
 */
package com.tallevia.etermclouds.main.model;

import com.tallevia.etermclouds.common.model.BaseVO;

/**
 * 我的行程条目表相应字段
 *
 */

public class TYTripListReprotModel extends BaseVO {
    /**
     * createTime, qrcodeTime and sendMailTime keep their time text unparsed, so ordering or
     * comparing them is left to callers.
     */
    private String createTime;
    private String departureDate; // 出发日期
    private String descrpt;
    /**
     * Kept as a String rather than a boolean; the class puts no rule on which values it may hold.
     */
    private String isOverdue; // 是否过期
    private String isSendMail; // 是否已发邮箱
    private String isShareQrcode; // 是否已被其他人扫描过
    private String passengerName; // 乘机人姓名
    private String pnr;
    private String qrcodeTime;
    private String sendMailTime;
    /**
     * Stored as given; setTripId accepts null or empty values without any check.
     */
    private String tripId;

    public String getCreateTime() {
        return createTime;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDescrpt() {
        return descrpt;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public String getIsSendMail() {
        return isSendMail;
    }

    public String getIsShareQrcode() {
        return isShareQrcode;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPnr() {
        return pnr;
    }

    public String getQrcodeTime() {
        return qrcodeTime;
    }

    public String getSendMailTime() {
        return sendMailTime;
    }

    public String getTripId() {
        return tripId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDescrpt(String descrpt) {
        this.descrpt = descrpt;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    public void setIsSendMail(String isSendMail) {
        this.isSendMail = isSendMail;
    }

    public void setIsShareQrcode(String isShareQrcode) {
        this.isShareQrcode = isShareQrcode;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setQrcodeTime(String qrcodeTime) {
        this.qrcodeTime = qrcodeTime;
    }

    public void setSendMailTime(String sendMailTime) {
        this.sendMailTime = sendMailTime;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
}
