package com.tallevia.etermclouds.qmsg.model

import androidx.databinding.ObservableBoolean

/**
 * 队列及消息数量实体类
 */
class MsgInfo {
    /**
     * 队列类型
     */
    var queueType : String? = null
    /**
     * 消息数量
     */
    var count : Int? = null
    /**
     * 当前队列是否修改
     */
    var choose : ObservableBoolean = ObservableBoolean(false)
    /**
     * 是否订阅
     */
    var ifSubscribe : Int? = null
}
