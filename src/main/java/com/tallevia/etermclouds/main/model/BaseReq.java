/*
 * Common request fields (token, phone number and device number) that every subclass request
 * inherits as plain get/set properties; all start null until set.
 */
package com.tallevia.etermclouds.main.model;

import com.tallevia.etermclouds.common.model.BaseVO;

public class BaseReq extends BaseVO {

    private String token;
    private String phoneNum;
    private String deviceNum;


    public String getDeviceNum() {
        return deviceNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getToken() {
        return token;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
