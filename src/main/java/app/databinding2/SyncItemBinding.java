/*
 * Binds one SyncItem row: executeBindings writes the queue type and a formatted count, and colors
 * both texts by the item's observable choose flag. The item and a SyncDialog handler arrive
 * through setVariable, each setting its own dirty bit. The choose flag is registered as local
 * field 0, so toggling it recolors the row. A click on the row layout reaches onItemClick, which
 * passes the current item to the handler's chooseMatching.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.IndexClickListener;
import app.qmsg.ui.SyncDialog;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.qmsg.model.SyncItem;

public class SyncItemBinding extends SyncItemBaseBinding implements IndexClickListener.ClickHandler {

    // views
    private final ConstraintLayout constraintLayout;

    /**
     * Created with index 1; onItemClick does not look at the index.
     */
    private final View.OnClickListener itemClickListener;

    /**
     * Bits: 0x1 choose changed, 0x2 itemHandler set, 0x4 syncItem set and 0x8 full invalidate. It
     * starts at -1, so pending bindings are reported until the constructor resets it.
     */
    private long dirtyFlags = -1;

    public SyncItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots without an extra id map: slot 0 is the row layout, slot 1
        // the queue-type text and slot 2 the count text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SyncItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Two TextView arguments select the base constructor that takes (countText,
        // queueTypeText), and localFieldCount 1 covers the single choose observable.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.countText.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        ((TextView) this.queueTypeText).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.itemClickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSyncItemChoose((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the row for recoloring; other ids return false.
     */
    private boolean onChangeSyncItemChoose(androidx.databinding.ObservableBoolean SyncItemChoose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both masks 0xd and 0xc, so a full invalidate rewrites the texts and
            // colors and also attaches the click listener.
            this.dirtyFlags = 0x8L;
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

    /**
     * Id 9 stores the handler and id 14 the item, each cast to its concrete type, and any other id
     * returns false. Setting the handler (0x2) updates no view, because the handler is read only
     * when a click arrives.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (9 == variableId) {
            this.itemHandler = (SyncDialog) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        else {
            if (14 != variableId) {
                return false;
            }
            this.syncItem = (SyncItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(14);
            requestRebind();
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Cast back from the Object field held by the base class.
        SyncItem syncItem = (SyncItem) this.syncItem;
        boolean syncItemChoose0 = false;
        // 0xd covers full invalidate, item replaced and choose toggled, which are all the cases
        // that can change the colors.
        long chooseFlags = dirtyFlags & 0xdL;
        String syncItemQueueType;
        int queueTypeColor;
        int countColor = 0;
        String textViewCountAndroidStringQmsgSyncItemCountSyncItemCount;

        // Example: an item with choose false is bound (0x4), so its texts are set in black. When
        // the user's choice turns choose true, only 0x1 is set, so the texts are kept and both
        // colors switch to blue.
        if (chooseFlags != 0) {
            // The texts are reread only when the item changed or everything is invalid (0xc); a
            // bare choose toggle keeps them.
            if ((dirtyFlags & 0xcL) != 0) {
                Integer syncItemCount;
                if (syncItem != null) {
                    // read syncItem.queueType
                    syncItemQueueType = syncItem.getQueueType();
                    // read syncItem.count
                    syncItemCount = syncItem.getCount();
                } else {
                    syncItemQueueType = null;
                    syncItemCount = null;
                }
                // The count goes into the qmsg_sync_item_count format as an Integer, and it is
                // null when there is no item.
                textViewCountAndroidStringQmsgSyncItemCountSyncItemCount = countText.getResources().getString(R.string.qmsg_sync_item_count, syncItemCount);
            } else {
                textViewCountAndroidStringQmsgSyncItemCountSyncItemCount = null;
                syncItemQueueType = null;
            }
            ObservableBoolean syncItemChoose;
            if (syncItem != null) {
                // read syncItem.choose
                syncItemChoose = syncItem.getChoose();
            } else {
                syncItemChoose = null;
            }
            // Registers the current item's choose field under local id 0 so that toggles reach
            // onFieldChange; passing null drops any earlier registration.
            updateRegistration(0, syncItemChoose);
            if (syncItemChoose != null) {
                // read syncItem.choose.get()
                syncItemChoose0 = syncItemChoose.get();
            }
            if (chooseFlags != 0) {
                if (syncItemChoose0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            TextView queueTypeText = (TextView) this.queueTypeText;
            // chosen items are shown in blue, the others in black
            queueTypeColor = syncItemChoose0 ? ViewDataBinding.getColorFromResource(queueTypeText, R.color.common_blue_font_color)
                    : ViewDataBinding.getColorFromResource(queueTypeText, R.color.common_black_font_color);
            countColor = syncItemChoose0 ? ViewDataBinding.getColorFromResource(this.countText, R.color.common_blue_font_color)
                    : ViewDataBinding.getColorFromResource(this.countText, R.color.common_black_font_color);
        } else {
            // The colors left at 0 here are never applied, because the setTextColor block uses the
            // same 0xd mask.
            syncItemQueueType = null;
            queueTypeColor = 0;
            textViewCountAndroidStringQmsgSyncItemCountSyncItemCount = null;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidate.
            this.constraintLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.countText, textViewCountAndroidStringQmsgSyncItemCountSyncItemCount);
            TextViewBindingAdapter.setText((TextView) this.queueTypeText, syncItemQueueType);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.countText.setTextColor(countColor);
            ((TextView) this.queueTypeText).setTextColor(queueTypeColor);
        }
    }
    @Override
    public final void onItemClick(int itemPosition, android.view.View view) {
        // Both fields are read at click time, so the handler gets whichever item is bound now.
        // Without a handler the click does nothing, and a null item is passed on as it is.
        SyncDialog itemHandler = (SyncDialog) this.itemHandler;
        SyncItem syncItem = (SyncItem) this.syncItem;
        if (itemHandler != null) {
            itemHandler.chooseMatching(syncItem);
        }
    }
}
