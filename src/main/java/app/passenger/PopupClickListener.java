/*
 * Click handler for views inside a popup built around two radio buttons. It holds both radio
 * buttons, the popup and the result callback, and on each click hands all of them, plus the
 * clicked view, to one of four static TicketUtil handlers picked by type code.
 */
package app.passenger;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import app.payment.ResultCallback;

public final class PopupClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 2 each pick their own handler. Code 3 and any other value pick the last one.
     */
    public final int type;
    public final TicketUtil owner;
    public final RadioButton firstButton;
    public final RadioButton secondButton;
    public final PopupWindow popup;
    public final ResultCallback listener;

    /**
     * The last parameter is the type code. The other arguments are stored as given and shared by
     * every click on this instance.
     */
    public PopupClickListener(TicketUtil obj, RadioButton firstRadio, RadioButton secondRadio, PopupWindow popup, ResultCallback listener, int i) {
        this.type = i;
        this.owner = obj;
        this.firstButton = firstRadio;
        this.secondButton = secondRadio;
        this.popup = popup;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                TicketUtil.onAlipayClick(this.owner, this.firstButton, this.secondButton, this.popup, this.listener, v);
                return;
            case 1:
                TicketUtil.onAlipayIconClick(this.owner, this.firstButton, this.secondButton, this.popup, this.listener, v);
                return;
            case 2:
                TicketUtil.onDoveClick(this.owner, this.firstButton, this.secondButton, this.popup, this.listener, v);
                return;
            default:
                TicketUtil.onDoveIconClick(this.owner, this.firstButton, this.secondButton, this.popup, this.listener, v);
                return;
        }
    }
}
