/*
 * Binds one queue entry, a MsgInfo, to a list row with a queue-type label, a count and a subscribe
 * icon, and routes taps to a QMsgViewModel handler. Only syncItem.choose is observed, in slot 0;
 * the item and the handler are replaced through setVariable. executeBindings refreshes the texts
 * and icon when the item changes, and the text colors when the item or its choose flag changes.
 * The handler is read only at click time, so setting it changes no view.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import com.tallevia.etermclouds.BR;

import app.listener.IndexClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.qmsg.model.MsgInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qmsg.QMsgViewModel;

public  class QmsgItemBindingImpl extends ViewDataBinding implements IndexClickListener.ClickHandler {

    // views
    private final LinearLayout queueLayout;
    private final TextView queueTypeText;
    private MsgInfo mSyncItem;
    private QMsgViewModel mItemHandler;
    private final TextView mboundView3;
    private final ImageView mboundView4;
    // listeners
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback40;

    public QmsgItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No view is mapped by id, so all five slots come from the layout: 1 is the queue row, 2
        // the type label, 3 the count and 4 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private QmsgItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for syncItem.choose.
        super(bindingComponent, root, 1);
        this.queueLayout = (LinearLayout) bindings[1];
        this.queueTypeText = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.queueLayout.setTag(null);
        this.queueTypeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new IndexClickListener(this, 2);
        mCallback40 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 appears in masks 0xb, 0xa and 0x8, so a full pass fills the texts, icon and
            // colors and attaches both click listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 14 is the item and sets 0x2. Id 9 is the handler and sets 0x4, a bit outside every
        // apply mask in executeBindings, so the pass it requests changes no view. Any other id
        // returns false.
        if (14 == variableId) {
            mSyncItem = (MsgInfo) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(14);
            requestRebind();
        }
        else if (9 == variableId) {
            mItemHandler = (QMsgViewModel) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSyncItemChoose((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSyncItemChoose(ObservableBoolean syncItemChoose, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MsgInfo syncItem = mSyncItem;
        boolean syncItemChooseGet = false;
        java.lang.String syncItemQueueType;
        java.lang.String stringValueOfSyncItemCount;
        Drawable subscribeDrawable;
        int queueTypeTextColor;
        int countTextColor = 0;
        // 0xb covers choose, item and full bind; inside it, the item fields are re-read only when
        // 0xa matches, while choose is read on every such pass.
        if ((dirtyFlags & 0xbL) != 0) {
            long syncItemDirty = dirtyFlags & 0xaL;
            if (syncItemDirty != 0) {
                java.lang.Integer syncItemCount;
                java.lang.Integer syncItemIfSubscribe;
                if (syncItem != null) {
                    // read syncItem.queueType
                    syncItemQueueType = syncItem.getQueueType();
                    // read syncItem.count
                    syncItemCount = syncItem.getCount();
                    // read syncItem.ifSubscribe
                    syncItemIfSubscribe = syncItem.getIfSubscribe();
                } else {
                    syncItemQueueType = null;
                    syncItemCount = null;
                    syncItemIfSubscribe = null;
                }
                // A null count gives null text, which clears the count label.
                stringValueOfSyncItemCount = (syncItemCount != null) ? syncItemCount.toString() : null;
                // subscribed when ifSubscribe is 1
                boolean syncItemSubscribed = ViewDataBinding.safeUnbox(syncItemIfSubscribe) == 1;
                if (syncItemDirty != 0) {
                    dirtyFlags |= syncItemSubscribed ? 0x80L : 0x40L;
                }
                Context context;
                int drawableId;
                if (syncItemSubscribed) {
                    context = mboundView4.getContext();
                    drawableId = R.drawable.icon_qmsg_notice_whole;
                } else {
                    context = mboundView4.getContext();
                    drawableId = R.drawable.icon_qmsg_notice_empty;
                }
                subscribeDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                syncItemQueueType = null;
                stringValueOfSyncItemCount = null;
                subscribeDrawable = null;
            }
            // read syncItem.choose
            ObservableBoolean syncItemChoose = (syncItem != null) ? syncItem.getChoose() : null;

            // Re-registering slot 0 on every pass moves the listener to the current item's choose
            // flag, or drops it when the item or flag is null.
            updateRegistration(0, syncItemChoose);

            if (syncItemChoose != null) {
                // read syncItem.choose.get()
                syncItemChooseGet = syncItemChoose.get();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (syncItemChooseGet) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }
            // Both labels turn blue when choose is true and black otherwise, including when the
            // item or the flag is null.
            queueTypeTextColor = syncItemChooseGet ? ViewDataBinding.getColorFromResource(this.queueTypeText, R.color.common_blue_font_color)
                    : ViewDataBinding.getColorFromResource(this.queueTypeText, R.color.common_black_font_color);
            countTextColor = syncItemChooseGet ? ViewDataBinding.getColorFromResource(this.mboundView3, R.color.common_blue_font_color)
                    : ViewDataBinding.getColorFromResource(this.mboundView3, R.color.common_black_font_color);
        } else {
            subscribeDrawable = null;
            syncItemQueueType = null;
            stringValueOfSyncItemCount = null;
            queueTypeTextColor = 0;
        }
        // Texts and icon change only for an item or full-bind change; a choose change alone (0x1)
        // only recolors, through the next check.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, stringValueOfSyncItemCount);
            this.mboundView4.setImageDrawable(subscribeDrawable);
            TextViewBindingAdapter.setText(this.queueTypeText, syncItemQueueType);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView3.setTextColor(countTextColor);
            this.queueTypeText.setTextColor(queueTypeTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView4.setOnClickListener(mCallback39);
            this.queueLayout.setOnClickListener(mCallback40);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int flag, View callbackArg_0) {
        // Only indices 1 and 2 are handled, and a null handler makes the tap do nothing.
        switch(flag) {
            case 2: {
                // itemHandler
                QMsgViewModel itemHandler = mItemHandler;
                // syncItem
                MsgInfo syncItem = mSyncItem;
                if (itemHandler != null) {
                    // The item is passed as it stands, so the handler receives null if no item was
                    // set.
                    itemHandler.subscribeQueue(syncItem);
                }
                break;
            }
            case 1: {
                // itemHandler
                QMsgViewModel itemHandler = mItemHandler;
                // syncItem
                MsgInfo syncItem = mSyncItem;
                if (itemHandler != null) {
                    itemHandler.selectQueue(syncItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): syncItem.choose
        flag 1 (0x2L): syncItem
        flag 2 (0x4L): itemHandler
        flag 3 (0x8L): null
        flag 4 (0x10L): syncItem.choose is false
        flag 5 (0x20L): syncItem.choose is true
        flag 6 (0x40L): syncItem.ifSubscribe is not 1
        flag 7 (0x80L): syncItem.ifSubscribe is 1
        flag 8 (0x100L): syncItem.choose is false
        flag 9 (0x200L): syncItem.choose is true
    flag mapping end*/
}
