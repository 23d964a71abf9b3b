/*
 * Request for a trip identified by tripId, adding recipient, subject and language type; all four
 * are plain strings, null until set, alongside the inherited base fields.
 */
package com.tallevia.etermclouds.main.model;

public class TYJourneyRequstModel extends BaseReq {

    /**
     * 行程ID
     */
    private String tripId;

    /**
     * 收件人
     */
    private String mailTo;

    /**
     * 标题
     */
    private String subject;

    //语言类型
    private String languageType;

    public String getLanguageType() {
        return languageType;
    }

    public String getMailTo() {
        return mailTo;
    }

    public String getSubject() {
        return subject;
    }

    public String getTripId() {
        return tripId;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setMailTo(String mailTo) {
        this.mailTo = mailTo;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
}
