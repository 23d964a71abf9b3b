/*
 * Response model for the home screen holding two boxed Boolean flags with plain accessors. Because
 * they are boxed, each flag stays null rather than false until its setter is called.
 */
package com.tallevia.etermclouds.flow.model;

import com.tallevia.etermclouds.common.model.BaseVO;

/**
 * 首页数据返回
 *
 */
public class HomeInfoVO extends BaseVO {
    private Boolean showConfigFlag;
    private Boolean showUserFlag;

    public Boolean getShowConfigFlag() {
        return showConfigFlag;
    }

    public Boolean getShowUserFlag() {
        return showUserFlag;
    }

    public void setShowConfigFlag(Boolean showConfigFlag) {
        this.showConfigFlag = showConfigFlag;
    }

    public void setShowUserFlag(Boolean showUserFlag) {
        this.showUserFlag = showUserFlag;
    }
}
