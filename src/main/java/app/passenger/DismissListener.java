/*
 * When a PopupWindow owned by TicketDetailFragment closes, calls one of two static window-alpha
 * restore methods on the fragment, chosen by type code.
 */
package app.passenger;

import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final int type;
    public final TicketDetailFragment owner;

    public DismissListener(TicketDetailFragment ticketDetailFragment, int i) {
        this.type = i;
        this.owner = ticketDetailFragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // Code 0 picks the first method. Every other code, not only 1, picks the second.
        switch (this.type) {
            case 0:
                TicketDetailFragment.restoreWindowAlpha(this.owner);
                return;
            default:
                TicketDetailFragment.restoreWindowAlphaOnDismiss(this.owner);
                return;
        }
    }
}
