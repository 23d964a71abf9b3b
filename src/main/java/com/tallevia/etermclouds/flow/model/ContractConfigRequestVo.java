/*
 * Request for contract configurations, extending BaseReq; the page number is a String here, unlike
 * ConfigRequestVo's int.
 */
package com.tallevia.etermclouds.flow.model;

import com.tallevia.etermclouds.main.model.BaseReq;

public class ContractConfigRequestVo extends BaseReq {
    private String currentPage;
    private String officeNO;

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setOfficeNO(String officeNO) {
        this.officeNO = officeNO;
    }
}
