package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the ticket fare layout binding. The subclass supplies the cabin, fare and layout views
 * it finds by id.
 */
public abstract class TicketFareBaseBinding extends ViewDataBinding {

    protected TicketFareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView cabin
        ,TextView fare
        ,LinearLayout ticketLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
	}

}
