/*
 * Represents one passenger as twenty string fields covering documents, contact details, infant
 * data, insurance, membership, refund, remark, ticket numbers and a type. It only stores and
 * returns values: nothing is parsed, defaulted or checked, so every field stays null until its
 * setter runs.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.common.model.BaseVO;

/**
 * 乘客信息实体
 */
public class PassengerVO extends BaseVO {


    /**
     * certNo and certType are stored separately, and nothing checks that the number suits the
     * type.
     */
    private String certNo;
    private String certType;
    /**
     * contactName and contacttel are independent strings, so a phone may be present without a name
     * or the reverse.
     */
    private String contactName;
    private String contacttel;
    private String deptCode;
    private String employeeNo;
    /**
     * infantBirthday, infantFlag and infantName are independent strings. Nothing here ties the
     * name or birthday to the flag's value, so callers must keep the three consistent. The
     * birthday is held as text, so its date format is whatever the producer wrote.
     */
    private String infantBirthday;
    private String infantFlag;
    private String infantName;
    private String insurance;
    private String memCard;
    private String other;
    /**
     * psgIndex, psgid and sequenceNo are three separate strings, and none is derived from another.
     * Setting one leaves the others unchanged.
     */
    private String psgIndex;
    private String psgName;
    private String psgid;
    private String refund;
    private String remark;
    private String sequenceNo;
    /**
     * ticketNos is a single String, so more than one ticket number would have to share one value,
     * with the separator chosen outside this class.
     */
    private String ticketNos;
    /**
     * type is a free-form string, and no set of allowed values is enforced here.
     */
    private String type;

    public String getCertNo() {
        return certNo;
    }

    public String getCertType() {
        return certType;
    }

    public String getContactName() {
        return contactName;
    }

    /**
     * getContacttel keeps the lower-case "tel" of its field, so the bean property is contacttel,
     * not contactTel.
     */
    public String getContacttel() {
        return contacttel;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public String getInfantBirthday() {
        return infantBirthday;
    }

    public String getInfantFlag() {
        return infantFlag;
    }

    public String getInfantName() {
        return infantName;
    }

    public String getInsurance() {
        return insurance;
    }

    public String getMemCard() {
        return memCard;
    }

    public String getOther() {
        return other;
    }

    public String getPsgIndex() {
        return psgIndex;
    }

    public String getPsgName() {
        return psgName;
    }

    /**
     * getPsgid likewise yields the property psgid, so a mapper keyed on psgId would not match it.
     */
    public String getPsgid() {
        return psgid;
    }

    public String getRefund() {
        return refund;
    }

    public String getRemark() {
        return remark;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public String getTicketNos() {
        return ticketNos;
    }

    public String getType() {
        return type;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContacttel(String contacttel) {
        this.contacttel = contacttel;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public void setInfantBirthday(String infantBirthday) {
        this.infantBirthday = infantBirthday;
    }

    public void setInfantFlag(String infantFlag) {
        this.infantFlag = infantFlag;
    }

    public void setInfantName(String infantName) {
        this.infantName = infantName;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public void setMemCard(String memCard) {
        this.memCard = memCard;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPsgIndex(String psgIndex) {
        this.psgIndex = psgIndex;
    }

    public void setPsgName(String psgName) {
        this.psgName = psgName;
    }

    public void setPsgid(String psgid) {
        this.psgid = psgid;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setTicketNos(String ticketNos) {
        this.ticketNos = ticketNos;
    }

    public void setType(String type) {
        this.type = type;
    }
}
