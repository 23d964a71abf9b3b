/*
 * Request model on BaseReq that adds a struct flag; the flag is transient, so Java serialization
 * leaves it out.
 */
package com.tallevia.etermclouds.main.model;

/**
 * serialVersionUID不要删除
 */

public class TYStructRequestModel extends BaseReq {

    private static final long serialVersionUID = -8410243232023473695L;
    private transient boolean isStruct;

    public boolean isStruct() {
        return isStruct;
    }

    public void setStruct(boolean struct) {
        isStruct = struct;
    }
}
