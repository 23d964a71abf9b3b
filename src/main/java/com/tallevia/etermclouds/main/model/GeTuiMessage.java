/*
 * Gson target for the push payload JSON. WFXIntentService puts its title and content into the
 * notification, checks pushFlag and ordState against the alert settings, and passes the whole
 * object to MainActivity as the "PUSH_INFO" extra.
 */
package com.tallevia.etermclouds.main.model;

import com.tallevia.etermclouds.common.model.BaseVO;

/**
 * 个推发送数据类
 */
public class GeTuiMessage extends BaseVO {
    private String orderid;
    private String cmd;
    /**
     * Also used as the ticker text.
     */
    private String title;
    private String content;
    /**
     * Any value other than "0" lets the message alert whenever the type's total switch is on. "0"
     * makes the alert depend on the order-state switches.
     */
    private String pushFlag;
    private String serviceAccount;
    private String phoneNum;
    /**
     * Only "6" and "5" are matched by the success and failure switches. Other states alert only
     * when pushFlag is not "0".
     */
    private String ordState;
    private boolean voice;
    private boolean vibration;


    public String getCmd() {
        return cmd;
    }

    public String getContent() {
        return content;
    }

    public String getPushFlag() {
        return pushFlag;
    }

    public String getOrdState() {
        return ordState;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getServiceAccount() {
        return serviceAccount;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVibration() {
        return vibration;
    }

    public boolean isVoice() {
        return voice;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrdState(String ordState) {
        this.ordState = ordState;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPushFlag(String pushFlag) {
        this.pushFlag = pushFlag;
    }

    public void setServiceAccount(String serviceAccount) {
        this.serviceAccount = serviceAccount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVibration(boolean vibration) {
        this.vibration = vibration;
    }

    public void setVoice(boolean voice) {
        this.voice = voice;
    }
}
