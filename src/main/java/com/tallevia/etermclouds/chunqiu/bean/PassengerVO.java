/*
 * One passenger in an order: names, gender, type, birth date, nationality, identity document
 * details, a carrier ID, age, and guardian links. Guardian links work by id, so a non-guardian's
 * guardianId must match another passenger's id field. Apart from toString, every method is a plain
 * accessor, so the type codes, the 0/1 guardian flag and the id links are not enforced here.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.common.model.BaseVO;

public class PassengerVO extends BaseVO {

    /**
     * 乘客性别
     * M：男；F：女；
     */
    private String gender;

    /**
     * 证件过期时间
     */
    private String docExpirationDate;

    /**
     * 证件号
     */
    private String certNo;

    /**
     * 证件类型代码
     */
    private String certType;

    /**
     * 证件签发国。ISO国家代码
     */
    private String issueCountry;

    /**
     * 乘客生日
     * YYYY-MM-DD
     */
    private String dateOfBirth;

    /**
     * 乘客国籍
     * ISO国家代码
     */
    private String nationalityCountry;

    /**
     * 乘客名
     */
    private String givenName;

    /**
     * 乘客类型
     * ADT  -- 成人
     * CHD  -- 儿童
     * INF  -- 婴儿
     */
    private String type;


    /**
     * 旅客姓
     */
    private String surName;


    /**
     * 承运人ID
     */
    public String carrierID;

    /**
     * 旅客年龄
     */
    public int age = 0;
    /**
     * 是否为监护人
     * 0为未监护人，1为监护人
     */
    private int guardianNumber = 0;
    /**
     * 关联监护人是监护人则为0,不是监护人则为监护人的id
     */
    private long guardianId = 0;

    /**
     * 监护人姓名
     */
    public String guardianName = "";
    /**
     * Defaults to 0 when unset, and guardianId also uses 0 to mean the passenger is a guardian. A
     * passenger whose id is still 0 therefore cannot be told apart from "no guardian link" when
     * someone points at it.
     */
    private long id;


    /**
     * age is a public int that defaults to 0, so an unset age reads as 0. It is stored separately
     * and is not derived from dateOfBirth here.
     */
    public int getAge() {
        return age;
    }

    public String getCarrierID() {
        return carrierID;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getCertType() {
        return certType;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDocExpirationDate() {
        return docExpirationDate;
    }

    public String getGender() {
        return gender;
    }

    public String getGivenName() {
        return givenName;
    }

    public long getGuardianId() {
        return guardianId;
    }

    /**
     * guardianName starts empty rather than null. Callers can compare or append to it without a
     * null check until someone sets it to null.
     */
    public String getGuardianName() {
        return guardianName;
    }

    /**
     * Returns the guardian flag as a plain int. No setter check keeps it to the values 0 and 1.
     */
    public int getGuardianNumber() {
        return guardianNumber;
    }

    public long getId() {
        return id;
    }

    public String getIssueCountry() {
        return issueCountry;
    }

    public String getNationalityCountry() {
        return nationalityCountry;
    }

    public String getSurName() {
        return surName;
    }

    public String getType() {
        return type;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * carrierID is also a public field, so it can be written without this setter.
     */
    public void setCarrierID(String carrierID) {
        this.carrierID = carrierID;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDocExpirationDate(String docExpirationDate) {
        this.docExpirationDate = docExpirationDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setGuardianId(long guardianId) {
        this.guardianId = guardianId;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public void setGuardianNumber(int guardianNumber) {
        this.guardianNumber = guardianNumber;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIssueCountry(String issueCountry) {
        this.issueCountry = issueCountry;
    }

    public void setNationalityCountry(String nationalityCountry) {
        this.nationalityCountry = nationalityCountry;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints the text fields, including certNo and dateOfBirth, but leaves out age, id and the
     * three guardian fields, so output from this method never shows guardian links. Unset fields
     * print as null.
     */
    @Override
    public String toString() {
        return "PassengerVO{" +
                "gender='" + gender + '\'' +
                ", docExpirationDate='" + docExpirationDate + '\'' +
                ", certNo='" + certNo + '\'' +
                ", certType='" + certType + '\'' +
                ", issueCountry='" + issueCountry + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", nationalityCountry='" + nationalityCountry + '\'' +
                ", givenName='" + givenName + '\'' +
                ", type='" + type + '\'' +
                ", surName='" + surName + '\'' +
                ", carrierID='" + carrierID + '\'' +
                '}';
    }
}
