/*
 * Binds a dialog layout to a QMsgActionDialog. timeText shows the dialog's left-time text,
 * contentText its create-time text and limitText the content of its current QItem. pnrIcon
 * reflects the dialog's scQueue flag through AuthItemBindingAdapter.setChecked, and a click on
 * timeIcon dismisses the dialog. The bits are 1 for scQueue, 2 for the item field, 4 for a
 * replaced dialog and 8 for a full pass. setViewModel and onFieldChange set these bits and request
 * a rebind, and executeBindings clears them and updates only the matching views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.qmsg.model.QItem;

import app.listener.IndexClickListener;
import app.listener.IndexClickListener.ClickHandler;
import app.qmsg.ui.QMsgActionDialog;
import adapter.AuthItemBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogQDetailUnreadBindingImpl extends DialogQDetailUnreadBinding implements ClickHandler {

    private long dirtyFlags = -1L;
    private final View.OnClickListener clickListener;
    // view ids without binding expressions and their binding indexes
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These three views have no binding expressions; mapping them to slots 6 to 8 lets the
        // constructor pass them to the base class.
        viewIdMap.put(R.id.iv_gou, 6);
        viewIdMap.put(R.id.iv_edit, 7);
        viewIdMap.put(R.id.tv_content, 8);
    }

    public DialogQDetailUnreadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, the bound views at 1 to 5 and the unbound ones at 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private DialogQDetailUnreadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] fieldBindings) {
        // The count of 2 matches the observables registered in executeBindings at local indexes 0
        // and 1.
        super(bindingComponent, root, 2, (ImageView)fieldBindings[7], (ImageView) fieldBindings[6], (ImageView) fieldBindings[5], (ImageView) fieldBindings[1], (TextView) fieldBindings[8], (TextView) fieldBindings[4], (TextView) fieldBindings[2], (TextView) fieldBindings[3]);
        this .pnrIcon.setTag((Object)null);
        this .timeIcon.setTag((Object)null);
        ((LinearLayout) fieldBindings[0]).setTag((Object)null);
        this .timeText.setTag((Object)null);
        this .limitText.setTag((Object)null);
        this .contentText.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        // One listener is created here with this binding as its handler and index 1; it is
        // attached to timeIcon on a full pass.
        clickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int fieldId, Object arg) {
        boolean handle = false;
        if (22 == fieldId) {
            setViewModel((QMsgActionDialog) arg);
            handle = true;
        }
        return handle;
    }

    @Override
    public void setViewModel(@Nullable QMsgActionDialog viewModel) {
        this .viewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls inside the masks 0xC, 0xD and 0xE, so every value is read again from the
            // new dialog.
            this.dirtyFlags |= 4;
        }

        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The click index and view are ignored; with no dialog set, the click does nothing.
        // dismissAllowingStateLoss closes the dialog even after its state has been saved.
        QMsgActionDialog dialog = viewModel;
        if ((dialog != null ? true : false)) {
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    protected void executeBindings() {
        String leftTime = null;
        String rightText = null;
        String content = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this .dirtyFlags;
            this .dirtyFlags = 0;
        }

        QMsgActionDialog viewModel = this .viewModel;
        boolean status = false;
        // 0xF covers every bit but the full-pass bit 8; a full pass still enters because each
        // inner mask includes 8.
        if ((dirtyFlags & 0xF) != 0) {
            // Both texts come from plain getters with no observable behind them. They refresh only
            // when the dialog is replaced or on a full pass, not when the values change inside the
            // dialog.
            if ((dirtyFlags & 0xC) != 0 && viewModel != null) {
                leftTime = viewModel.getLeftTimeText();
                rightText = viewModel.getCreateTimeText();
            }
            if ((dirtyFlags & 0xD) != 0) {
                ObservableBoolean observableBoolean = null;
                if (viewModel != null) {
                    observableBoolean = viewModel.getScQueue();
                }
                // Listens to scQueue under index 0 so that a flag change sets bit 1; a null value
                // removes the previous listener.
                updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    status = observableBoolean.get();
                }
            }
            if ((dirtyFlags & 0xE) != 0) {
                ObservableField<QItem> item = null;
                if (viewModel != null) {
                    item = viewModel.getItem();
                }
                updateRegistration(1, item);
                QItem qItem = null;
                if (item != null) {
                    qItem = item.get();
                }
                // A null item field or a null QItem leaves content null, which clears limitText.
                if (qItem != null) {
                    content = qItem.getContent();
                }
            }
        }
        if ((dirtyFlags & 0xD) != 0) {
            AuthItemBindingAdapter.setChecked(this.pnrIcon, status);
        }
        if ((dirtyFlags & 0x8) != 0) {
            // The click listener is attached only on a full pass.
            this.timeIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xC) != 0) {
            TextViewBindingAdapter.setText(this.timeText, leftTime);
            TextViewBindingAdapter.setText(this.contentText, rightText);
        }
        if ((dirtyFlags & 0xE) != 0) {
            TextViewBindingAdapter.setText(this.limitText, content);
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
            // 8 falls inside every mask in executeBindings, so the next pass refreshes all views
            // and attaches the click listener.
            this.dirtyFlags = 8;
        }

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int changeType) {
        boolean local = false;
        switch (index) {
            case 0: {
                ObservableBoolean observableBoolean = (ObservableBoolean) object;
                if (changeType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }

                    local = true;
                }
                return local;
            }
            case 1: {
                ObservableField<QItem> item = (ObservableField<QItem>) object;
                if (changeType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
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
