/*
 * Pending queue message row. timeLeft and select are observable fields, so a data-bound row
 * redraws when the countdown text or the selection changes. They start as empty text and false.
 */
package com.tallevia.etermclouds.qmsg.model

import androidx.databinding.ObservableField

/**
 * 待处理Q消息实体类
 */
class QItem {
    var content : String? = null
    var id : String? = null
    var qType : String? = null
    var createTime : String? = null
    var userId : String? = null
    var queueType : String? = null
    var segment : String? = null
    var locContent : String? = null
    var longTime : Long? = null
    var primitiveQueueType : String? = null
    var timeLeft : ObservableField<String> = ObservableField("")
    var select : ObservableField<Boolean> = ObservableField(false)
}
