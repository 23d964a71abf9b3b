/*
 * Binding for the queue transfer dialog that ties two edit boxes, a container's visibility and two
 * item lists to a TransferDialog held as the view model. Five observables are watched in local
 * fields 0 to 4: targetQueueType, recentTabFlag, recentNames, targetOffice and queueNames. Each
 * change sets one dirty bit, and executeBindings then re-reads only the matching group. Edits in
 * leftEdit and rightEdit flow back into targetQueueType and targetOffice through two inverse
 * listeners. Clicking closeImage dismisses the dialog. setQMsgViewModel or setVariable with id 22
 * stores the dialog and refreshes every group.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AuthItemBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di.AndroidUtils;
import app.listener.IndexClickListener;
import app.qmsg.ui.TransferDialog;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.qmsg.model.TransferName;
import com.tallevia.etermclouds.qmsg.view.QMsgTabView;

public class QMsgTransferDialogBinding extends QTransferDialogBinding implements IndexClickListener.ClickHandler {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with these ids fill slots 7 to 11 of the mapped array by id; slots 0 to 6 come
        // from layout tags.
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_transfer, 8);
        sViewsWithIds.put(R.id.tab, 9);
        sViewsWithIds.put(R.id.tv_item_whole, 10);
        sViewsWithIds.put(R.id.tv_item_name, 11);
    }

    private final RecyclerView mDetailList;
    private final LinearLayout mContainer;
    private final RecyclerView mTransferList;
    private final View.OnClickListener mClickListener;
    // Writes the edited queue type text back into the view model
    private InverseBindingListener mNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(leftEdit);
            final TransferDialog viewModel = qMsgViewModel;
            if (viewModel != null) {
                final ObservableField<String> targetQueueType = viewModel.getTargetQueueType();
                if (targetQueueType != null) {
                    targetQueueType.set(callbackArg_0);
                }
            }
        }
    };
    // Writes the edited office text back into the view model
    private InverseBindingListener mTabListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(rightEdit);
            final TransferDialog viewModel = qMsgViewModel;
            if (viewModel != null) {
                final ObservableField<String> targetOffice = viewModel.getTargetOffice();
                if (targetOffice != null) {
                    targetOffice.set(callbackArg_0);
                }
            }
        }
    };
    private long mDirtyFlags = -1L;

    public QMsgTransferDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 root LinearLayout, 3 container, 5 and 6 the two lists, 1, 2 and 4 the
        // image and edit views passed up, and 7 to 11 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private QMsgTransferDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 matches the five observables registered in executeBindings.
        super(bindingComponent, root, 5
                , (EditText) bindings[2], (EditText) bindings[4], (ImageView) bindings[1], (ImageView) bindings[8], (QMsgTabView) bindings[9], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[7]);
        this.leftEdit.setTag(null);
        this.rightEdit.setTag(null);
        // Captured views lose their locating tags, and the root then stores this binding under
        // R.id.dataBinding.
        this.closeImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mContainer = (LinearLayout) bindings[3];
        this.mContainer.setTag(null);
        this.mTransferList = (RecyclerView) bindings[5];
        this.mTransferList.setTag(null);
        this.mDetailList = (RecyclerView) bindings[6];
        this.mDetailList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built with this binding as handler and source id 1; onItemClick ignores both arguments.
        mClickListener = new IndexClickListener(this, 1);
        invalidateAll();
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
            // Bits: 0x1 targetQueueType, 0x2 recentTabFlag, 0x4 recentNames, 0x8 targetOffice,
            // 0x10 queueNames, 0x20 dialog, 0x40 invalidate-all (64). Each group mask includes
            // 0x20 and 0x40.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransferDialog viewModel = qMsgViewModel;
        boolean viewModelRecentTabFlagGet = false;
        // These locals have no initial values, so every branch below assigns them, null when their
        // group is not dirty, to satisfy Java's definite-assignment rule before the setters read
        // them.
        String viewModelTargetQueueTypeGet;
        ObservableList<TransferName> viewModelRecentNames;
        String viewModelTargetOfficeGet;
        ObservableList<TransferName> viewModelQueueNames;

        // 0x7f is the union of all seven bits; when none is set, every value stays null and no
        // setter below runs.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> viewModelTargetQueueType;
                if (viewModel != null) {
                    // read viewModel.targetQueueType
                    viewModelTargetQueueType = viewModel.getTargetQueueType();
                } else {
                    viewModelTargetQueueType = null;
                }
                // Re-registers slot 0 on the current field, moving the listener away from any
                // previous dialog's field; null unregisters it.
                updateRegistration(0, viewModelTargetQueueType);
                if (viewModelTargetQueueType != null) {
                    viewModelTargetQueueTypeGet = viewModelTargetQueueType.get();
                } else {
                    viewModelTargetQueueTypeGet = null;
                }
            } else {
                viewModelTargetQueueTypeGet = null;
            }
            // A recentTabFlag change or a new dialog re-reads the flag and re-registers it as slot
            // 1.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<Boolean> viewModelRecentTabFlag;
                if (viewModel != null) {
                    // read viewModel.recentTabFlag
                    viewModelRecentTabFlag = viewModel.getRecentTabFlag();
                } else {
                    viewModelRecentTabFlag = null;
                }
                updateRegistration(1, viewModelRecentTabFlag);
                // safeUnbox turns a null Boolean, from a missing field or unset value, into false.
                viewModelRecentTabFlagGet = safeUnbox(viewModelRecentTabFlag != null ? viewModelRecentTabFlag.get() : null);
            }
            // The recent-names list is only re-registered here and handed to bindItems below.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.recentNames
                    viewModelRecentNames = viewModel.getRecentNames();
                } else {
                    viewModelRecentNames = null;
                }
                updateRegistration(2, viewModelRecentNames);
            } else {
                viewModelRecentNames = null;
            }
            // targetOffice follows the same pattern as targetQueueType, registered as slot 3.
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelTargetOffice;
                if (viewModel != null) {
                    // read viewModel.targetOffice
                    viewModelTargetOffice = viewModel.getTargetOffice();
                } else {
                    viewModelTargetOffice = null;
                }
                updateRegistration(3, viewModelTargetOffice);
                if (viewModelTargetOffice != null) {
                    viewModelTargetOfficeGet = viewModelTargetOffice.get();
                } else {
                    viewModelTargetOfficeGet = null;
                }
            } else {
                viewModelTargetOfficeGet = null;
            }
            // The queue-names list is registered as slot 4 and bound below.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.queueNames
                    viewModelQueueNames = viewModel.getQueueNames();
                } else {
                    viewModelQueueNames = null;
                }
                updateRegistration(4, viewModelQueueNames);
            } else {
                viewModelQueueNames = null;
            }
        } else {
            viewModelTargetQueueTypeGet = null;
            viewModelRecentNames = null;
            viewModelTargetOfficeGet = null;
            viewModelQueueNames = null;
        }
        // Example: targetQueueType changing sets 0x1, which matches 0x61 only, so leftEdit is the
        // only view updated.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.leftEdit, viewModelTargetQueueTypeGet);
        }
        // Both text watchers and the close-click listener are attached only on full invalidation.
        // A new dialog leaves them in place, since each handler reads qMsgViewModel when it fires.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.leftEdit, null, null, null, mNameListener);
            TextViewBindingAdapter.setTextWatcher(this.rightEdit, null, null, null, mTabListener);
            this.closeImage.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.rightEdit, viewModelTargetOfficeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The container's visibility call receives the recentTabFlag value, which is false
            // when the flag is null.
            AuthItemBindingAdapter.setVisible(this.mContainer, viewModelRecentTabFlagGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Both lists use item_q_msg_dialog rows, with the dialog passed as the extra argument:
            // recentNames fill mTransferList and queueNames fill mDetailList.
            AndroidUtils.bindItems(this.mTransferList, viewModelRecentNames, R.layout.item_q_msg_dialog, viewModel);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            AndroidUtils.bindItems(this.mDetailList, viewModelQueueNames, R.layout.item_q_msg_dialog, viewModel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 22 is the only one accepted and must be a TransferDialog; other ids return
        // false.
        if (22 == variableId) {
            setQMsgViewModel((TransferDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQMsgViewModel(TransferDialog QMsgViewModel) {
        this.qMsgViewModel = QMsgViewModel;
        synchronized(this) {
            // Bit 0x20 alone makes every group re-read and re-register on the new dialog, since
            // each mask contains it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids 0 to 4 to their change handlers; unknown ids return false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTargetQueueType((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelRecentTabFlag((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRecentNames((ObservableList<TransferName>) object, fieldId);
            case 3 :
                return onChangeViewModelTargetOffice((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelQueueNames((ObservableList<TransferName>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTargetQueueType(ObservableField<String> ViewModelTargetQueueType, int fieldId) {
        // Only field id 0 marks the bit and returns true; other ids are ignored. The other four
        // handlers follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecentTabFlag(ObservableField<Boolean> ViewModelRecentTabFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecentNames(ObservableList<TransferName> ViewModelRecentNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTargetOffice(ObservableField<String> ViewModelTargetOffice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueueNames(ObservableList<TransferName> ViewModelQueueNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Fires from closeImage's click listener and dismisses the bound dialog with
        // dismissAllowingStateLoss; with no dialog set, the click does nothing.
        TransferDialog viewModel = qMsgViewModel;
        if (viewModel != null) {
            viewModel.dismissAllowingStateLoss();
        }
    }
}
