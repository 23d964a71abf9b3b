/*
 * Handles actions on rows of TicketDetailFragment's passenger list. Each action hides the keyboard
 * and looks up the PassengerVO at the given position in the model's mTicketPassenger. A row
 * selection opens the delete confirmation dialog. An edit request loads guardian data for that
 * passenger and shows the guardian dialog. A delete request replaces the screen with
 * PassengerEditFragment for that passenger and the model's mTakeoffDate.
 */
package app.passenger

import app.ticket.adapter.PassengerListAdapter
import app.util.KeyboardUtils
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.chunqiu.bean.PassengerVO
import com.tallevia.etermclouds.chunqiu.model.TicketDetailedModel
import com.tallevia.etermclouds.main.MainActivity

/**
 * 乘机人列表操作接口
 */
class PassengerItemListener(private val activity: MainActivity, private val fragment: TicketDetailFragment) : PassengerListAdapter.PassengerActionListener {

    override fun onItemSelected(position: Int) {
        KeyboardUtils.hideKeyboard(fragment.mainActivity)
        val deleteList = (fragment.getModel() as TicketDetailedModel).mTicketPassenger
        // Throws if mTicketPassenger is null or the position is out of range. The same holds in
        // the other two handlers.
        val passengerVO = deleteList!![position] as PassengerVO
        fragment.showDeletePassengerDialog(passengerVO)
    }

    override fun onEditRequested(position: Int) {
        KeyboardUtils.hideKeyboard(activity)
        val ticketPassengers = (fragment.getModel() as TicketDetailedModel).mTicketPassenger
        val passengerVO = ticketPassengers!![position] as PassengerVO
        // Stored first because initGuardianData is given this field, and it must fill
        // mGuardianData before the dialog is built and loaded.
        fragment.selectedPassenger = passengerVO
        (fragment.getModel() as TicketDetailedModel).initGuardianData(fragment.selectedPassenger)
        fragment.createGuardianDialog()
        // Both steps are skipped if createGuardianDialog produced no dialog.
        if (fragment.guardianDialog != null) {
            fragment.guardianDialog!!.initListViewData((fragment.getModel() as TicketDetailedModel).mGuardianData)
        }
        if (fragment.guardianDialog != null) {
            fragment.guardianDialog!!.show()
        }
    }

    override fun onDeleteRequested(position: Int) {
        KeyboardUtils.hideKeyboard(activity)
        val passengerList = (fragment.getModel() as TicketDetailedModel).mTicketPassenger
        val passengerVO = passengerList!![position] as PassengerVO
        activity.replaceFragment(PassengerEditFragment.newInstance(passengerVO, (fragment.getModel() as TicketDetailedModel).mTakeoffDate), R.id.main_content, false);
    }
}
