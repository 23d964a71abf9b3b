/*
 * Mail-sharing request that adds recipient, office number and QR code to the base token, phone and
 * device fields; all values are strings, null until set.
 */
package com.tallevia.etermclouds.main.model;

/**
 * 邮件分享请求
 */
public class MailShareRqstVO extends BaseReq {

    private String mailTo;
    private String officeNo;
    private String qrCode;

    public String getMailTo() {
        return mailTo;
    }

    public String getOfficeNo() {
        return officeNo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setMailTo(String mailTo) {
        this.mailTo = mailTo;
    }

    public void setOfficeNo(String officeNo) {
        this.officeNo = officeNo;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
