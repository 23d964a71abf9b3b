/*
 * Two-tab header that inflates its layout into itself and passes itself to the binding as the tab
 * model, so the layout can read selectedTab and call selectTab. Selecting a tab stores its number
 * first and then notifies the optional listener. setLabels writes the left and right captions
 * straight onto the bound views.
 */
package com.tallevia.etermclouds.qmsg.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField

import app.databinding2.QMsgTabViewBaseBinding

class QMsgTabView : ConstraintLayout {

    private val binding: QMsgTabViewBaseBinding
    /**
     * Starts with tab 1 selected.
     */
    val selectedTab = ObservableField(1)
    var onTabSelectedListener: ((Int) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = QMsgTabViewBaseBinding.inflate(LayoutInflater.from(context), this, true)
        binding.setTabModel(this)
    }

    fun selectTab(tab: Int) {
        selectedTab.set(tab)
        // Fires on every call, even when the same tab is chosen again.
        onTabSelectedListener?.invoke(tab)
    }

    fun setLabels(left: String, right: String) {
        binding.leftTab.setText(left)
        binding.rightTab.setText(right)
    }
}
