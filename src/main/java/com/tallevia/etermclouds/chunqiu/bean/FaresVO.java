/*
 * One priced cabin offer within a flight: the adult fare and tax as strings, plus the cabin's code
 * and name and a fare reference key. FlightsVO holds a list of these alongside the flight's
 * segments.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.common.model.BaseVO;

public class FaresVO extends BaseVO {

    /**
     * 成人价格
     */
    private String adtFare;

    /**
     * 成人税
     */
    private String adtTax;
    /**
     * cabin code
     */
    private String cabinCode;

    /**
     * cabin name
     */
    private String cabinName;
    /**
     * fare reference key
     */
    private String fareRefKey;



    public String getAdtFare() {
        return adtFare;
    }

    public String getAdtTax() {
        return adtTax;
    }


    public String getCabinCode() {
        return cabinCode;
    }

    public String getCabinName() {
        return cabinName;
    }

    /**
     * Returns the key as stored. SegmentVO has a field of the same name, but nothing here links
     * the two objects.
     */
    public String getFareRefKey() {
        return fareRefKey;
    }

    public void setAdtFare(String adtFare) {
        this.adtFare = adtFare;
    }

    public void setAdtTax(String adtTax) {
        this.adtTax = adtTax;
    }


    public void setCabinCode(String cabinCode) {
        this.cabinCode = cabinCode;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public void setFareRefKey(String fareRefKey) {
        this.fareRefKey = fareRefKey;
    }


}
