/*
 * One contract configuration row: ids, name, prices, packet limits and sums, put-in date, remark,
 * two timing values and an application state. It does not extend BaseVO, unlike ConfigVO, and its
 * accessors pass values through unchanged.
 */
package com.tallevia.etermclouds.flow.model;

public class ContractConfigVO {
    /**
     * applyConfigTime and configBatchTime are Integer, so each may be null; unboxing one into an
     * int without a null check would throw NullPointerException.
     */
    private Integer applyConfigTime;
    /**
     * Held as free text, so any check against the listed states is a string comparison.
     */
    private String applyState;//状态,已生效，未启用，已到期,暂不可申请,已申请
    /**
     * basePrice, configPrice and moneySum are Strings; totalling or comparing them needs parsing,
     * and nothing here ties moneySum to the other two.
     */
    private String basePrice;
    private Integer configBatchTime;
    private String configId;
    private String configName;
    private String configPrice;
    private String id;
    private String moneySum;
    /**
     * packetsLimit and packetsLimitSum are likewise Strings held independently; the sum is stored
     * as given, not derived from the per-item limit.
     */
    private String packetsLimit;
    private String packetsLimitSum;
    private String putinDate;
    private String remark;

    public Integer getApplyConfigTime() {
        return applyConfigTime;
    }

    public String getApplyState() {
        return applyState;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public Integer getConfigBatchTime() {
        return configBatchTime;
    }

    public String getConfigId() {
        return configId;
    }

    public String getConfigName() {
        return configName;
    }

    public String getConfigPrice() {
        return configPrice;
    }

    public String getId() {
        return id;
    }

    public String getMoneySum() {
        return moneySum;
    }

    public String getPacketsLimit() {
        return packetsLimit;
    }

    public String getPacketsLimitSum() {
        return packetsLimitSum;
    }

    public String getPutinDate() {
        return putinDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setApplyConfigTime(Integer applyConfigTime) {
        this.applyConfigTime = applyConfigTime;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public void setConfigBatchTime(Integer configBatchTime) {
        this.configBatchTime = configBatchTime;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void setConfigPrice(String configPrice) {
        this.configPrice = configPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoneySum(String moneySum) {
        this.moneySum = moneySum;
    }

    public void setPacketsLimit(String packetsLimit) {
        this.packetsLimit = packetsLimit;
    }

    public void setPacketsLimitSum(String packetsLimitSum) {
        this.packetsLimitSum = packetsLimitSum;
    }

    public void setPutinDate(String putinDate) {
        this.putinDate = putinDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
