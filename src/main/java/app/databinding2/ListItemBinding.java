/*
 * Binds a layout made of a single LinearLayout with no expressions. It accepts a QMsgViewModel
 * variable but binds nothing, so a rebind only clears the pending flag.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;

import qmsg.QMsgViewModel;

public class ListItemBinding extends BaseDataBinding {

    private long dirtyFlags = -1;

    public ListItemBinding(DataBindingComponent components, View root) {
        this(components, root, ViewDataBinding.mapBindings(components, root, 1, null, null));
    }

    private ListItemBinding(DataBindingComponent components, View root, Object[] materials) {
        super(components, root, 0, 0);
        ((LinearLayout) materials[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the only flag this class sets; it just marks that a rebind is pending.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning true for id 9 and false for any other id tells the caller whether this layout
        // declares the variable.
        if(9 == variableId) {
            // Only type-checked; nothing in this layout is bound to it
            QMsgViewModel model = (QMsgViewModel) variable;
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }
}
