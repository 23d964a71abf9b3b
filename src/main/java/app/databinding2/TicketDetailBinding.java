/*
 * Binds a ticket detail screen that has no data variables; it only locates its views and hands
 * them to TicketLayoutBinding. The id map places twelve views found by id in slots 1 to 12, and
 * slot 0 holds the NestedScrollView root. A binding pass only clears the single all bit set by
 * invalidateAll, so hasPendingBindings turns false after the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.tallevia.etermclouds.R;

public class TicketDetailBinding extends TicketLayoutBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ticket_layot_go, 1);
        viewIdMap.put(R.id.tv_ticket_type, 2);
        viewIdMap.put(R.id.tv_ticket_back_img, 3);
        viewIdMap.put(R.id.takeoffdate, 4);
        viewIdMap.put(R.id.gotime, 5);
        viewIdMap.put(R.id.ticket_go_info, 6);
        viewIdMap.put(R.id.ticket_layot_return, 7);
        viewIdMap.put(R.id.go, 8);
        viewIdMap.put(R.id.tv_ticket_type_return, 9);
        viewIdMap.put(R.id.r_takeoffdate, 10);
        viewIdMap.put(R.id.returntime, 11);
        viewIdMap.put(R.id.tikcet_return_info, 12);
    }


    public TicketDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots cover the root in slot 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private TicketDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the id map. For example, slot 8 (R.id.go) fills the first
        // view parameter, and slot 3, the back image, fills the ImageView parameter.
        super(bindingComponent,  root, 0, (LinearLayout) bindings[8], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[1], (LinearLayout) bindings[7], (LinearLayout) bindings[12], (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[9]);
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views, so clearing the bits under the lock is all a
        // pass does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks a pass as pending; executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
}
