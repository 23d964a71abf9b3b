/*
 * Request body for updating a sub-account that extends the add-account request with account,
 * permission, label and update-type fields, all plain Strings with getters and setters. It
 * declares its own email field and overrides getEmail and setEmail to use it, so any email value
 * held by the parent is neither read nor written through these accessors.
 */
package com.tallevia.etermclouds.flow.model;

/**
 * 更新子账号的请求体model
 *
 */

public class UpdateDetailRqstVO extends AddAcountRqstVO {
    private String accountName;
    private String authId;
    private String email;
    private String employeeName;
    private String etdzNo;
    private String funids;
    private String operateType;
    private String perms;
    private String updateType;
    private String userlabel;
    private String qAuth;

    public String getAccountName() {
        return accountName;
    }

    public String getAuthId() {
        return authId;
    }

    /**
     * Because this overrides the parent accessor, callers holding the parent type also get this
     * class's email field.
     */
    @Override
    public String getEmail() {
        return email;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEtdzNo() {
        return etdzNo;
    }

    public String getFunids() {
        return funids;
    }

    public String getOperateType() {
        return operateType;
    }

    public String getPerms() {
        return perms;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getUserlabel() {
        return userlabel;
    }

    /**
     * The getter and setter keep the field's lowercase q after get and set (getqAuth, setqAuth),
     * so any code that finds this property by accessor name must use that exact spelling.
     */
    public String getqAuth() {
        return qAuth;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    /**
     * Writes only this class's email field; see getEmail.
     */
    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setEtdzNo(String etdzNo) {
        this.etdzNo = etdzNo;
    }

    public void setFunids(String funids) {
        this.funids = funids;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public void setPerms(String perms) {
        this.perms = perms;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public void setUserlabel(String userlabel) {
        this.userlabel = userlabel;
    }

    public void setqAuth(String qAuth) {
        this.qAuth = qAuth;
    }
}
