/*
 * Holds one price option: scny and tax amounts as strings, a currency code, a fareBasis list and a
 * selection flag. The no-argument constructor leaves scny and tax at "0", while the two-argument
 * constructor replaces both at once.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.common.model.BaseVO;

import java.util.List;

public class QtePrice extends BaseVO {
    private String currencyCode;
    /**
     * fareBasis has no initializer, and getFareBasis returns the stored list itself. It is
     * therefore null until set, and changes made through the returned list show here.
     */
    private List<String> fareBasis;
    /**
     * As in MatchedRule, isSelect maps to a bean property named select through isSelect() and
     * setSelect.
     */
    private boolean isSelect;
    /**
     * scny and tax start as "0" rather than null, so an object built without them still yields a
     * numeric zero text. Passing null to the constructor or the setters brings null back.
     */
    private String scny = "0";
    private String tax = "0";

    public QtePrice() {
    }

    public QtePrice(String scny, String tax) {
        this.scny = scny;
        this.tax = tax;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public List<String> getFareBasis() {
        return fareBasis;
    }

    public String getScny() {
        return scny;
    }

    public String getTax() {
        return tax;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setFareBasis(List<String> fareBasis) {
        this.fareBasis = fareBasis;
    }

    public void setScny(String scny) {
        this.scny = scny;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }
}
