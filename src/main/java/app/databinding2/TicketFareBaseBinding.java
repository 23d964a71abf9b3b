/*
 * Abstract base for a ticket fare layout binding. It exposes the cabin text, fare text and ticket
 * layout as public final fields, set once by the constructor, and has no variables of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TicketFareBaseBinding extends ViewDataBinding {

    public final TextView cabin;

    public final TextView fare;

    public final LinearLayout ticketLayout;

    protected TicketFareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView cabin
        ,TextView fare
        ,LinearLayout ticketLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.cabin = cabin;
        this.fare = fare;
        this.ticketLayout = ticketLayout;
	}

}
