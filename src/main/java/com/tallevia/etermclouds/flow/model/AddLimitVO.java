/*
 * Adds account name, daily limit, office and remaining packet fields, all as Strings, to the
 * account-creation request it extends.
 */
package com.tallevia.etermclouds.flow.model;

public class AddLimitVO extends AddAcountRqstVO {
    private String accountName;
    private String dayLimitPackets;
    /**
     * Separate from the inherited officeno: getOffice and setOffice reach only this field, while
     * getOfficeno and setOfficeno reach the parent's, so setting one leaves the other unchanged.
     */
    private String officeNo;
    private String remainPackets;

    public String getAccountName() {
        return accountName;
    }

    public String getDayLimitPackets() {
        return dayLimitPackets;
    }

    public String getOffice() {
        return officeNo;
    }

    public String getRemainPackets() {
        return remainPackets;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setDayLimitPackets(String dayLimitPackets) {
        this.dayLimitPackets = dayLimitPackets;
    }

    public void setOffice(String office) {
        this.officeNo = office;
    }

    public void setRemainPackets(String remainPackets) {
        this.remainPackets = remainPackets;
    }
}
