/*
 * Read-only result of one refund entry: a name, whether it succeeded, and a reason. The class
 * offers getters only.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.common.model.BaseVO;

/**
 * 退票结果
 */
public class RetTktStatus extends BaseVO {
    private String name;
    private boolean success;
    private String reason;

    public String getName() {
        return name;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getReason() {
        return reason;
    }
}
