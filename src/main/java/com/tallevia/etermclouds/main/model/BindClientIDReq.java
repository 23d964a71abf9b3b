package com.tallevia.etermclouds.main.model;

/**
 * Binds the push client id to the logged-in user (bindClientid).
 */
public class BindClientIDReq extends BaseReq {
    private String clientid;

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }
}
