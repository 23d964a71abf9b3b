/*
 * Binds a ContentDetailDialog into a dialog row. scQueue goes to AuthItemBindingAdapter.setChecked
 * for the left icon, the detail's long time becomes the subtitle text and the dialog's create-time
 * text the value text. Bits are 0x1 for scQueue changes, 0x2 for detail changes, 0x4 for a new
 * view model and 0x8 for invalidateAll. Only scQueue and detail are observed; getCreateTimeText is
 * read only on a new view model or an invalidation. The class also handles clicks on the right
 * icon, and a click dismisses through the view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.qmsg.model.ContentDetail;

import adapter.AuthItemBindingAdapter;
import app.listener.IndexClickListener;
import app.qmsg.ui.ContentDetailDialog;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class QDetailDialogBinding extends DialogDetailRecordBinding implements IndexClickListener.ClickHandler {

    /**
     * Places four view ids at slots 5 to 8 of the nine binding slots.
     */
    private static final SparseIntArray ID_MAP = new SparseIntArray();

    static {
        ID_MAP.put(R.id.tv_pnr, 5);
        ID_MAP.put(R.id.iv_gou, 6);
        ID_MAP.put(R.id.iv_edit, 7);
        ID_MAP.put(R.id.tv_content, 8);
    }

    /**
     * Built once in the constructor and attached to the right icon only on a full invalidation.
     */
    private final View.OnClickListener dismissClickListener;
    private long dirtyFlags = -1L;

    public QDetailDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, ID_MAP));
    }

    private QDetailDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: scQueue is id 0 and detail is id 1. The slots go in the order 7, 6, 4,
        // 1, 8, 3, 5, 2 to match the base constructor's parameters.
        super(bindingComponent, root, 2
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built after the views and before invalidateAll, so it exists when the first
        // executeBindings attaches it. This binding is the handler, with index 1.
        dismissClickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 22:
                setViewModel((ContentDetailDialog) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(ContentDetailDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelScQueue((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelDetail((ObservableField<ContentDetail>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change, marks a bit and requests a rebind; the detail handler
     * below follows the same rule with 0x2.
     */
    private boolean onChangeViewModelScQueue(ObservableBoolean ViewModelScQueue, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDetail(ObservableField<ContentDetail> ViewModelDetail, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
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
        ContentDetailDialog viewModel = this.viewModel;
        boolean scQueue = false;
        java.lang.String longTimeText = null;
        java.lang.String viewModelCreateTimeText;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8 | 0x4 | 0x1; when the bits are clear scQueue stays false, and setChecked
            // below is skipped under the same mask.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean viewModelScQueue = null;
                if (viewModel != null) {
                    viewModelScQueue = viewModel.getScQueue();
                }
                updateRegistration(0, viewModelScQueue);
                if (viewModelScQueue != null) {
                    scQueue = viewModelScQueue.get();
                }
            }
            // createTimeText comes from a plain getter, so only a new view model or a full
            // invalidation (mask 0xc) refreshes it; a change inside the model goes unseen.
            viewModelCreateTimeText = (dirtyFlags & 0xcL) != 0 && viewModel != null ? viewModel.getCreateTimeText() : null;
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<ContentDetail> viewModelDetail = null;
                if (viewModel != null) {
                    viewModelDetail = viewModel.getDetail();
                }
                updateRegistration(1, viewModelDetail);
                ContentDetail viewModelDetailGet = null;
                if (viewModelDetail != null) {
                    viewModelDetailGet = viewModelDetail.get();
                }
                // A null anywhere along model, field, detail or long time leaves longTimeText
                // null. For example, a long time of 42 becomes the text "42".
                java.lang.Long viewModelDetailGetLongTime = null;
                if (viewModelDetailGet != null) {
                    viewModelDetailGetLongTime = viewModelDetailGet.getLongTime();
                }
                if (viewModelDetailGetLongTime != null) {
                    longTimeText = viewModelDetailGetLongTime.toString();
                }
            }
        } else {
            viewModelCreateTimeText = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            AuthItemBindingAdapter.setChecked(this.leftIcon, scQueue);
        }
        // 0x8 alone: the click listener is attached only on invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rightIcon.setOnClickListener(dismissClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, longTimeText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelCreateTimeText);
        }
    }

    @Override
    public final void onItemClick(int p0, View p1) {
        ContentDetailDialog viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dismissAllowingStateLoss();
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
            // 0x8 is in every mask, so this single bit refreshes every view and attaches the
            // listener.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
