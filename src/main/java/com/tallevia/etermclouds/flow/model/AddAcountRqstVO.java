/*
 * Request body for adding an account, extending BaseReq with the admin user type, client and union
 * ids, contact details, office number, a validity value and a login flag. Each setter stores its
 * argument as given and each getter returns it, so the caller must fill every field the receiver
 * expects before sending.
 */
package com.tallevia.etermclouds.flow.model;

import com.tallevia.etermclouds.main.model.BaseReq;

public class AddAcountRqstVO extends BaseReq {

    private String adminusertype;
    private String clientid;
    private String email;
    private String officeno;
    private String realname;
    private String unionid;
    private String userPhone;
    /**
     * Exposed as getValidity and setValidity, so code searching for a validTime accessor will not
     * find one.
     */
    private String validTime;
    /**
     * A primitive boolean, so it is false when setWxLogin is never called; its accessors are
     * isWxLogin and setWxLogin.
     */
    private boolean isWxLogin;
    public String getAdminusertype() {
        return adminusertype;
    }

    public String getClientid() {
        return clientid;
    }

    public String getEmail() {
        return email;
    }

    public String getOfficeno() {
        return officeno;
    }

    public String getRealname() {
        return realname;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getValidity() {
        return validTime;
    }

    public boolean isWxLogin() {
        return isWxLogin;
    }

    public void setAdminusertype(String adminusertype) {
        this.adminusertype = adminusertype;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOfficeno(String officeno) {
        this.officeno = officeno;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setValidity(String validity) {
        this.validTime = validity;
    }

    public void setWxLogin(boolean wxLogin) {
        isWxLogin = wxLogin;
    }


}
