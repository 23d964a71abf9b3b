/*
 * Binds one permission row: a CheckBox shows the name and selected state of a OneAuthVO, and
 * tapping the row's root layout asks an AccountPermissionViewModel to toggle that item.
 * setVariable() stores either object, marks a dirty bit and requests a rebind. executeBindings()
 * then copies the item into the CheckBox and attaches the click listener only on a full rebind.
 * The view model is read only when the row is clicked.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.listener.IndexClickListener;
import app.permission.AccountPermissionViewModel;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.wfx.permission.model.OneAuthVO;

public class OneAuthItemBinding extends CheckBoxBinding  implements IndexClickListener.ClickHandler {

    /**
     * Guarded by this object's lock: 0x1 is the view model, 0x2 the item and 0x4 a full rebind.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public OneAuthItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private OneAuthItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observables, so onFieldChange() never marks anything dirty.
        super(bindingComponent, root, 0, (CheckBox) bindings[1], 1);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is given this handler and source id 1. It must exist before
        // invalidateAll(), because the first pass attaches it to the root layout.
        this.clickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (9 == variableId) {
            this.secondData = (AccountPermissionViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(9);
            requestRebind();
            return true;

        }
        if (14 == variableId) {
            this.firstData = (OneAuthVO) value;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(14);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object objObservable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        String authName = null;
        boolean selected = false;

        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        OneAuthVO authVO = (OneAuthVO) this.firstData;
        // Mask 6 covers only the item bit and the full bit, so setting the view model alone (0x1)
        // leaves the CheckBox untouched. With a null item the box is unchecked and its text is
        // null.
        if ((dirty & 6) != 0 && (authVO != null)) {
            authName = authVO.getAuthName();
            selected = authVO.isSelect();
        }

        if ((dirty & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }

        if ((dirty & 6) != 0) {
            CompoundButtonBindingAdapter.setChecked(checkBox, selected);
            TextViewBindingAdapter.setText(checkBox, authName);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both values are read at click time, so the latest setVariable() calls apply. The item is
        // passed on even when it is null.
        AccountPermissionViewModel viewModel = (AccountPermissionViewModel)this.secondData;
        OneAuthVO authVO = (OneAuthVO)this.firstData;
        if ((viewModel != null)) {
            viewModel.toggleAuthSelection(authVO);
        }

    }
}
