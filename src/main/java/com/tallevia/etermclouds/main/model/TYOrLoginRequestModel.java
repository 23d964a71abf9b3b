/*
 * Request adding agree and securityId strings to the base fields; agree is held as text, not as a
 * boolean.
 */
package com.tallevia.etermclouds.main.model;

public class TYOrLoginRequestModel extends BaseReq {


    private String agree;

    private String securityId;

    public String getAgree() {
        return agree;
    }

    public String getSecurityId() {
        return securityId;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }
}
