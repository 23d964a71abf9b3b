/*
 * Request for configuration data, extending BaseReq with a page number and an office number.
 */
package com.tallevia.etermclouds.flow.model;

import com.tallevia.etermclouds.main.model.BaseReq;

public class ConfigRequestVo extends BaseReq {
    /**
     * A primitive int, so it is 0 until setCurrentPage is called.
     */
    private int currentPage;
    private String officeNO;

    public int getCurrentPage() {
        return currentPage;
    }

    public String getOfficeNO() {
        return officeNO;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setOfficeNO(String officeNO) {
        this.officeNO = officeNO;
    }
}
