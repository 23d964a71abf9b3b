/*
 * Holds one fare option as text: a fare and a tax amount for each of the adult, child and infant
 * passenger types, plus free-text descriptions for bag, change, memo, name and return rules.
 * FlightFaresRespone keeps a list of these in its fares field. Every method is a plain getter or
 * setter with no checks or conversion, so each field stays null until it is set, and amounts are
 * never parsed here.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import java.io.Serializable;

public class FareInfoVO implements Serializable {

    /**
     * Each passenger type has a fare/tax pair of strings (adt, chd, inf). Any sum or comparison
     * needs the caller to parse them first.
     */
    private String adtFare;

    private String adtTax;

    /**
     * Description fields keep their text exactly as set, with no length or format rule applied.
     */
    private String bagDescription;

    private String changeDescription;

    private String chdFare;

    private String chdTax;

    private String infFare;

    private String infTax;

    private String memoDescription;

    private String nameDescription;
    private String returnDescription;

    public String getAdtFare() {
        return adtFare;
    }

    public String getAdtTax() {
        return adtTax;
    }

    public String getBagDescription() {
        return bagDescription;
    }

    public String getChangeDescription() {
        return changeDescription;
    }

    public String getChdFare() {
        return chdFare;
    }

    public String getChdTax() {
        return chdTax;
    }

    public String getInfFare() {
        return infFare;
    }

    public String getInfTax() {
        return infTax;
    }

    public String getMemoDescription() {
        return memoDescription;
    }

    public String getNameDescription() {
        return nameDescription;
    }

    public String getReturnDescription() {
        return returnDescription;
    }

    public void setAdtFare(String adtFare) {
        this.adtFare = adtFare;
    }

    public void setAdtTax(String adtTax) {
        this.adtTax = adtTax;
    }

    public void setBagDescription(String bagDescription) {
        this.bagDescription = bagDescription;
    }

    public void setChangeDescription(String changeDescription) {
        this.changeDescription = changeDescription;
    }

    public void setChdFare(String chdFare) {
        this.chdFare = chdFare;
    }

    public void setChdTax(String chdTax) {
        this.chdTax = chdTax;
    }

    public void setInfFare(String infFare) {
        this.infFare = infFare;
    }

    public void setInfTax(String infTax) {
        this.infTax = infTax;
    }

    public void setMemoDescription(String memoDescription) {
        this.memoDescription = memoDescription;
    }

    public void setNameDescription(String nameDescription) {
        this.nameDescription = nameDescription;
    }

    public void setReturnDescription(String returnDescription) {
        this.returnDescription = returnDescription;
    }
}
