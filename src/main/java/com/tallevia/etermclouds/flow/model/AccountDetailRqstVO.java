/*
 * Request that carries one account name beside the fields inherited from BaseReq.
 */
package com.tallevia.etermclouds.flow.model;

import com.tallevia.etermclouds.main.model.BaseReq;

public class AccountDetailRqstVO extends BaseReq {
    private String accountName;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
