/*
 * Binding for the ticket fare layout, which has no variables or expressions. It finds the ticket
 * layout, cabin and fare views by id, hands them to the base class, and keeps a single dirty bit
 * that executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.tallevia.etermclouds.R;

public class TicketFareBinding extends TicketFareBaseBinding  {

    /**
     * The ids map to slots 1, 2 and 3 of a four-slot array, with slot 0 holding the root
     * LinearLayout. The base constructor takes them in cabin, fare, layout order, so it receives
     * slots 2, 3 and 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ticket_layout, 1);
        sViewsWithIds.put(R.id.cabin, 2);
        sViewsWithIds.put(R.id.fare, 3);
    }
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }


    public TicketFareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TicketFareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only clears the bit set by invalidateAll, so hasPendingBindings turns false after the
        // first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
