/*
 * Binds a TicketListModel to a ticket list screen. The date, departure and arrival texts come from
 * three observable string fields, and the flight RecyclerView receives the model's observable list
 * through AuthItemBindingAdapter.setItems. Each of the four observables is registered under a
 * local id from 0 to 3 and marks one dirty bit, while setTicketListModel and invalidateAll set
 * bits that every group mask includes. executeBindings takes and clears the flags under the lock
 * and rewrites only the matching views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import adapter.AuthItemBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.chunqiu.bean.FlightsVO;
import com.tallevia.etermclouds.chunqiu.model.TicketListModel;

public class TicketListBinding extends TicketListBaseBinding  {

    /**
     * Gives the four views without binding expressions slots 5 to 8 in the mapBindings array; slot
     * 0 is the root LinearLayout and slots 1 to 4 are the bound views.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bits: 0x1 date, 0x2 arrival, 0x4 departure, 0x8 flight list, 0x10 model replaced and 0x20
     * full invalidate. The value is -1 until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.ticket_list_bar, 5);
        viewIds.put(R.id.title_bar_left_image_view, 6);
        viewIds.put(R.id.ticket_type, 7);
        viewIds.put(R.id.title_bar_right_image_view, 8);
    }

    public TicketListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots in total: 0 to 4 for the root and the bound views, and 5 to 8 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private TicketListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // 4 is the number of observables this binding can watch, matching ids 0 to 3 in
        // onFieldChange. The arguments follow the base constructor's order: date, departure, bar,
        // list, arrival, type, then the left and right images.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.ticketDateText.setTag(null);
        this.departureText.setTag(null);
        this.ticketGoList.setTag(null);
        this.arrivalText.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the root view be mapped
        // back to its binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * The local id names which model observable changed; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTicketListModelMTicketDate((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTicketListModelArrival((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTicketListModelDeparture((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeTicketListModelMTicketGoList((androidx.databinding.ObservableList<FlightsVO>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (fieldId 0) dirties the date; the three handlers below do the same
     * with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeTicketListModelMTicketDate(androidx.databinding.ObservableField<String> TicketListModelMTicketDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketListModelArrival(androidx.databinding.ObservableField<String> TicketListModelArrival, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketListModelDeparture(androidx.databinding.ObservableField<String> TicketListModelDeparture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change report with fieldId 0 from the registered list marks the list group, so
     * executeBindings hands the list to setItems again.
     */
    private boolean onChangeTicketListModelMTicketGoList(androidx.databinding.ObservableList<FlightsVO> TicketListModelMTicketGoList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x20, which every group mask (0x31, 0x32, 0x34, 0x38) contains, so this
            // one bit refreshes all four views.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 22 is accepted, and the value is cast to TicketListModel; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setTicketListModel((TicketListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x10 is also in every group mask, so a new model rereads and re-registers all four
     * observables. A null model clears the texts and passes a null list.
     */
    @Override
    public void setTicketListModel(TicketListModel ticketListModel) {
        this.ticketListModel = ticketListModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    /**
     * Snapshots and clears the flags under the lock before any reads, so changes that arrive
     * during the pass schedule a new one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketListModel ticketListModel = this.ticketListModel;
        String ticketDate;
        String arrival;
        String departure;
        androidx.databinding.ObservableList<FlightsVO> ticketListModelMTicketGoList;

        // 0x3f covers bits 0 to 5. When none is set every value stays null and no view is touched,
        // because each setter below uses a mask inside 0x3f.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: when only the date field changes, the flags are 0x1, and only mask 0x31
            // matches, so just ticketDateText is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<String> ticketListModelMTicketDate;
                if (ticketListModel != null) {
                    // read ticketListModel.mTicketDate
                    ticketListModelMTicketDate = ticketListModel.getMTicketDate();
                } else {
                    ticketListModelMTicketDate = null;
                }
                // Points the id-0 listener at the current date field so later changes are heard; a
                // null field drops the registration.
                updateRegistration(0, ticketListModelMTicketDate);
                if (ticketListModelMTicketDate != null) {
                    ticketDate = ticketListModelMTicketDate.get();
                } else {
                    ticketDate = null;
                }
            } else {
                ticketDate = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableField<String> ticketListModelArrival;
                if (ticketListModel != null) {
                    // read ticketListModel.mArrival
                    ticketListModelArrival = ticketListModel.getMArrival();
                } else {
                    ticketListModelArrival = null;
                }
                updateRegistration(1, ticketListModelArrival);
                if (ticketListModelArrival != null) {
                    arrival = ticketListModelArrival.get();
                } else {
                    arrival = null;
                }
            } else {
                arrival = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField<String> ticketListModelDeparture;
                if (ticketListModel != null) {
                    // read ticketListModel.mDeparture
                    ticketListModelDeparture = ticketListModel.getMDeparture();
                } else {
                    ticketListModelDeparture = null;
                }
                updateRegistration(2, ticketListModelDeparture);
                if (ticketListModelDeparture != null) {
                    departure = ticketListModelDeparture.get();
                } else {
                    departure = null;
                }
            } else {
                departure = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (ticketListModel != null) {
                    // read ticketListModel.mTicketGoList
                    ticketListModelMTicketGoList = ticketListModel.getMTicketGoList();
                } else {
                    ticketListModelMTicketGoList = null;
                }
                // The list is only registered and passed on; its contents are not read here.
                updateRegistration(3, ticketListModelMTicketGoList);
            } else {
                ticketListModelMTicketGoList = null;
            }
        } else {
            ticketListModelMTicketGoList = null;
            ticketDate = null;
            arrival = null;
            departure = null;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.ticketDateText, ticketDate);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.departureText, departure);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Receives null when there is no model.
            AuthItemBindingAdapter.setItems(this.ticketGoList, ticketListModelMTicketGoList);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.arrivalText, arrival);
        }
    }
}
