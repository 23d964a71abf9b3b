/*
 * Receives a date picked for PassengerEditFragment and logs it. It then writes the date as
 * yyyy-MM-dd text into statusLabel of the fragment's current binding, doing nothing when that
 * binding is null.
 */
package app.passenger

import app.util.Logger
import app.databinding2.TicketPassengerBinding
import java.text.SimpleDateFormat
import java.util.Date

class DateSelectListener (private val fragment: PassengerEditFragment): TicketUtil.OnDateSelectListener {
    override fun onDateSelected(date:Date) {
        Logger.errorWithCaller(date.toString())
        var sdf = SimpleDateFormat("yyyy-MM-dd")
        var dateS = sdf.format(date)
        (fragment.currentBinding() as TicketPassengerBinding?)?.statusLabel?.setText(dateS)
    }
}
