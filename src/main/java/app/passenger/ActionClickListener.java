/*
 * Routes a click to one of seven static handlers on TicketDetailFragment, chosen by the type code
 * given at construction. The fragment and the clicked view are passed through unchanged.
 */
package app.passenger;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final TicketDetailFragment owner;

    public ActionClickListener(TicketDetailFragment ticketDetailFragment, int i) {
        this.type = i;
        this.owner = ticketDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 5 each have their own handler. Any other value, negative or larger, falls to
        // the regulations handler, so an unknown code never throws here.
        switch (this.type) {
            case 0:
                TicketDetailFragment.onBottomButtonClick(this.owner, view);
                return;
            case 1:
                TicketDetailFragment.showFareInfoPopup(this.owner, view);
                return;
            case 2:
                TicketDetailFragment.openTimeDetail(this.owner, view);
                return;
            case 3:
                TicketDetailFragment.showPaymentPopup(this.owner, view);
                return;
            case 4:
                TicketDetailFragment.onDetailToggleClick(this.owner, view);
                return;
            case 5:
                TicketDetailFragment.onActionClick(this.owner, view);
                return;
            default:
                TicketDetailFragment.onRegulationsClick(this.owner, view);
                return;
        }
    }
}
