/*
 * Request, extending BaseReq, that names an account and a user label; both Strings are passed
 * through unchanged.
 */
package com.tallevia.etermclouds.flow.model;

import com.tallevia.etermclouds.main.model.BaseReq;

public class FunctionRqstVO extends BaseReq {

    private String accountName;
    private String userLabel;

    public String getAccountName() {
        return accountName;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }
}
