package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;
import qmsg.TtItemsViewModel;

/**
 * Binding for a layout whose only bound view is the root LinearLayout.
 */
public class SettingItemBinding extends BaseBinding {
    private long dirtyFlags;

    public SettingItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SettingItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, 1);
        // invalidateAll below overwrites this with 2, so a new binding always starts with pending
        // work.
        this.dirtyFlags = -1;

        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object object) {
        // Only variable id 9 is accepted; any other id returns false to report it is not part of
        // this layout.
        boolean added = true;
        switch (variableId) {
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
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit counts as pending, including the 2 set by invalidateAll.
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
        return false;
    }
}
