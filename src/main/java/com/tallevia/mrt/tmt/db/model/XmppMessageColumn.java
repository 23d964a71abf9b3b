/*
 * Defines the column names of a table of pushed XMPP messages as string constants, each equal to
 * its own identifier; implementing BaseColumns adds the standard _ID and _COUNT names, so queries
 * can name every column through this one class.
 */
package com.tallevia.mrt.tmt.db.model;

import android.provider.BaseColumns;

/**
 * Xmpp消息列 <br>
 */
public class XmppMessageColumn implements BaseColumns {
    /*
     * 推送代码
     */
    public static final String PUSH_CODE = "PUSH_CODE";
    /*
     * 推送标题
     */
    public static final String PUSH_TITLE = "PUSH_TITLE";
    /*
     * 推送内容
     */
    public static final String PUSH_BODY = "PUSH_BODY";
    /*
     * 推送时间
     */
    public static final String MESSAGE_DATE = "MESSAGE_DATE";
    /*
     * PUSH信息状态
     */
    public static final String MESSAGE_STATE = "MESSAGE_STATE";
    /*
     * 查询条件
     */
    public static final String PUSH_QUERY_CONDITIONS = "PUSH_QUERY_CONDITIONS";
    /*
     * 备注
     */
    public static final String MESSAGE_REMARK = "MESSAGE_REMARK";
    /*
     * 包ID
     */
    public static final String PACKET_ID = "PACKET_ID";
    /*
     * 归属的用户名
     */
    public static final String BELONG_USER_NAME = "BELONG_USER_NAME";

    /**
     * Private so the class is never instantiated.
     */
    private XmppMessageColumn() {
    }

}
