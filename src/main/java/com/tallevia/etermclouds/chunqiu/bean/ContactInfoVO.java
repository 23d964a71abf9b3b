/*
 * Holds a contact's name, e-mail address and phone number on top of BaseVO; each has a getter, and
 * name and phone also have setters.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.common.model.BaseVO;

/**
 * 联系人
 */
public class ContactInfoVO extends BaseVO {
    private String name;
    private String email;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
