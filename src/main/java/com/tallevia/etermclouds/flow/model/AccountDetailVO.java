/*
 * Plain data holder for the details of one account, extending BaseVO: identity and contact fields,
 * office and configuration references, packet counters, and the account's permission entries. Each
 * getter returns its field as stored and each setter overwrites it, with no checks or conversions,
 * so any validation has to happen in the code that fills or reads it.
 */
package com.tallevia.etermclouds.flow.model;

import com.tallevia.etermclouds.common.model.BaseVO;

import java.util.List;

public class AccountDetailVO extends BaseVO {

    
    private String accountName;
    private String bindType;
    private String confId;
    private String confName;
    /**
     * The day limit, day use and remaining counts are Integer, so each can be null when unset;
     * callers doing arithmetic on them must handle that before unboxing.
     */
    private Integer dayLimitPackets;
    private Integer dayUsePackets;
    /**
     * Kept as a String, so its date format is whatever the supplier of the value used; nothing
     * here parses it.
     */
    private String dredgeDate;
    private String etdzPrinterNO;
    private String id;
    private String mail;
    private String officeNO;
    /**
     * Unlike remainPackets, the office-wide remaining count is kept as a String, so comparing or
     * summing it with the per-account counts needs a parse first.
     */
    private String officeRemainPackets;
    /**
     * May be null if never set; each element is an AccountDetailPermisListVO with its own checked
     * flag.
     */
    private List<AccountDetailPermisListVO> permisList;
    private String phone;
    private String qauth;
    private String realName;
    private Integer remainPackets;
    private String state;
    private String userLabel;
    public String getAccountName() {
        return accountName;
    }

    public String getBindType() {
        return bindType;
    }

    public String getConfId() {
        return confId;
    }

    public String getConfName() {
        return confName;
    }

    public Integer getDayLimitPackets() {
        return dayLimitPackets;
    }

    public Integer getDayUsePackets() {
        return dayUsePackets;
    }

    public String getDredgeDate() {
        return dredgeDate;
    }

    public String getEtdzPrinterNO() {
        return etdzPrinterNO;
    }

    public String getId() {
        return id;
    }

    public String getMail() {
        return mail;
    }

    public String getOfficeNO() {
        return officeNO;
    }

    public String getOfficeRemainPackets() {
        return officeRemainPackets;
    }

    public List<AccountDetailPermisListVO> getPermisList() {
        return permisList;
    }

    public String getPhone() {
        return phone;
    }

    public String getQauth() {
        return qauth;
    }

    public String getRealName() {
        return realName;
    }

    public Integer getRemainPackets() {
        return remainPackets;
    }

    public String getState() {
        return state;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public void setDayLimitPackets(Integer dayLimitPackets) {
        this.dayLimitPackets = dayLimitPackets;
    }

    public void setDayUsePackets(Integer dayUsePackets) {
        this.dayUsePackets = dayUsePackets;
    }

    public void setDredgeDate(String dredgeDate) {
        this.dredgeDate = dredgeDate;
    }

    public void setEtdzPrinterNO(String etdzPrinterNO) {
        this.etdzPrinterNO = etdzPrinterNO;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setOfficeNO(String officeNO) {
        this.officeNO = officeNO;
    }

    public void setOfficeRemainPackets(String officeRemainPackets) {
        this.officeRemainPackets = officeRemainPackets;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list are
     * visible through getPermisList.
     */
    public void setPermisList(List<AccountDetailPermisListVO> permisList) {
        this.permisList = permisList;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQauth(String qauth) {
        this.qauth = qauth;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemainPackets(Integer remainPackets) {
        this.remainPackets = remainPackets;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }
}
