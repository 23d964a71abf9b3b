/*
 * Holds one order as a mutable bean: 73 String fields plus two lists of child records, each
 * reached only through its own getter and setter. No method reads or changes any field but its
 * own, so no call order applies, and nothing is derived, checked or converted here. Every field
 * reads as null until its setter runs. Counts, prices, taxes and times are all kept as text, so
 * any sum, comparison or date logic must parse them elsewhere and cope with null or non-numeric
 * values.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.common.model.BaseVO;

import java.util.List;

/**
 * Instances also carry whatever members BaseVO declares, so code that copies or serializes a row
 * gets those as well as the fields below.
 */
public class SaleItemVO extends BaseVO{

    /**
     * The String fields run in case-sensitive alphabetical order, with capitals before lower case,
     * so "isCreatedInTw" comes before "issueRemindFlag" and "ordTotalPrice" before "orderAuth".
     * Keeping that order makes a field quick to find.
     */
    private String accountNumber;
    /**
     * A count held as text. Unset means null, not zero, so code that adds adults and children must
     * treat null and empty text before parsing. For example, "2" and null would otherwise fail
     * rather than give 2.
     */
    private String adultNum;
    private String adultQuotation;
    private String agentDeptId;
    /**
     * Tax figures are stored as given, with no unit or scale fixed here. Summing this with fuelTax
     * must happen in calling code.
     */
    private String airDromeTax;
    private String appetdzAccount;
    private String applyCode;
    private String arriveStn;
    private String arriveTime;
    private String attachAccountName;
    private String backTicketStatus;
    /**
     * Dates and times in this class are plain text with no format enforced. Comparing two of them
     * as Strings orders them by characters, which matches time order only when both use the same
     * fixed-width layout.
     */
    private String bookDate;
    private String buttonFrank;
    /**
     * Same handling as adultNum: text, and null until set.
     */
    private String childrenNum;
    private String childrenQuotation;
    private String contactEmail;
    private String contactEmployeeNo;
    private String contactFax;
    private String contactMobile;
    private String contactName;
    private String contacttel1;
    private String contacttel2;
    private String corpCode;
    private String corpName;
    private String createAccountName;
    private String createTime;
    private String creatorSigninCode;
    private String curOperatorName;
    private String destine;
    private String disDrawAccount;
    private String disetdzAccount;
    /**
     * Nothing here multiplies this by a passenger count. finalPriceTotal holds only what its own
     * setter was given, so the two can disagree unless callers set both together.
     */
    private String finalPrice;
    private String finalPriceTotal;
    private String fuelTax;
    private String insuranceFloor;
    private String insuranceSale;
    /**
     * Not computed from insuranceSale or any count; it is stored independently like every other
     * total here.
     */
    private String insuranceTotal;
    private String isCreatedInTw;
    private String isOrderFlow;
    private String issueRemindFlag;
    private String issueRemindTime;
    private String loginType;
    private String modifyFlag;
    private String officeCode;
    private String ordState;
    /**
     * An independent field: no setter in this class recomputes it when a price, tax or count
     * changes.
     */
    private String ordTotalPrice;
    private String orderAuth;
    private String orderNo;
    private String parValue;
    private String parValueTotal;
    /**
     * Text form of the passengers, kept apart from passengerVOList. Neither is built from the
     * other, so a caller that fills one and reads the other gets null.
     */
    private String passengers;
    private String paymentMode;
    private String pnr;
    private String policyId;
    /**
     * readFlag and readFlag1 are separate fields with separate setters. Setting one leaves the
     * other untouched.
     */
    private String readFlag;
    private String readFlag1;
    private String reasonCode;
    private String reasonRemark;
    private String remark;
    private String remitter;
    /**
     * Text form of the segments, unrelated in code to segmentVOList. The two stay in step only if
     * callers set both.
     */
    private String segments;
    private String siType;
    private String sumValuation;
    private String takeoffStn;
    private String takeoffTime;
    private String ticketDate;
    private String ticketPolicy;
    private String ticketRule;
    private String ticketType;
    private String updateAccountName;
    private String updateTime;
    /**
     * valid and validFlag are unrelated in code. Each holds exactly what its own setter received.
     */
    private String valid;
    private String validFlag;

    /**
     * Starts as null rather than an empty list, so iterating over it before setSegmentVOList runs
     * throws NullPointerException.
     */
    private List<SegmentVO> segmentVOList;
    /**
     * Also null until set. Its element type is PassengerVO.
     */
    private List<PassengerVO> passengerVOList;

    /**
     * Each getter returns its field unchanged, including null when the matching setter never ran.
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAdultNum() {
        return adultNum;
    }

    public String getAdultQuotation() {
        return adultQuotation;
    }

    public String getAgentDeptId() {
        return agentDeptId;
    }

    public String getAirDromeTax() {
        return airDromeTax;
    }

    public String getAppetdzAccount() {
        return appetdzAccount;
    }

    public String getApplyCode() {
        return applyCode;
    }

    public String getArriveStn() {
        return arriveStn;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getAttachAccountName() {
        return attachAccountName;
    }

    public String getBackTicketStatus() {
        return backTicketStatus;
    }

    public String getBookDate() {
        return bookDate;
    }

    public String getButtonFrank() {
        return buttonFrank;
    }

    public String getChildrenNum() {
        return childrenNum;
    }

    public String getChildrenQuotation() {
        return childrenQuotation;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactEmployeeNo() {
        return contactEmployeeNo;
    }

    public String getContactFax() {
        return contactFax;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContacttel1() {
        return contacttel1;
    }

    public String getContacttel2() {
        return contacttel2;
    }

    public String getCorpCode() {
        return corpCode;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getCreateAccountName() {
        return createAccountName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorSigninCode() {
        return creatorSigninCode;
    }

    public String getCurOperatorName() {
        return curOperatorName;
    }

    public String getDestine() {
        return destine;
    }

    public String getDisDrawAccount() {
        return disDrawAccount;
    }

    public String getDisetdzAccount() {
        return disetdzAccount;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getFinalPriceTotal() {
        return finalPriceTotal;
    }

    public String getFuelTax() {
        return fuelTax;
    }

    public String getInsuranceFloor() {
        return insuranceFloor;
    }

    public String getInsuranceSale() {
        return insuranceSale;
    }

    public String getInsuranceTotal() {
        return insuranceTotal;
    }

    public String getIsCreatedInTw() {
        return isCreatedInTw;
    }

    public String getIsOrderFlow() {
        return isOrderFlow;
    }

    public String getIssueRemindFlag() {
        return issueRemindFlag;
    }

    public String getIssueRemindTime() {
        return issueRemindTime;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getModifyFlag() {
        return modifyFlag;
    }

    public String getOfficeCode() {
        return officeCode;
    }

    /**
     * This class defines no set of allowed states. A check on this value must match the stored
     * text exactly, case included.
     */
    public String getOrdState() {
        return ordState;
    }

    public String getOrdTotalPrice() {
        return ordTotalPrice;
    }

    public String getOrderAuth() {
        return orderAuth;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getParValue() {
        return parValue;
    }

    public String getParValueTotal() {
        return parValueTotal;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through the result
     * changes what this object holds.
     */
    public List<PassengerVO> getPassengerVOList() {
        return passengerVOList;
    }

    public String getPassengers() {
        return passengers;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPnr() {
        return pnr;
    }

    public String getPolicyId() {
        return policyId;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public String getReadFlag1() {
        return readFlag1;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public String getReasonRemark() {
        return reasonRemark;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemitter() {
        return remitter;
    }

    /**
     * Same sharing as getPassengerVOList: the caller receives the live list reference.
     */
    public List<SegmentVO> getSegmentVOList() {
        return segmentVOList;
    }

    public String getSegments() {
        return segments;
    }

    public String getSiType() {
        return siType;
    }

    public String getSumValuation() {
        return sumValuation;
    }

    public String getTakeoffStn() {
        return takeoffStn;
    }

    public String getTakeoffTime() {
        return takeoffTime;
    }

    public String getTicketDate() {
        return ticketDate;
    }

    public String getTicketPolicy() {
        return ticketPolicy;
    }

    public String getTicketRule() {
        return ticketRule;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getUpdateAccountName() {
        return updateAccountName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getValid() {
        return valid;
    }

    public String getValidFlag() {
        return validFlag;
    }

    /**
     * Every setter in this class accepts null and any text without checks. The last call wins.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAdultNum(String adultNum) {
        this.adultNum = adultNum;
    }

    public void setAdultQuotation(String adultQuotation) {
        this.adultQuotation = adultQuotation;
    }

    public void setAgentDeptId(String agentDeptId) {
        this.agentDeptId = agentDeptId;
    }

    public void setAirDromeTax(String airDromeTax) {
        this.airDromeTax = airDromeTax;
    }

    public void setAppetdzAccount(String appetdzAccount) {
        this.appetdzAccount = appetdzAccount;
    }

    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public void setArriveStn(String arriveStn) {
        this.arriveStn = arriveStn;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setAttachAccountName(String attachAccountName) {
        this.attachAccountName = attachAccountName;
    }

    public void setBackTicketStatus(String backTicketStatus) {
        this.backTicketStatus = backTicketStatus;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public void setButtonFrank(String buttonFrank) {
        this.buttonFrank = buttonFrank;
    }

    public void setChildrenNum(String childrenNum) {
        this.childrenNum = childrenNum;
    }

    public void setChildrenQuotation(String childrenQuotation) {
        this.childrenQuotation = childrenQuotation;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactEmployeeNo(String contactEmployeeNo) {
        this.contactEmployeeNo = contactEmployeeNo;
    }

    public void setContactFax(String contactFax) {
        this.contactFax = contactFax;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContacttel1(String contacttel1) {
        this.contacttel1 = contacttel1;
    }

    public void setContacttel2(String contacttel2) {
        this.contacttel2 = contacttel2;
    }

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setCreateAccountName(String createAccountName) {
        this.createAccountName = createAccountName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorSigninCode(String creatorSigninCode) {
        this.creatorSigninCode = creatorSigninCode;
    }

    public void setCurOperatorName(String curOperatorName) {
        this.curOperatorName = curOperatorName;
    }

    public void setDestine(String destine) {
        this.destine = destine;
    }

    public void setDisDrawAccount(String disDrawAccount) {
        this.disDrawAccount = disDrawAccount;
    }

    public void setDisetdzAccount(String disetdzAccount) {
        this.disetdzAccount = disetdzAccount;
    }

    /**
     * Does not update finalPriceTotal or ordTotalPrice, so each total must be set by the caller.
     */
    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFinalPriceTotal(String finalPriceTotal) {
        this.finalPriceTotal = finalPriceTotal;
    }

    public void setFuelTax(String fuelTax) {
        this.fuelTax = fuelTax;
    }

    public void setInsuranceFloor(String insuranceFloor) {
        this.insuranceFloor = insuranceFloor;
    }

    public void setInsuranceSale(String insuranceSale) {
        this.insuranceSale = insuranceSale;
    }

    public void setInsuranceTotal(String insuranceTotal) {
        this.insuranceTotal = insuranceTotal;
    }

    public void setIsCreatedInTw(String isCreatedInTw) {
        this.isCreatedInTw = isCreatedInTw;
    }

    public void setIsOrderFlow(String isOrderFlow) {
        this.isOrderFlow = isOrderFlow;
    }

    public void setIssueRemindFlag(String issueRemindFlag) {
        this.issueRemindFlag = issueRemindFlag;
    }

    public void setIssueRemindTime(String issueRemindTime) {
        this.issueRemindTime = issueRemindTime;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setModifyFlag(String modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public void setOfficeCode(String officeCode) {
        this.officeCode = officeCode;
    }

    public void setOrdState(String ordState) {
        this.ordState = ordState;
    }

    public void setOrdTotalPrice(String ordTotalPrice) {
        this.ordTotalPrice = ordTotalPrice;
    }

    public void setOrderAuth(String orderAuth) {
        this.orderAuth = orderAuth;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setParValue(String parValue) {
        this.parValue = parValue;
    }

    public void setParValueTotal(String parValueTotal) {
        this.parValueTotal = parValueTotal;
    }

    /**
     * Keeps the caller's list reference as given, null included. Later changes the caller makes to
     * that list show up through getPassengerVOList.
     */
    public void setPassengerVOList(List<PassengerVO> passengerVOList) {
        this.passengerVOList = passengerVOList;
    }

    /**
     * Leaves passengerVOList unchanged, and setPassengerVOList leaves this unchanged.
     */
    public void setPassengers(String passengers) {
        this.passengers = passengers;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public void setReadFlag1(String readFlag1) {
        this.readFlag1 = readFlag1;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setReasonRemark(String reasonRemark) {
        this.reasonRemark = reasonRemark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemitter(String remitter) {
        this.remitter = remitter;
    }

    /**
     * Keeps the given reference with no copy, so the caller and this object share one list.
     */
    public void setSegmentVOList(List<SegmentVO> segmentVOList) {
        this.segmentVOList = segmentVOList;
    }

    /**
     * Has no effect on segmentVOList.
     */
    public void setSegments(String segments) {
        this.segments = segments;
    }

    public void setSiType(String siType) {
        this.siType = siType;
    }

    public void setSumValuation(String sumValuation) {
        this.sumValuation = sumValuation;
    }

    public void setTakeoffStn(String takeoffStn) {
        this.takeoffStn = takeoffStn;
    }

    public void setTakeoffTime(String takeoffTime) {
        this.takeoffTime = takeoffTime;
    }

    public void setTicketDate(String ticketDate) {
        this.ticketDate = ticketDate;
    }

    public void setTicketPolicy(String ticketPolicy) {
        this.ticketPolicy = ticketPolicy;
    }

    public void setTicketRule(String ticketRule) {
        this.ticketRule = ticketRule;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public void setUpdateAccountName(String updateAccountName) {
        this.updateAccountName = updateAccountName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public void setValidFlag(String validFlag) {
        this.validFlag = validFlag;
    }
}
