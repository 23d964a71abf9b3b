/*
 * Binds one OneAuthVO row: it shows the auth name, sets the delete button's visibility from
 * canDelete, and routes edit and delete clicks to the OneAuthListViewModel. setVariable stores
 * either variable, sets its dirty bit (0x1 handler, 0x2 item, 0x4 full) and requests a rebind.
 * executeBindings reads the item only when 0x2 or 0x4 is set. The click listeners are built once
 * in the constructor and attached on the full pass; they read the current handler and item only at
 * click time, so swapping either later needs no new listener.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapter.AuthItemBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.IndexClickListener;
import app.permission.OneAuthListViewModel;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.wfx.permission.model.OneAuthVO;

public class AuthItemBinding extends AuthItemBaseBinding implements IndexClickListener.ClickHandler {

    private long dirtyFlags = -1L;
    /**
     * Both listeners wrap this binding with a source id, 1 for edit and 2 for delete, matching the
     * cases in onItemClick.
     */
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener deleteClickListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), and this always returns
        // false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    public AuthItemBinding(DataBindingComponent bindingComponent, View root) {
        // Collects four tagged views: the root layout in slot 0, the name text in slot 1, the edit
        // button in slot 2 and the delete button in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private AuthItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.authNameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        editClickListener = new IndexClickListener(this, 1);
        deleteClickListener = new IndexClickListener(this, 2);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 9 is the click handler and id 14 is the item; any other id returns false.
        if (9 == variableId) {
            this.clickHandler = (OneAuthListViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        else if (14 == variableId) {
            this.authItem = (OneAuthVO) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(14);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean authItemCanDelete = false;
        String authNameTextAndroidTextAuthItemGetAuthName = null;
        OneAuthVO authItem = this.authItem;

        // A handler change alone (0x1) skips this block, since clicks read clickHandler directly.
        // A null item leaves canDelete false and the name null.
        if ((dirtyFlags & 0x6L) != 0) {
                if(authItem != null) {
                    // read authItem.canDelete
                    authItemCanDelete = authItem.canDelete();
                    // read authItem.authName
                    authNameTextAndroidTextAuthItemGetAuthName = authItem.getAuthName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are attached only on the full pass.
            this.deleteButton.setOnClickListener(deleteClickListener);
            this.editButton.setOnClickListener(editClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            AuthItemBindingAdapter.setVisible(this.deleteButton, authItemCanDelete);
            TextViewBindingAdapter.setText(this.authNameText, authNameTextAndroidTextAuthItemGetAuthName);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                OneAuthListViewModel clickHandler = this.clickHandler;
                // The item may be null here and is passed on as it is; nothing happens if no
                // handler is set.
                OneAuthVO authItem1 = this.authItem;

                if (clickHandler != null) {
                    clickHandler.selectForDelete(authItem1);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                OneAuthListViewModel clickHandler = this.clickHandler;
                OneAuthVO authItem1 = this.authItem;

                if (clickHandler != null) {
                    clickHandler.selectForUpdate(authItem1);
                }
                break;
            }
        }
    }
}
