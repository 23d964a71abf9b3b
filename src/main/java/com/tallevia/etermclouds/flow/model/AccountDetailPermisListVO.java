/*
 * Holds one permission entry for an account detail: its id, display name and a checked flag;
 * AccountDetailVO carries a list of these in its permisList field.
 */
package com.tallevia.etermclouds.flow.model;

import com.tallevia.etermclouds.common.model.BaseVO;

public class AccountDetailPermisListVO extends BaseVO {

    /**
     * Integer rather than int, so an unset flag stays null instead of reading as zero.
     */
    private Integer isChecked;
    private String name;
    private String permissionid;
    public Integer getIsChecked() {
        return isChecked;
    }

    public String getName() {
        return name;
    }

    public String getPermissionid() {
        return permissionid;
    }

    public void setIsChecked(Integer isChecked) {
        this.isChecked = isChecked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermissionid(String permissionid) {
        this.permissionid = permissionid;
    }
}
