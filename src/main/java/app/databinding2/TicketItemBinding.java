/*
 * Binding for an item layout with one tagged root LinearLayout and nothing else bound; its only
 * state is a dirty-flag mask that marks a pending pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;

import qmsg.HistoryQueueViewModel;

@SuppressWarnings("unchecked")
public class TicketItemBinding extends SingleRootBaseBinding {


    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 0x2; executeBindings resets it
     * to 0, which is what hasPendingBindings reports.
     */
    private long dirtyFlags = -1;

    public TicketItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot holds the root LinearLayout, whose tag is cleared once it is captured.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private TicketItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 0);
        ((LinearLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 returns true and any other id false; a wrong type throws ClassCastException.
        if (9 == variableId) {
            HistoryQueueViewModel itemViewModel = (HistoryQueueViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Always false, since no observable is registered, so no field change ever schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
