/*
 * One configuration entry, extending BaseVO: prices, name, id, type, sale flags, creation data,
 * office, packet limit and validity period. Accessors pass each value through unchanged; only
 * number is numeric and every other field is a String, so any arithmetic on prices, limits or days
 * requires parsing them first.
 */
package com.tallevia.etermclouds.flow.model;

import com.tallevia.etermclouds.common.model.BaseVO;

public class ConfigVO extends BaseVO {
    /**
     * advicePrice, confPrice and sellPrice are three separate price strings; nothing in this class
     * keeps them consistent with one another.
     */
    private String advicePrice; //原价
    private String available;
    private String confName;    //套餐名称

    private String confPrice; //价格
    private String configID;    //规格ID
    private String configNumber;
    private String configType;
    private String creatAccount;
    private String creatdate;
    private String fixedPid;
    /**
     * ifSell, isSale, isFunConfig and available are flag strings whose values are not checked
     * here, so a reader must compare them as text.
     */
    private String ifSell;
    private String isFunConfig;
    private String isSale;
    /**
     * The only primitive field: it reads as 0 when never set, so a zero cannot be told apart from
     * a missing value.
     */
    private int number;
    private String officeNO;
    /**
     * A String, so a limit of "20" must be parsed before comparing it with an Integer count such
     * as AccountDetailVO's dayUsePackets.
     */
    private String packetsLimit;    //包量（次/天）
    private String sellPrice;
    /**
     * Held as a String, so using it as a day count means parsing it first; an empty or non-numeric
     * value would fail that parse.
     */
    private String timeout;     //有效期（天）

    public String getAdvicePrice() {
        return advicePrice;
    }

    public String getAvailable() {
        return available;
    }

    public String getConfName() {
        return confName;
    }

    public String getConfPrice() {
        return confPrice;
    }

    public String getConfigID() {
        return configID;
    }

    public String getConfigNumber() {
        return configNumber;
    }

    public String getConfigType() {
        return configType;
    }

    public String getCreatAccount() {
        return creatAccount;
    }

    public String getCreatdate() {
        return creatdate;
    }

    public String getFixedPid() {
        return fixedPid;
    }

    public String getIfSell() {
        return ifSell;
    }

    public String getIsFunConfig() {
        return isFunConfig;
    }

    public String getIsSale() {
        return isSale;
    }

    public int getNumber() {
        return number;
    }

    public String getOfficeNO() {
        return officeNO;
    }

    public String getPacketsLimit() {
        return packetsLimit;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setAdvicePrice(String advicePrice) {
        this.advicePrice = advicePrice;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public void setConfPrice(String confPrice) {
        this.confPrice = confPrice;
    }

    public void setConfigID(String configID) {
        this.configID = configID;
    }

    public void setConfigNumber(String configNumber) {
        this.configNumber = configNumber;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public void setCreatAccount(String creatAccount) {
        this.creatAccount = creatAccount;
    }

    public void setCreatdate(String creatdate) {
        this.creatdate = creatdate;
    }

    public void setFixedPid(String fixedPid) {
        this.fixedPid = fixedPid;
    }

    public void setIfSell(String ifSell) {
        this.ifSell = ifSell;
    }

    public void setIsFunConfig(String isFunConfig) {
        this.isFunConfig = isFunConfig;
    }

    public void setIsSale(String isSale) {
        this.isSale = isSale;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOfficeNO(String officeNO) {
        this.officeNO = officeNO;
    }

    public void setPacketsLimit(String packetsLimit) {
        this.packetsLimit = packetsLimit;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }
}
