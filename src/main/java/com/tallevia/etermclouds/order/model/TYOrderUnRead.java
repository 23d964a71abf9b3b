/*
 * Groups two read counts, an order state, a list of SaleItemVO rows and a size figure in one bean.
 * No method computes any of these from the list; each is set by the caller.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.common.model.BaseVO;

import java.util.List;

public class TYOrderUnRead extends BaseVO{

    /**
     * Primitive int, so an unset count reads as 0, which cannot be told apart from a real zero.
     */
    private int countReadflag;
    /**
     * Kept independent of countReadflag, so each must be set separately.
     */
    private int countReadflag1;
    private String ordState;
    private List<SaleItemVO> saleItemVOs;
    /**
     * Unlike the int counts, this is an Integer and reads as null until set. Unboxing it into an
     * int before then throws NullPointerException. It is not tied to saleItemVOs.size().
     */
    private Integer size;

    public int getCountReadflag() {
        return countReadflag;
    }

    public int getCountReadflag1() {
        return countReadflag1;
    }

    public String getOrdState() {
        return ordState;
    }

    public List<SaleItemVO> getSaleItemVOs() {
        return saleItemVOs;
    }

    public Integer getSize() {
        return size;
    }

    public void setCountReadflag(int countReadflag) {
        this.countReadflag = countReadflag;
    }

    public void setCountReadflag1(int countReadflag1) {
        this.countReadflag1 = countReadflag1;
    }

    public void setOrdState(String ordState) {
        this.ordState = ordState;
    }

    public void setSaleItemVOs(List<SaleItemVO> saleItemVOs) {
        this.saleItemVOs = saleItemVOs;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
