/*
 * Handles a date chosen in the picker for one field of a NewRuleFragment. It formats the date as
 * yyyy-MM-dd, writes the text to the start or end date view, and sets the same string on the
 * matching observable of the fragment's AtsRuleViewModel. The index given at construction selects
 * the field, so each date field uses its own instance.
 */
package com.tallevia.etermclouds.ats.fragment

import android.annotation.SuppressLint
import android.widget.TextView
import com.tallevia.etermclouds.R
import app.util.Logger
import app.passenger.TicketUtil
import app.ats.rule.AtsRuleViewModel
import java.text.SimpleDateFormat
import java.util.Date

class DatePickedListener internal constructor(
    private val index: Int,
    private val fragment: NewRuleFragment
) : TicketUtil.OnDateSelectListener {
    @SuppressLint("SimpleDateFormat")
    override fun onDateSelected(date: Date) {
        Logger.infoWithCaller(date.toString())
        val format = SimpleDateFormat("yyyy-MM-dd")
        val time = format.format(date)
        // Index 0 is the start date, anything else the end date.
        if (index == 0) {
            fragment.view?.findViewById<TextView>(R.id.ats_new_rule_start)?.text = time
        } else {
            fragment.view?.findViewById<TextView>(R.id.ats_new_rule_end)?.text = time
        }
        // getPresenter must return an AtsRuleViewModel, or this cast throws.
        val viewModel = fragment.getPresenter() as AtsRuleViewModel
        // The index that chose the view also chooses the observable, so the text on screen and the
        // model field stay the same.
        val dateTime = if (index == 0) viewModel.issueStartDate else viewModel.issueEndDate
        dateTime.set(time)
    }
}
