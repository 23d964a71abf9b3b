/*
 * Binding for a layout whose only mapped view is its ConstraintLayout root and which has no bound
 * values. It accepts variable id 9 as a QMsgViewModel, and its executeBindings only clears the
 * pending flags.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;

import qmsg.QMsgViewModel;

public class ConstraintBinding extends BaseDataBinding {

    private long dirtyFlags = -1L;

    public ConstraintBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] fieldBindings) {
        super(bindingComponent, root, 0, 2);
        ((ConstraintLayout) fieldBindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int fieldId, Object arg) {
        boolean handle = false;
        // Returning true only for id 9 tells the caller the variable belongs to this layout; any
        // other id returns false.
        if (9 == fieldId) {
            QMsgViewModel viewModel = (QMsgViewModel) arg;
            handle = true;
        }
        return handle;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update, so a pass just clears the pending flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 2 keeps hasPendingBindings true until the next executeBindings pass clears it.
            this.dirtyFlags = 2;
        }

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int changeType) {
        // No observables are registered, so there are no field changes to handle.
        return false;
    }

}
