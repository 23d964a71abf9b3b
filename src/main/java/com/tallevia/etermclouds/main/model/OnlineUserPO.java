/*
 * Request model adding login-type and operation-type strings to the base token, phone and device
 * fields.
 */
package com.tallevia.etermclouds.main.model;

public class OnlineUserPO extends BaseReq {
    private String loginType;
    private String optType;

    public String getLoginType() {
        return loginType;
    }

    public String getOptType() {
        return optType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }
}
