/*
 * Binds one queue item row. A text view shows the item's queue type and turns blue or black
 * according to the item's observable choose flag. A tap on the row passes the item to the bound
 * view model's selectQueueType. The two variables land in the inherited mBoundCallback and
 * mBoundData fields, and their setters mark bits in mDirtyFlags and request a rebind. A change to
 * the registered choose flag arrives through onFieldChange. executeBindings then refreshes only
 * the parts whose bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.qmsg.model.HandleAllMsgResp;

import app.listener.IndexClickListener;
import qmsg.HistoryQueueViewModel;

public class MsgItemBinding extends JurisdictionBinding implements IndexClickListener.ClickHandler {

    /**
     * No view is found by id; both views come from binding tags, so the map is null.
     */
    private static final SparseIntArray viewIdMap = null;

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener rootClickListener;

    public MsgItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private MsgItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, 2);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.queueTypeView = (TextView) bindings[1];
        this.queueTypeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is built once with this handler and index 1. executeBindings attaches it
        // only when the all bit is set.
        this.rootClickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    private final TextView queueTypeView;
    /**
     * Pending bits: 0x1 choose flag changed, 0x2 view model set, 0x4 item set, 0x8 everything. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        switch (variableId) {
            case 9:
                setHandledBooleanModel((HistoryQueueViewModel) variable);
                variableSet = true;
                break;
            case 14:
                setQueueItem((HandleAllMsgResp) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    private void setHandledBooleanModel(HistoryQueueViewModel HandledBooleanModel) {
        this.mBoundCallback = HandledBooleanModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    private void setQueueItem(HandleAllMsgResp QueueItem) {
        this.mBoundData = QueueItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, View card) {
        // Reads the current variables at click time, so a click after a later setter uses the
        // newest model and item. With no model bound the click does nothing; a null item is still
        // passed on.
        HistoryQueueViewModel queueItemBooleanModel = (HistoryQueueViewModel) mBoundCallback;
        HandleAllMsgResp queueItem = (HandleAllMsgResp) mBoundData;
        boolean handledBooleanModelJavaLangObjectNull = false;



        handledBooleanModelJavaLangObjectNull = (queueItemBooleanModel) != (null);
        if (handledBooleanModelJavaLangObjectNull) {


            queueItemBooleanModel.selectQueueType(queueItem);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the choose flag registered in executeBindings, is observed. Any
        // other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeQueueItemChoose((ObservableBoolean) object, fieldId);
    }

    private boolean onChangeQueueItemChoose(ObservableBoolean QueueItemChoose, int fieldId) {
        boolean changed = false;
        // Field id 0 means the whole observable changed, which is what ObservableBoolean.set
        // reports. Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HandleAllMsgResp queueItem = (HandleAllMsgResp) mBoundData;
        ObservableBoolean queueItemChoose = null;
        String queueItemQueueType = null;
        int queueTypeTextColor = 0;
        // 0xd combines the choose, item and all bits. A new view model alone (0x2) leaves the
        // views untouched, since the model is only read when the row is clicked.
        long chooseDirtyFlags = dirtyFlags & 0xdL;
        if (chooseDirtyFlags != 0) {
            // read queueItem.queueType
            queueItemQueueType = (dirtyFlags & 0xcL) != 0 && queueItem != null ? queueItem.getQueueType() : null;
            if (queueItem != null) {
                // read queueItem.choose
                queueItemChoose = queueItem.getChoose();
            }
            // Moves the observer from any previous choose flag to the current one, or drops it
            // when the item or its flag is null. A later toggle then calls onFieldChange with
            // local id 0.
            updateRegistration(0, queueItemChoose);
            boolean queueItemChooseGet = false;
            if (queueItemChoose != null) {
                // read queueItem.choose.get()
                queueItemChooseGet = queueItemChoose.get();
            }
            if (chooseDirtyFlags != 0) {
                dirtyFlags |= queueItemChooseGet ? 0x20L : 0x10L;
            }
            // Example: choose true selects the blue font colour; false or a null flag selects
            // black.
            queueTypeTextColor = getColorFromResource(this.queueTypeView, queueItemChooseGet ? R.color.common_blue_font_color : R.color.common_black_font_color);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full pass, since the listener object never changes.
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.queueTypeView, queueItemQueueType);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.queueTypeView.setTextColor(queueTypeTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }
}
