/*
 * Formats the picked date as four-digit year, month and day joined by dashes, and shows it in the
 * fragment's extraLabel when the binding exists.
 */
package app.passenger

import app.databinding2.TicketPassengerBinding
import java.text.SimpleDateFormat
import java.util.Date

class ValidDateSelectListener(private val fragment: PassengerEditFragment) :
    TicketUtil.OnDateSelectListener {
    override fun onDateSelected(options1: Date) {
        val now = SimpleDateFormat("yyyy-MM-dd").format(options1)
        (fragment.currentBinding() as TicketPassengerBinding?)?.extraLabel?.text = now
    }
}
