/*
 * Binds the auth item list of a OneAuthListViewModel into a RecyclerView through
 * AndroidUtils.bindItems, with item_permission_manage as the row layout. Bit 0x1 is set when the
 * observed list changes, 0x2 when a view model is set and 0x4 on invalidateAll. Any of these makes
 * executeBindings re-read the list, re-register on it under local id 0 and pass it on again.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.wfx.permission.model.OneAuthVO;

import app.di.AndroidUtils;
import app.permission.OneAuthListViewModel;

public class PermissionManageBinding extends PermissionManageBaseBinding {

    private final RecyclerView recyclerView;
    private long dirtyFlags = -1L;

    public PermissionManageBinding(DataBindingComponent bindingComponent, View root) {
        // Both slots, the root ConstraintLayout at 0 and the RecyclerView at 1, are filled without
        // an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private PermissionManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the auth item list, registered under id 0.
        super(bindingComponent, root, 1);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 22:
                setViewModel((OneAuthListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(OneAuthListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAuthItems((androidx.databinding.ObservableArrayList<OneAuthVO>) object, fieldId);
        }
        return false;
    }

    /**
     * A list change reported with fieldId 0 marks 0x1 and asks for a rebind; any other fieldId is
     * ignored.
     */
    private boolean onChangeViewModelAuthItems(androidx.databinding.ObservableArrayList<OneAuthVO> ViewModelAuthItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<OneAuthVO> viewModelAuthItems = null;
        OneAuthListViewModel viewModel = this.viewModel;


        // 0x7 covers all three bits, so a list change, a new model and a full invalidation all go
        // through the same rebind.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.authItems
                viewModelAuthItems = viewModel.getAuthItems();
            }
            // With no view model a null list is registered, which drops the earlier listener, and
            // null is then passed to bindItems.
            updateRegistration(0, viewModelAuthItems);

            // The view model is passed as the fourth argument, together with the list and the row
            // layout id.
            AndroidUtils.bindItems(this.recyclerView, viewModelAuthItems, R.layout.item_permission_manage, viewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
