/*
 * Result of a fare lookup: a total fare and total tax for each passenger type (adult, child,
 * infant) as strings, a contact record and a list of FareInfoVO entries. All methods are plain
 * accessors, so the totals are never computed from the entries here.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.common.model.BaseVO;

import java.util.List;

public class FlightFaresRespone extends BaseVO {
    /**
     * The totals are stored independently of the fares list. Nothing here keeps them equal to the
     * sum of the entries' amounts.
     */
    private String adtTotalFare;
    private String adtTotalTax;
    private String chdTotalFare;
    private String chdTotalTax;
    private ContactInfoVO contactInfo;
    /**
     * The list reference is kept as set. It may be null or empty, and changes made through the
     * caller's list show up here.
     */
    private List<FareInfoVO> fares;
    private String infTotalFare;
    private String infTotalTax;

    public String getAdtTotalFare() {
        return adtTotalFare;
    }

    public String getAdtTotalTax() {
        return adtTotalTax;
    }

    public String getChdTotalFare() {
        return chdTotalFare;
    }

    public String getChdTotalTax() {
        return chdTotalTax;
    }

    public ContactInfoVO getContactInfo() {
        return contactInfo;
    }

    public List<FareInfoVO> getFares() {
        return fares;
    }

    public String getInfTotalFare() {
        return infTotalFare;
    }

    public String getInfTotalTax() {
        return infTotalTax;
    }

    public void setAdtTotalFare(String adtTotalFare) {
        this.adtTotalFare = adtTotalFare;
    }

    public void setAdtTotalTax(String adtTotalTax) {
        this.adtTotalTax = adtTotalTax;
    }

    public void setChdTotalFare(String chdTotalFare) {
        this.chdTotalFare = chdTotalFare;
    }

    public void setChdTotalTax(String chdTotalTax) {
        this.chdTotalTax = chdTotalTax;
    }

    public void setContactInfo(ContactInfoVO contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setFares(List<FareInfoVO> fares) {
        this.fares = fares;
    }

    public void setInfTotalFare(String infTotalFare) {
        this.infTotalFare = infTotalFare;
    }

    public void setInfTotalTax(String infTotalTax) {
        this.infTotalTax = infTotalTax;
    }
}
