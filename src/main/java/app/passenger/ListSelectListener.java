/*
 * Forwards two callbacks to static methods on TicketDetailFragment. A list-dialog pick goes to the
 * guardian selection handler, and a payment result, cast to Integer, opens the pay type dialog.
 */
package app.passenger;

import com.tallevia.etermclouds.common.widget.CommonListDialog;

import app.payment.ResultCallback;

public final class ListSelectListener implements CommonListDialog.ClickCompleteListener, ResultCallback {
    public final TicketDetailFragment owner;

    public ListSelectListener(TicketDetailFragment ticketDetailFragment, int i) {
        this.owner = ticketDetailFragment;
    }

    @Override // com.tallevia.etermclouds.common.widget.CommonListDialog.ClickCompleteListener
    public void onClick(CommonListDialog.TypeItem param1) {
        TicketDetailFragment.onGuardianSelected(this.owner, param1);
    }

    @Override // app.payment.ResultCallback
    public void onResult(Object obj) {
        // A result that is not an Integer throws ClassCastException; null is passed on as null.
        TicketDetailFragment.showPayTypeDialog(this.owner, (Integer) obj);
    }
}
