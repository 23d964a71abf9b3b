/*
 * Collects search criteria for the rule list: a rule name, a second text field that is passed on
 * as the airline argument, and an open/closed state picked with two independently toggled buttons.
 * Pressing search hands the trimmed values to the listener that the list screen sets before
 * showing this fragment, then leaves this screen.
 */
package com.tallevia.etermclouds.ats.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseDrawerFragment

class RuleSearchFragment : BaseDrawerFragment() {

    var listener: RulesListFragment.RuleSearchListener? = null
    /**
     * Toggled by the open button and combined with stateClosed when search is pressed: open only
     * gives "ON", closed only gives "OFF", and both or neither give an empty string.
     */
    private var stateOpen: Boolean = false
    private var stateClosed: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTitleBar.setTitle(getString(R.string.ast_rule_search))
        requireView().findViewById<TextView>(R.id.ats_search)?.setOnClickListener {
            listener?.let {
                // A state filter applies only when exactly one of the two states is selected
                listener?.onFilterSubmit(getView()?.findViewById<EditText>(R.id.ats_rule_name)?.text.toString().trim(),
                    getView()?.findViewById<EditText>(R.id.ats_rule_filght)?.text.toString().trim(),
                    if (stateOpen && stateClosed || !stateOpen && !stateClosed) "" else if (stateOpen) "ON" else if (stateClosed) "OFF" else "")
            }
            // Runs whether or not a listener is set, so search always leaves this screen, and it
            // runs after the filters have been handed over.
            activity?.onBackPressed()
        }
        requireView().findViewById<RadioButton>(R.id.ats_state_open)?.setOnClickListener {
            // Flipping the flag and then setting isChecked from it lets a second click uncheck the
            // button, which a plain RadioButton click does not do.
            stateOpen = !stateOpen
            requireView().findViewById<RadioButton>(R.id.ats_state_open).isChecked = stateOpen
        }
        requireView().findViewById<RadioButton>(R.id.ats_state_close)?.setOnClickListener {
            stateClosed = !stateClosed
            requireView().findViewById<RadioButton>(R.id.ats_state_close).isChecked = stateClosed
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_search_rule
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }
}
