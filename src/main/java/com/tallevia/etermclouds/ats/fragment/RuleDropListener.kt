/*
 * Sends a choice from a VRCDropListView to the NewRuleFragment handler that matches the numeric
 * type given at construction, so each drop list gets its own instance. For a single choice the
 * list is always dismissed first. A non-empty item is then forwarded, while an empty or null item
 * clears the QTE field (type 1) or the DFSQ field (type 2) and does nothing for other types.
 * Multi-select confirmation is handled only for type 0, passenger types.
 */
package com.tallevia.etermclouds.ats.fragment

import android.text.TextUtils
import android.widget.TextView
import com.tallevia.etermclouds.R
import com.tallevia.mrt.vrc.dialog.VRCDropListView

class RuleDropListener internal constructor(
    private val fragment: NewRuleFragment,
    private val type: Int
) : VRCDropListView.SelectionListener {
    override fun onItemSelected(item: VRCDropListView.ListItem?) {
        fragment.getDropListView().dismiss()
        // TextUtils.isEmpty is true for null text, so a null item takes the clearing branch.
        if (!TextUtils.isEmpty(item?.text)) {
            when (type) {
                1 ->
                    fragment.onQteItemSelected(item)
                2 ->
                    fragment.onDfsItemSelected(item)
                3 ->
                    fragment.onEiItemSelected(item)
                4 ->
                    fragment.onEiByoItemSelected(item)
                5 ->
                    fragment.onTcItemSelected(item)
                6 ->
                    fragment.onFpItemSelected(item)
                7 ->
                    fragment.onPayItemSelected(item)
                8 ->
                    fragment.onRrItemSelected(item)
                9 ->
                    fragment.onTicketRateItemSelected(item)
                10 ->
                    fragment.onIssueTimeItemSelected(item)
            }
        } else {
            when (type) {
                1 ->
                    fragment.view?.findViewById<TextView>(R.id.ats_new_rule_qte)!!.text = ""
                2 ->
                    fragment.view?.findViewById<TextView>(R.id.ats_new_rule_dfsq)!!.text = ""
            }
        }
    }

    override fun onConfirm(selectedItems: MutableList<VRCDropListView.ListItem>?) {
        // For any type other than 0, confirm does nothing and the list stays open.
        when (type) {
            0 -> {
                fragment.getDropListView().dismiss()
                fragment.onPassengerTypeSelected(selectedItems)
            }
        }
    }
}
