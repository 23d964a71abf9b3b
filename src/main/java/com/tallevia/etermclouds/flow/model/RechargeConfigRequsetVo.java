/*
 * Request model for fetching recharge configuration that extends the base request with a JSON
 * parameter string and an office number. It exposes setters only.
 */
package com.tallevia.etermclouds.flow.model;

import com.tallevia.etermclouds.main.model.BaseReq;

/**
 * 请求获取充值配置的VO
 */

public class RechargeConfigRequsetVo extends BaseReq {
    private String jsonParam;
    private String officeNO;

    public void setJsonParam(String jsonParam) {
        this.jsonParam = jsonParam;
    }

    public void setOfficeNO(String officeNO) {
        this.officeNO = officeNO;
    }
}
