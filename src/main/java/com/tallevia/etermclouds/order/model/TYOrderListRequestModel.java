/*
 * Holds search criteria for an order list, all as Strings, on top of the fields
 * TYBasePritRequestModel declares. Nothing here checks that the start date comes before the end
 * date, that the page number parses, or that any field is set.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.main.model.TYBasePritRequestModel;

public class TYOrderListRequestModel extends TYBasePritRequestModel {

    /*
     *
     * currentPage  string  页码
         endBookDate  string  订座时间截至
         orderNo  string  订单号
         pnr  string  Pnr
         startBookDate  string  订座时间起始
     * */

    private String currentPage;
    /**
     * No format is fixed here for the date range. A null bound simply reads as null through its
     * getter.
     */
    private String endBookDate;
    private String orderNo;
    private String pnr;
    private String startBookDate;
    /**
     * Only this field was added beyond the five listed above. Its accepted values are not defined
     * in this class.
     */
    private String state;


    /**
     * Returns the page as text. Callers must parse it, and must handle null when no page was
     * given.
     */
    public String getCurrentPage() {
        return currentPage;
    }

    public String getEndBookDate() {
        return endBookDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPnr() {
        return pnr;
    }

    public String getStartBookDate() {
        return startBookDate;
    }

    public String getState() {
        return state;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setEndBookDate(String endBookDate) {
        this.endBookDate = endBookDate;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setStartBookDate(String startBookDate) {
        this.startBookDate = startBookDate;
    }

    public void setState(String state) {
        this.state = state;
    }
}
