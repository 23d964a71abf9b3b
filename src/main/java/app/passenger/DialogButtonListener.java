/*
 * Button handler for CommonNormalDialogFragment dialogs in the ticket and order detail screens
 * that carries an int position along with the dialog. Each constructor fixes the type code, and a
 * click is forwarded to the matching screen's pay handler with that position and the clicked view.
 */
package app.passenger;

import android.view.View;

import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.order.OrderDetailFragment;

public final class DialogButtonListener
        implements CommonNormalDialogFragment.IOnDialogButtonClickListener {
    public final
    int type;
    public final
    Object owner;
    public final CommonNormalDialogFragment dialog;
    /**
     * Passed to the handler unchanged; this class never checks its range.
     */
    public final int position;

    public DialogButtonListener(
            OrderDetailFragment orderDetailFragment,
            CommonNormalDialogFragment commonNormalDialogFragment,
            int i) {
        this.type = 1;
        this.owner = orderDetailFragment;
        this.dialog = commonNormalDialogFragment;
        this.position = i;
    }

    public DialogButtonListener(
            TicketDetailFragment ticketDetailFragment,
            int i,
            CommonNormalDialogFragment commonNormalDialogFragment) {
        this.type = 0;
        this.owner = ticketDetailFragment;
        this.position = i;
        this.dialog = commonNormalDialogFragment;
    }

    @Override
    // com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment.IOnDialogButtonClickListener
    public final void onDialogButtonClick(View view) {
        // The argument order differs: the ticket handler takes the position first, while the order
        // handler takes the dialog first. Any code other than 0 goes to the order handler, though
        // constructors only ever set 1.
        switch (this.type) {
            case 0:
                ((TicketDetailFragment) this.owner).confirmPayOrder(this.position, this.dialog, view);
                return;
            default:
                OrderDetailFragment.onPayDialogButtonClick(
                        (OrderDetailFragment) this.owner, this.dialog, this.position, view);
                return;
        }
    }
}
