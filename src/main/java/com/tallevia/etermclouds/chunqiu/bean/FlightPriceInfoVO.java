/*
 * Price breakdown for a booking: a fare, tax and total for each of the adult, child and infant
 * types, and an overall ticket total, all as strings.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.common.model.BaseVO;

public class FlightPriceInfoVO extends BaseVO{
    /**
     * The fields are public and also have accessors, so writes can bypass the setters. Both routes
     * reach the same field.
     */
    public String adtFare;
    public String adtTax;
    /**
     * Per-type totals are stored as given and are not computed from fare plus tax here. They can
     * therefore disagree unless whoever fills them keeps them consistent.
     */
    public String adtTotal;
    public String chdFare;
    public String chdTax;
    public String chdTotal;
    public String infFare;
    public String infTax;
    public String infTotal;
    /**
     * The overall amount is likewise stored independently of the per-type totals.
     */
    public String ticketTotal;

    public String getAdtFare() {
        return adtFare;
    }

    public String getAdtTax() {
        return adtTax;
    }

    public String getAdtTotal() {
        return adtTotal;
    }

    public String getChdFare() {
        return chdFare;
    }

    public String getChdTax() {
        return chdTax;
    }

    public String getChdTotal() {
        return chdTotal;
    }

    public String getInfFare() {
        return infFare;
    }

    public String getInfTax() {
        return infTax;
    }

    public String getInfTotal() {
        return infTotal;
    }

    public String getTicketTotal() {
        return ticketTotal;
    }

    public void setAdtFare(String adtFare) {
        this.adtFare = adtFare;
    }

    public void setAdtTax(String adtTax) {
        this.adtTax = adtTax;
    }

    public void setAdtTotal(String adtTotal) {
        this.adtTotal = adtTotal;
    }

    public void setChdFare(String chdFare) {
        this.chdFare = chdFare;
    }

    public void setChdTax(String chdTax) {
        this.chdTax = chdTax;
    }

    public void setChdTotal(String chdTotal) {
        this.chdTotal = chdTotal;
    }

    public void setInfFare(String infFare) {
        this.infFare = infFare;
    }

    public void setInfTax(String infTax) {
        this.infTax = infTax;
    }

    public void setInfTotal(String infTotal) {
        this.infTotal = infTotal;
    }

    public void setTicketTotal(String ticketTotal) {
        this.ticketTotal = ticketTotal;
    }
}
