/*
 * Binds a screen holding a RecyclerView and a select button to an AccountPermissionViewModel. The
 * list shows the view model's auth items with the item_permission_select row layout, and a click
 * on the button calls submitPermissions. The bits are 1 for a change in the auth list's contents,
 * 2 for a replaced view model and 4 for a full pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.wfx.permission.model.OneAuthVO;

import app.di.AndroidUtils;
import app.listener.IndexClickListener;
import app.listener.IndexClickListener.ClickHandler;
import app.permission.AccountPermissionViewModel;

public class PermissionSelectBinding extends RecyclerBinding implements ClickHandler {

    private long dirtyFlags = -1L;
    private final TextView selectButton;
    private final View.OnClickListener clickListener;

    public PermissionSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root LinearLayout, 1 the RecyclerView and 2 the select button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PermissionSelectBinding(DataBindingComponent bindingComponent, View root, Object[] fieldBindings) {
        // The count of 1 matches the auth list registered at local index 0 in executeBindings.
        super(bindingComponent, root, 1, (RecyclerView) fieldBindings[1]);
        ((LinearLayout) fieldBindings[0]).setTag((Object)null);
        this .selectButton = (TextView) fieldBindings[2];
        this .selectButton.setTag((Object)null);
        this .recyclerView.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int fieldId, Object arg) {
        boolean handle = false;
        if (22 == fieldId) {
            setViewModel((AccountPermissionViewModel) arg);
            handle = true;
        }
        return handle;
    }

    @Override
    public void setViewModel(@Nullable AccountPermissionViewModel viewModel) {
        this .viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }

        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Uses the view model set at click time; with none set, the click does nothing.
        AccountPermissionViewModel viewModel = this .viewModel;
        if ((viewModel != null ? true : false)) {
            viewModel.submitPermissions();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this .dirtyFlags;
            this .dirtyFlags = 0;
        }

        AccountPermissionViewModel viewModel = this .viewModel;
        androidx.databinding.ObservableArrayList<OneAuthVO> authList = null;
        // Any of the three bits re-reads the list. The registration moves the listener to the
        // current list, so later mutations set bit 1; a null list drops the listener.
        if ((dirtyFlags & 0x7) != 0) {
            if (viewModel != null) {
                authList = viewModel.getAuthItems();
            }
            updateRegistration(0, authList);
        }
        if ((dirtyFlags & 0x4) != 0) {
            // The button's click listener is attached only on a full pass.
            this.selectButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7) != 0) {
            // Runs on every list change, view model change or full pass, handing the list, row
            // layout and view model to AndroidUtils.bindItems; the list is null when no view model
            // is set.
            AndroidUtils.bindItems(this.recyclerView, authList, R.layout.item_permission_select, viewModel);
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
            this.dirtyFlags = 4;
        }

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int changeType) {
        boolean local = false;
        switch (index) {
            case 0: {
                androidx.databinding.ObservableArrayList<OneAuthVO> authList = (androidx.databinding.ObservableArrayList<OneAuthVO>) object;
                if (changeType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }

                    local = true;
                }
                return local;
            }
            default:
                return false;
        }
    }

}
