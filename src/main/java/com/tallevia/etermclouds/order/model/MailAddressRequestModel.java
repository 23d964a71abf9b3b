/*
 * Bundles a mailing-address request on top of BaseReq: the address, a names string, a pnr, and the
 * receiver's name and phone. All are unvalidated strings that pass through plain getters and
 * setters.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.main.model.BaseReq;

/**
 * 邮寄地址请求体
 */
public class MailAddressRequestModel extends BaseReq {
    private String address;
    /**
     * names is a single String, not a list, so if it carries several names, the separator format
     * is settled between whoever fills and reads it.
     */
    private String names;
    private String pnr;
    /**
     * The spelling recevieName and receviePhone is part of the accessor names, so renaming these
     * fields changes the bean property names derived from the getters and setters.
     */
    private String recevieName;
    private String receviePhone;

    public String getAddress() {
        return address;
    }

    public String getNames() {
        return names;
    }

    public String getPnr() {
        return pnr;
    }

    public String getRecevieName() {
        return recevieName;
    }

    public String getReceviePhone() {
        return receviePhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setRecevieName(String recevieName) {
        this.recevieName = recevieName;
    }

    public void setReceviePhone(String receviePhone) {
        this.receviePhone = receviePhone;
    }
}
