/*
 * Shows a single code string in a row's text view. setVariable stores the code and sets bit 1,
 * invalidateAll sets bit 2, and executeBindings writes the text when either bit is pending. No
 * observables are registered, so the text changes only when the code is set again or the binding
 * is invalidated.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallevia.etermclouds.R;
import qmsg.TtItemsViewModel;

/**
 * Binding for a TT code row: the root LinearLayout and the text view that shows the code.
 */
public class SettingItemBinding extends BaseBinding {
    private final TextView codeView;
    private String code;
    private long dirtyFlags;

    public SettingItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The layout has two tagged views and none that are mapped by id, so no id table is
        // passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SettingItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, 1);
        // The -1 is replaced by the full-rebind bit when invalidateAll runs at the end of the
        // constructor.
        this.dirtyFlags = -1;

        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.codeView = (TextView) bindings[1];
        this.codeView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object object) {
        // Variable id 14 is the row's code and 9 its view model; any other id returns false to
        // report it is not part of this layout.
        boolean added = true;
        switch (variableId) {
        case 14: {
            this.code = (String) object;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.requestRebind();
            break;
        }
        case 9: {
            final TtItemsViewModel viewModel = (TtItemsViewModel) object;
            break;
        }
        default: {
            added = false;
            break;
        }
        }
        return added;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the pending bits and clears them in one locked step.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 3 covers a new code (bit 1) and a full rebind (bit 2).
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.codeView, this.code);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is registered as an observable, so there is never a field change to handle.
        return false;
    }
}
