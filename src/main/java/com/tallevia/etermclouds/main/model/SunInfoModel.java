/*
 * Simple XML mapping of a BODY element holding user and company details as fifteen optional string
 * fields; it is also usable with Java serialization. The root is not strict, so unknown child
 * elements are skipped. Every element is optional, so a missing one leaves its field null. Fields
 * are public and also have get/set accessors, and LittleSunModel holds one as its BODY.
 */
package com.tallevia.etermclouds.main.model;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

@Root(name = "BODY",strict = false)
public class SunInfoModel implements Serializable {
    @Transient
    private static final long serialVersionUID = -802357682595188366L;
    /**
     * Element names are matched case-sensitively, so the XML must use exactly UserId, not userId.
     */
    @Element(name = "UserId",required = false)
    public String UserId;
    @Element(name = "CorpId",required = false)
    public String CorpId;
    @Element(name = "CorpType",required = false)
    public String CorpType;
    @Element(name = "UserType",required = false)
    public String UserType;
    @Element(name = "CorpCenter",required = false)
    public String CorpCenter;
    /**
     * The element and the field keep the name ZONE_ID, including the underscore and capitals.
     */
    @Element(name = "ZONE_ID",required = false)
    public String ZONE_ID;
    @Element(name = "UserTag",required = false)
    public String UserTag;
    @Element(name = "CorpTag",required = false)
    public String CorpTag;
    /**
     * Flag-like values such as IsDelivery and IsCorp stay as raw strings; nothing here converts
     * them to booleans.
     */
    @Element(name = "IsDelivery",required = false)
    public String IsDelivery;
    @Element(name = "IsCorp",required = false)
    public String IsCorp;
    @Element(name = "Mobile",required = false)
    public String Mobile;
    @Element(name = "UserName",required = false)
    public String UserName;
    @Element(name = "CorpCsname",required = false)
    public String CorpCsname;
    /**
     * Serial_no keeps its underscore in the accessors too, which are named getSerial_no and
     * setSerial_no.
     */
    @Element(name = "Serial_no",required = false)
    public String Serial_no;
    /**
     * Unlike the other elements, logoGif starts with a lower-case letter, both in the XML and in
     * the field.
     */
    @Element(name = "logoGif",required = false)
    public String logoGif;

    public String getCorpCenter() {
        return CorpCenter;
    }

    public String getCorpCsname() {
        return CorpCsname;
    }

    public String getCorpId() {
        return CorpId;
    }

    public String getCorpTag() {
        return CorpTag;
    }

    public String getCorpType() {
        return CorpType;
    }

    public String getIsCorp() {
        return IsCorp;
    }

    public String getIsDelivery() {
        return IsDelivery;
    }

    public String getLogoGif() {
        return logoGif;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getSerial_no() {
        return Serial_no;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserTag() {
        return UserTag;
    }

    public String getUserType() {
        return UserType;
    }

    public String getZONE_ID() {
        return ZONE_ID;
    }

    /**
     * Setters assign the public fields directly, so calling a setter has the same effect as
     * assigning the field.
     */
    public void setCorpCenter(String corpCenter) {
        CorpCenter = corpCenter;
    }

    public void setCorpCsname(String corpCsname) {
        CorpCsname = corpCsname;
    }

    public void setCorpId(String corpId) {
        CorpId = corpId;
    }

    public void setCorpTag(String corpTag) {
        CorpTag = corpTag;
    }

    public void setCorpType(String corpType) {
        CorpType = corpType;
    }

    public void setIsCorp(String isCorp) {
        IsCorp = isCorp;
    }

    public void setIsDelivery(String isDelivery) {
        IsDelivery = isDelivery;
    }

    public void setLogoGif(String logoGif) {
        this.logoGif = logoGif;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setSerial_no(String serial_no) {
        Serial_no = serial_no;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserTag(String userTag) {
        UserTag = userTag;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public void setZONE_ID(String ZONE_ID) {
        this.ZONE_ID = ZONE_ID;
    }

    /**
     * Prints all fifteen fields in declaration order with single quotes. A null field shows as
     * 'null', e.g. UserId='null' when the element was missing.
     */
    @Override
    public String toString() {
        return "SunInfo{" +
                "UserId='" + UserId + '\'' +
                ", CorpId='" + CorpId + '\'' +
                ", CorpType='" + CorpType + '\'' +
                ", UserType='" + UserType + '\'' +
                ", CorpCenter='" + CorpCenter + '\'' +
                ", ZONE_ID='" + ZONE_ID + '\'' +
                ", UserTag='" + UserTag + '\'' +
                ", CorpTag='" + CorpTag + '\'' +
                ", IsDelivery='" + IsDelivery + '\'' +
                ", IsCorp='" + IsCorp + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", UserName='" + UserName + '\'' +
                ", CorpCsname='" + CorpCsname + '\'' +
                ", Serial_no='" + Serial_no + '\'' +
                ", logoGif='" + logoGif + '\'' +
                '}';
    }
}
