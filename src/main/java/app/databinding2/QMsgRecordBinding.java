/*
 * Concrete binding for the queue-message record screen that keeps views in step with a
 * HistoryQueueViewModel. The view model's lastPageFlag, searchText, allMsgList and
 * contentDetailList are watched through local fields 0 to 3. A change notification lands in
 * onFieldChange, sets that observable's dirty bit and triggers a rebind. executeBindings re-reads
 * only the groups whose mask matches and pushes them to the views. The search box writes back into
 * searchText through an inverse listener, and clicking the image view asks the view model to
 * reload the first page.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.AuthItemBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di.AndroidUtils;
import app.listener.IndexClickListener;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.qmsg.model.ContentDetail;
import com.tallevia.etermclouds.qmsg.model.HandleAllMsgResp;
import com.tallevia.etermclouds.qmsg.view.QMsgTabView;
import qmsg.HistoryQueueViewModel;

public class QMsgRecordBinding extends QMsgFragmentBinding implements IndexClickListener.ClickHandler {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with these ids are found by id rather than by layout tag and fill slots 6 to 10 of
        // the mapped array; slots 0 to 5 come from tags.
        sViewsWithIds.put(R.id.tab, 6);
        sViewsWithIds.put(R.id.tv_pnr, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_limit, 9);
        sViewsWithIds.put(R.id.tv_tip, 10);
    }

    private final RecyclerView mRecordList;
    private final ConstraintLayout mRecordRoot;
    private final ImageView mImageView;
    private final View.OnClickListener mClickListener;
    // Writes the edited search text back into the view model
    private InverseBindingListener mNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
            final HistoryQueueViewModel viewModel = mViewModel;
            if (viewModel != null) {
                final ObservableField<String> viewModelSearchText = viewModel.getSearchText();
                if (viewModelSearchText != null) {
                    // With no view model or no searchText field, the typed text is simply not
                    // stored.
                    viewModelSearchText.set(callbackArg_0);
                }
            }
        }
    };
    private long mDirtyFlags = -1L;

    public QMsgRecordBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 refresh layout, 1 search box, 2 image, 3 record list, 4 detail list, 5
        // record root, and 6 to 10 the tab and four text views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private QMsgRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four observables registered in executeBindings under ids
        // 0 to 3.
        super(bindingComponent, root, 4
                , (EditText) bindings[1]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[0]
                , (QMsgTabView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[10]);
        // Captured views have their locating tags cleared, and the root stores this binding under
        // R.id.dataBinding for later lookup.
        this.searchEdit.setTag(null);
        this.mImageView = (ImageView) bindings[2];
        this.mImageView.setTag(null);
        this.mRecordList = (RecyclerView) bindings[3];
        this.mRecordList.setTag(null);
        this.mRecordRoot = (ConstraintLayout) bindings[5];
        this.mRecordRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // Bits: 0x1 lastPageFlag, 0x2 searchText, 0x4 allMsgList, 0x8 contentDetailList, 0x10
            // view model, 0x20 invalidate-all (32). Every group mask below includes 0x10 and 0x20,
            // so a new view model or full invalidation refreshes everything.
            mDirtyFlags = 32;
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
        HistoryQueueViewModel viewModel = mViewModel;
        // viewModel.allMsgList
        ObservableList<HandleAllMsgResp> viewModelAllMsgList = null;
        // viewModel.lastPageFlag
        ObservableBoolean viewModelLastPageFlag = null;
        // viewModel.lastPageFlag.get()
        boolean viewModelLastPageFlag1 = false;
        // viewModel.contentDetailList
        ObservableList<ContentDetail> viewModelContentDetailList = null;
        // viewModel.searchText
        ObservableField<String> viewModelSearchText = null;
        // viewModel.searchText.get()
        String callbackArg_1 = null;


        // 0x3f is the union of all six bits and skips the reads when nothing is dirty.
        if ((dirtyFlags & 0x3f) != 0) {


            // Example: lastPageFlag changing sets 0x1, which matches 0x31 here but none of the
            // other group masks, so only the record root's visibility is refreshed.
            if ((dirtyFlags & 0x31) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastPageFlag
                    viewModelLastPageFlag = viewModel.getLastPageFlag();
                }
                // updateRegistration moves the listener for slot 0 from the previously watched
                // object to this one. With a null view model it receives null, and the old
                // object's changes stop triggering rebinds.
                updateRegistration(0, viewModelLastPageFlag);


                if (viewModelLastPageFlag != null) {
                    viewModelLastPageFlag1 = viewModelLastPageFlag.get();
                }
            }
            // A searchText change (0x2) or a new view model re-reads the field and re-registers it
            // as slot 1; the value may be null.
            if ((dirtyFlags & 0x32) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.getSearchText();
                }
                updateRegistration(1, viewModelSearchText);


                if (viewModelSearchText != null) {
                    callbackArg_1 = viewModelSearchText.get();
                }
            }
            // Lists are only re-registered here; their contents are passed to bindItems further
            // down.
            if ((dirtyFlags & 0x34) != 0) {

                if (viewModel != null) {
                    // read viewModel.allMsgList
                    viewModelAllMsgList = viewModel.getAllMsgList();
                }
                updateRegistration(2, viewModelAllMsgList);
            }
            if ((dirtyFlags & 0x38) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentDetailList
                    viewModelContentDetailList = viewModel.getContentDetailList();
                }
                updateRegistration(3, viewModelContentDetailList);
            }
        }
        // A null searchText value is passed to setText as is.
        if ((dirtyFlags & 0x32) != 0) {
            TextViewBindingAdapter.setText(this.searchEdit, callbackArg_1);
        }
        // The text watcher and image click listener are attached only on full invalidation. A new
        // view model does not reattach them, because both handlers read mViewModel when they fire.
        if ((dirtyFlags & 0x20) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, mNameListener);
            this.mImageView.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x34) != 0) {
            // The record list is bound with item_q_msg_record_ins rows, and the view model goes
            // along as the extra argument.
            AndroidUtils.bindItems(this.mRecordList, viewModelAllMsgList, R.layout.item_q_msg_record_ins, viewModel);
        }
        if ((dirtyFlags & 0x31) != 0) {
            // The record root's visibility call receives lastPageFlag's value, which is false when
            // the flag or view model is null.
            AuthItemBindingAdapter.setVisible(this.mRecordRoot, viewModelLastPageFlag1);
        }
        if ((dirtyFlags & 0x38) != 0) {
            // The detail list is bound in the same way with item_q_msg_record_detail rows.
            AndroidUtils.bindItems(this.recyclerView, viewModelContentDetailList, R.layout.item_q_msg_record_detail, viewModel);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 22 is the only one accepted; other ids return false.
        if (22 == variableId) {
            setViewModel((HistoryQueueViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HistoryQueueViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 alone re-reads all four observables, because each group mask contains it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch maps local field ids to the registration slots used in executeBindings.
        // Unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastPageFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSearchText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelAllMsgList((ObservableList<HandleAllMsgResp>) object, fieldId);
            case 3 :
                return onChangeViewModelContentDetailList((ObservableList<ContentDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLastPageFlag(ObservableBoolean ViewModelLastPageFlag, int fieldId) {
        // Only notifications with field id 0 set the bit and return true, which lets the library
        // schedule a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(ObservableField<String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllMsgList(ObservableList<HandleAllMsgResp> ViewModelAllMsgList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentDetailList(ObservableList<ContentDetail> ViewModelContentDetailList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Fires from the image view's click listener. With no view model set, the click does
        // nothing.
        HistoryQueueViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.reloadFirstPage();
        }
    }
}
