package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.common.model.BaseVO;

/**
 * 支付结果: url to sign the payment, empty when paid
 */
public class PayRespone extends BaseVO {
    private String url;

    public String getUrl() {
        return url;
    }
}
