/*
 * Serializable country entry holding a Chinese name, a code, a pinyin name and a code
 * abbreviation, plus showLetter and selected flags. Implementing Serializable lets the object go
 * into an Intent or Bundle as it is.
 */
package model;

import java.io.Serializable;

/**
 * A country of gcp.db's T_GBC_COUNTRY (DBManager, nationality list); posted to the passenger form when picked.
 */
public class CountryItem implements Serializable {
    private int id;
    private String countryNameCn;
    private String countryCode;
    private String countryNamePinyin;
    private String countryCodeAbbr;
    /**
     * Primitive booleans default to false, so a new item starts with no letter shown and not
     * selected.
     */
    private boolean showLetter;
    /**
     * Defaults to false; this class offers only the getter for it.
     */
    private boolean selected;

    public void setId(int id) {
        this.id = id;
    }

    public String getCountryNameCn() {
        return countryNameCn;
    }

    public void setCountryNameCn(String countryNameCn) {
        this.countryNameCn = countryNameCn;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryNamePinyin() {
        return countryNamePinyin;
    }

    public void setCountryNamePinyin(String countryNamePinyin) {
        this.countryNamePinyin = countryNamePinyin;
    }

    public String getCountryCodeAbbr() {
        return countryCodeAbbr;
    }

    public void setCountryCodeAbbr(String countryCodeAbbr) {
        this.countryCodeAbbr = countryCodeAbbr;
    }

    public boolean isShowLetter() {
        return showLetter;
    }

    public void setShowLetter(boolean showLetter) {
        this.showLetter = showLetter;
    }

    public boolean isSelected() {
        return selected;
    }
}
