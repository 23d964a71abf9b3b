/*
 * Binds a list row for one FunctionVO. The CheckBox's checked state and text come from the item's
 * isChildSelect and getFunname, and a click on the row calls PermissionViewModel.toggleSelect with
 * that item. The view model lives in secondData (variable id 9) and the item in firstData (id 14);
 * bits 1 and 2 mark them as set, and bit 4 is the full pass. No observables are registered, so the
 * row refreshes only when a variable is set again or invalidateAll is called.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.flow.model.FunctionVO;

import app.listener.IndexClickListener;
import app.listener.IndexClickListener.ClickHandler;
import app.permission.PermissionViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class FunctionItemBinding extends CheckBoxBinding implements ClickHandler {

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    public FunctionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the CheckBox.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FunctionItemBinding(DataBindingComponent bindingComponent, View root, Object[] fieldBindings) {
        super(bindingComponent, root, 0, (CheckBox)fieldBindings[1], 0);
        this.rootLayout = (ConstraintLayout)fieldBindings[0];
        this.rootLayout.setTag((Object)null);
        this.checkBox.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int fieldId, Object arg) {
        // Each setter stores the value, marks its bit, notifies the property id and requests a
        // rebind; any id other than 9 and 14 returns false.
        if (9 == fieldId) {
            this.secondData = (PermissionViewModel) arg;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }

            notifyPropertyChanged(9);
            super.requestRebind();
        } else if (14 == fieldId) {
            this.firstData = (FunctionVO) arg;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }

            notifyPropertyChanged(14);
            super.requestRebind();
        } else {
            return false;
        }

        return true;
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Uses whichever view model and item are set at click time. A null view model makes the
        // click do nothing, while a null item is still passed to toggleSelect.
        PermissionViewModel viewModel = (PermissionViewModel) this .secondData;
        FunctionVO function = (FunctionVO) this .firstData;
        if ((viewModel != null ? true : false)) {
            viewModel.toggleSelect(function);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String funName = null;
        synchronized (this) {
            dirtyFlags = this .dirtyFlags;
            this .dirtyFlags = 0;
        }

        FunctionVO function = (FunctionVO) this .firstData;
        boolean childSelect = false;
        // 0x6 is a new item (2) or a full pass (4). Setting only the view model (bit 1) updates no
        // view, because the row's views do not depend on it. A null item leaves the box unchecked
        // with null text.
        if ((dirtyFlags & 0x6) != 0 && function != null) {
            childSelect = function.isChildSelect();
            funName = function.getFunname();
        }
        if ((dirtyFlags & 0x4) != 0) {
            // The row click listener is attached only on a full pass.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, childSelect);
            TextViewBindingAdapter.setText(this.checkBox, funName);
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
            // 4 sets up the click listener and, through the 0x6 mask, refreshes the CheckBox.
            this.dirtyFlags = 4;
        }

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int changeType) {
        return false;
    }

}
