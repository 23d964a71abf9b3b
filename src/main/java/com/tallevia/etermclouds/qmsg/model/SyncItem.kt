/*
 * Model pairing a queue type with a count, plus a selection flag.
 */
package com.tallevia.etermclouds.qmsg.model

import androidx.databinding.ObservableBoolean

import com.tallevia.etermclouds.common.model.BaseVO

class SyncItem : BaseVO() {
    var queueType: String? = null
    var count: Int? = null
    /**
     * An observable flag so bound views can follow selection changes; it starts unselected.
     */
    var choose = ObservableBoolean(false)
}
