/*
 * Binds a TtItemsViewModel to a layout holding one RecyclerView. setViewModel stores the model,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. Either bit makes
 * executeBindings read ttCodes and hand the list, the item_q_msg_unread_set row layout and the
 * model to AndroidUtils.bindItems.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.R;

import qmsg.TtItemsViewModel;
import app.di.AndroidUtils;

import java.util.ArrayList;

public class UnreadSetBinding extends UnreadSetBaseBinding  {

    private final RecyclerView recyclerView;

    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }


    public UnreadSetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            );
        // The super constructor runs before the views are mapped here. The array has the root
        // LinearLayout in slot 0 and the RecyclerView in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // Only id 22 is taken; any other id returns false.
        if (22 == variableId) {
            setViewModel((TtItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TtItemsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList<String> viewModelTtCodes = null;

        TtItemsViewModel viewModel = this.viewModel;

        // No listener is registered on ttCodes, so changes inside the list are not seen until
        // setViewModel or invalidateAll runs again. A null model passes a null list.
        if ((dirtyFlags & 0x3L) != 0) {
                if(viewModel != null) {
                    // read viewModel.ttCodes
                    viewModelTtCodes = viewModel.getTtCodes();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            AndroidUtils.bindItems(this.recyclerView, viewModelTtCodes, R.layout.item_q_msg_unread_set, viewModel);
        }
    }
}
