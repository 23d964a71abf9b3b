/*
 * Abstract data-binding base for a ticket list screen. The constructor keeps the date, departure
 * and arrival texts, the bar, the flight RecyclerView and the left title image as public final
 * fields. A subclass supplies the TicketListModel through setTicketListModel, and
 * getTicketListModel reads it back.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.chunqiu.model.TicketListModel;

public abstract class TicketListBaseBinding extends ViewDataBinding {

    public final TextView ticketDateText;

    public final TextView departureText;

    public final LinearLayout ticketListBar;

    public final RecyclerView ticketGoList;

    public final TextView arrivalText;

    public final ImageView titleLeftImage;

    /**
     * Protected so the subclass can assign it in setTicketListModel; it stays null until then.
     */
    protected TicketListModel ticketListModel;

    protected TicketListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                    TextView ticketDateText, TextView departureText, LinearLayout ticketListBar, RecyclerView ticketGoList,
                                    TextView arrivalText, ImageView ticketType, ImageView titleLeftImage,
                                    ImageView titleRightImage) {
        super(bindingComponent, root, localFieldCount);
        this.ticketDateText = ticketDateText;
        this.departureText = departureText;
        this.ticketListBar = ticketListBar;
        this.ticketGoList = ticketGoList;
        this.arrivalText = arrivalText;
        this.titleLeftImage = titleLeftImage;
    }

    public abstract void setTicketListModel(TicketListModel ticketListModel);

    /**
     * Returns the model last stored, or null if none has been stored.
     */
    public TicketListModel getTicketListModel() {
        return ticketListModel;
    }
}
