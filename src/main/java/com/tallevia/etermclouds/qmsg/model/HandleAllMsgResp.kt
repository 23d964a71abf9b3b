/*
 * Selectable queue entry; choose is observable, so bound views follow each toggle.
 */
package com.tallevia.etermclouds.qmsg.model

import androidx.databinding.ObservableBoolean

/**
 * 待处理队列实体类
 */
class HandleAllMsgResp {
    var queueType : String? = null
    var choose : ObservableBoolean = ObservableBoolean(false)
}
