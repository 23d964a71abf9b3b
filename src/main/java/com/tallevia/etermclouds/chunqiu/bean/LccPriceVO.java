/*
 * Serializable price held by FlightCheckOrderVO: a currency code and a partial amount, both
 * strings with no parsing or range check.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import java.io.Serializable;

public class LccPriceVO implements Serializable {
    private String currencyCode;
    private String partialAmount;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getPartialAmount() {
        return partialAmount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setPartialAmount(String partialAmount) {
        this.partialAmount = partialAmount;
    }


}
