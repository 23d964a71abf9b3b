/*
 * Groups the price options returned for one query into adtPrice and cnnPrice lists of QtePrice,
 * plus an isSuccess flag.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.common.model.BaseVO;

import java.util.ArrayList;
import java.util.List;

public class QtePriceResponse extends BaseVO {
    /**
     * Both lists start as empty ArrayLists, so callers can add through getAdtPrice() or
     * getCnnPrice() without a null check, unless a setter replaced a list with null. The getters
     * return the held lists themselves.
     */
    private List<QtePrice> adtPrice = new ArrayList<>();
    private List<QtePrice> cnnPrice = new ArrayList<>();
    /**
     * isSuccess reads false until setSuccess(true) runs, even when the lists hold entries.
     */
    private boolean isSuccess;

    public List<QtePrice> getAdtPrice() {
        return adtPrice;
    }

    public List<QtePrice> getCnnPrice() {
        return cnnPrice;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setAdtPrice(List<QtePrice> adtPrice) {
        this.adtPrice = adtPrice;
    }

    public void setCnnPrice(List<QtePrice> cnnPrice) {
        this.cnnPrice = cnnPrice;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
