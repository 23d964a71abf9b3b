package com.tallevia.etermclouds.common.http;

import com.tallevia.etermclouds.common.model.BaseOperationResponse;

/**
 * A server answer other than "1000", as RxHttpUtils.handleResult passes it on: the message is the
 * text shown, or the code that observers match ("1001", "1036" ...).
 */
public class RxHttpException extends RuntimeException {
    private final int code;

    public RxHttpException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public RxHttpException(int code, String msg, BaseOperationResponse response) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
