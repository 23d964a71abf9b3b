/*
 * Request carrying the message alert configuration as a single string alongside the base fields.
 */
package com.tallevia.etermclouds.main.model;

public class PushRequestModel extends BaseReq {

    //消息提醒配置
    private String messageConfigList;

    public String getMessageConfigList() {
        return messageConfigList;
    }

    public void setMessageConfigList(String messageConfigList) {
        this.messageConfigList = messageConfigList;
    }
}
