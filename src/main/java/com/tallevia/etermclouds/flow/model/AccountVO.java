/*
 * Row data for one account in a list, extending BaseVO, with name, phone, configuration and state
 * fields, all held as Strings. Getters and setters pass values through unchanged; showState, state
 * and status are codes documented on their fields, and nothing in this class combines or checks
 * them.
 */
package com.tallevia.etermclouds.flow.model;

import com.tallevia.etermclouds.common.model.BaseVO;

public class AccountVO extends BaseVO {
    private String accountName;
    private String bindType;
    private String confName;
    private String phoneNum;
    private String realName;
    /**
     * A String here, while AccountDetailVO keeps remainPackets as an Integer, so moving a value
     * between the two needs a conversion.
     */
    private String remainPackets;
    /**
     * 	Y：可操作；N：不可操作 showState=Y && state=Y时：在职，可编辑
     * 	showState=Y && state=N时：待入职
     * 	showState=N && state=Y时：离职，编辑删除锁定
     */
    private String showState;
    /**
     * 	Y：在职；N：离职
     */
    private String state;
    /**
     * 根据“无线出票员分配无线账号”的选择状态，给客户端返回字段
     * 	1-未分配无线账号，银联未分配且无线云未分配，可勾选
     * 	2-未分配无线账号，银联未分配但无线云已分配，不可勾选，并提示
     * 	3-未分配无线账号，银联已分配且无线云未分配，不可勾选，并提示
     * 	4-未分配无线账号，银联已分配且无线云已分配，不可勾选，并提示
     * 	5-已分配无线账号（银联、无线云未区分）
     */
    private String status;
    /**
     * userLabel and userType are Strings carried through unchanged; this class gives them no fixed
     * set of values.
     */
    private String userLabel;
    private String userType;

    public String getAccountName() {
        return accountName;
    }

    public String getBindType() {
        return bindType;
    }

    public String getConfName() {
        return confName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRealName() {
        return realName;
    }

    public String getRemainPackets() {
        return remainPackets;
    }

    public String getShowState() {
        return showState;
    }

    public String getState() {
        return state;
    }

    /**
     * The code is a String, so it is compared as text unless a caller parses it first.
     */
    public String getStatus() {
        return status;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public String getUserType() {
        return userType;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemainPackets(String remainPackets) {
        this.remainPackets = remainPackets;
    }

    public void setShowState(String showState) {
        this.showState = showState;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
