/*
 * Abstract base for a ticket detail binding. It holds the flight number, price, seat, time and
 * total text views, the layouts, the divider and the passenger RecyclerView, plus the
 * TicketDetailedModel that subclasses set through setTicketDetailed. getTicketDetailed returns
 * whatever a subclass last stored in the protected field.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.chunqiu.model.TicketDetailedModel;

public abstract class TicketDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView flightNoText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView seatText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final RecyclerView passengerList;

    @NonNull
    public final TextView totalText;

    protected TicketDetailedModel ticketDetailed;

    /**
     * Arguments are positional. detailLayout receives the itemRitLayout argument, and each other
     * stored field takes the argument of the same name, so passing views in another order binds
     * the wrong ones.
     */
    protected TicketDetailBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, TextView flightNoText, TextView priceText, TextView itemRitInfoSpec, TextView itemTaxInfoSpec, TextView itemOtherLabel, LinearLayout itemRitLayout, View divider, LinearLayout infoLayout, TextView seatText, TextView timeText, RelativeLayout rootLayout, LinearLayout itemTaxLayout, RelativeLayout itemOtherLayout, RecyclerView passengerList, TextView totalText, TextView allTaxText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flightNoText = flightNoText;
        this.priceText = priceText;
        this.detailLayout = itemRitLayout;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.seatText = seatText;
        this.timeText = timeText;
        this.rootLayout = rootLayout;
        this.passengerList = passengerList;
        this.totalText = totalText;

    }

    /**
     * Returns null until a subclass stores a model.
     */
    public TicketDetailedModel getTicketDetailed() {
        return ticketDetailed;
    }

    public abstract void setTicketDetailed( TicketDetailedModel ticketDetailed);

}
