/*
 * Abstract base for ticket layout bindings that receives the ticket views from a subclass
 * constructor. Only the binding component, the root view and the observed field count are passed
 * on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TicketLayoutBinding extends ViewDataBinding {
    protected TicketLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout go, TextView gotime, TextView rTakeoffdate, TextView returntime, TextView takeoffdate, LinearLayout ticketGoInfo, LinearLayout ticketLayotGo, LinearLayout ticketLayotReturn, LinearLayout tiketReturnInfo, ImageView tvTicketBackImg, TextView tvTicketType, TextView tvTicketTypeReturn) {
        super(bindingComponent, root, localFieldCount);
    }
}
