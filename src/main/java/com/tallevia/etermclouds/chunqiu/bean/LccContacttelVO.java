/*
 * Serializable contact held by FlightCheckOrderVO: a surname and a telephone number as unchecked
 * strings. The setters accept any value, including null.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import java.io.Serializable;

public class LccContacttelVO implements Serializable {
    private String surName;
    private String telephoneNumber;

    public String getSurName() {
        return surName;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }
}
