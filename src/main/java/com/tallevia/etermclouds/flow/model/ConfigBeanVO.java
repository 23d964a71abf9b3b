/*
 * Groups a list of ConfigVO entries with two office-level values, the packet expiry date and the
 * remaining packet count, both held as Strings.
 */
package com.tallevia.etermclouds.flow.model;

import java.util.List;

public class ConfigBeanVO {
    private List<ConfigVO> configVOs;
    private String officePktExpireDate;
    private String officeRemainPackets;

    public List<ConfigVO> getConfigVOs() {
        return configVOs;
    }

    public String getOfficePktExpireDate() {
        return officePktExpireDate;
    }

    public String getOfficeRemainPackets() {
        return officeRemainPackets;
    }

    /**
     * Keeps the given list itself rather than a copy; getConfigVOs returns null until this is
     * called.
     */
    public void setConfigVOs(List<ConfigVO> configVOs) {
        this.configVOs = configVOs;
    }

    public void setOfficePktExpireDate(String officePktExpireDate) {
        this.officePktExpireDate = officePktExpireDate;
    }

    public void setOfficeRemainPackets(String officeRemainPackets) {
        this.officeRemainPackets = officeRemainPackets;
    }
}
