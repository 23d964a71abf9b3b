/*
 * Binds a sync dialog layout to a SyncDialog. A list of SyncItem rows fills a RecyclerView, and
 * three option rows each show a selected or empty icon depending on the dialog's mode. Other
 * clickable views close or submit the dialog. Clicks go through IndexClickListener to onItemClick
 * by source id. The items list and mode observables set dirty bits, and executeBindings reads them
 * to rebind only the list or only the icons. Bit 0x1 is the items, 0x2 the mode, 0x4 a new dialog
 * and 0x8 a full rebind.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AndroidUtils;
import app.listener.IndexClickListener;
import app.qmsg.ui.SyncDialog;
import androidx.appcompat.content.res.AppCompatResources;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.qmsg.model.SyncItem;

public class QMsgSyncItemBinding extends DialogQSyncBinding implements IndexClickListener.ClickHandler {
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView2;
    private final ImageView mboundView3;
    private final LinearLayout mboundView4;
    private final ImageView mboundView5;
    private final LinearLayout mboundView6;
    private final ImageView mboundView7;
    private final View.OnClickListener mboundView8androidViewViewOnClickListener;
    private final View.OnClickListener mboundView8androidViewViewOnClickListener1;
    private final View.OnClickListener mboundView8androidViewViewOnClickListener2;
    private final View.OnClickListener mboundView8androidViewViewOnClickListener3;
    private final View.OnClickListener mboundView8androidViewViewOnClickListener4;
    private final View.OnClickListener mboundView8androidViewViewOnClickListener5;
    private final RecyclerView mboundView9;
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 11 is found by the PNR text view's id rather than by a binding tag.
        sViewsWithIds.put(R.id.tv_pnr, 11);
    }

    public QMsgSyncItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private QMsgSyncItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Field count 2 covers the items list in slot 0 and the mode in slot 1. Slots 9, 10, 1 and
        // 11 go to the superclass's nameText, timeText, iconView and last text view.
        super(bindingComponent, root, 2, (TextView) bindings[9], (TextView) bindings[10], (ImageView) bindings[1], (TextView) bindings[11]);
        this.dirtyFlags = -1;

        this.nameText.setTag((Object) null);
        this.timeText.setTag((Object) null);
        this.iconView.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        (this.mboundView9 = (RecyclerView) bindings[2]).setTag((Object) null);
        (this.mboundView2 = (LinearLayout) bindings[3]).setTag((Object) null);
        (this.mboundView3 = (ImageView) bindings[4]).setTag((Object) null);
        (this.mboundView4 = (LinearLayout) bindings[5]).setTag((Object) null);
        (this.mboundView5 = (ImageView) bindings[6]).setTag((Object) null);
        (this.mboundView6 = (LinearLayout) bindings[7]).setTag((Object) null);
        (this.mboundView7 = (ImageView) bindings[8]).setTag((Object) null);

        root.setTag(R.id.dataBinding, this);
        // Source ids here mean the following: 6 submits, 1 and 5 dismiss, and 2, 3 and 4 set mode
        // 1, 2 and 3. executeBindings attaches each listener to its view.
        this.mboundView8androidViewViewOnClickListener = new IndexClickListener(this, 6);
        this.mboundView8androidViewViewOnClickListener1 = new IndexClickListener(this, 4);
        this.mboundView8androidViewViewOnClickListener2 = new IndexClickListener(this, 2);
        this.mboundView8androidViewViewOnClickListener3 = new IndexClickListener(this, 3);
        this.mboundView8androidViewViewOnClickListener4 = new IndexClickListener(this, 5);
        this.mboundView8androidViewViewOnClickListener5 = new IndexClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object object) {
        boolean added = true;
        switch (variableId) {
        case 22: {
            this.setViewModel((SyncDialog) object);
            break;
        }
        default: {
            added = false;
            break;
        }
        }
        return added;
    }

    @Override
    public void setViewModel(final SyncDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Set under the lock that executeBindings uses when it takes and clears the bits.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Clicks before setViewModel do nothing.
        boolean hasViewModel;
        // Ids 1 and 5 both use dismissAllowingStateLoss, which closes the dialog even after its
        // state has been saved. Ids 2 to 4 pick mode 1 to 3, and any other id is ignored.
        switch (sourceId) {
        case 1: {
            hasViewModel = this.viewModel != null;
            if (hasViewModel) {
                this.viewModel.dismissAllowingStateLoss();
                break;
            }
            break;
        }
        case 2: {
            hasViewModel = this.viewModel != null;
            if (hasViewModel) {
                this.viewModel.setMode(1);
                break;
            }
            break;
        }
        case 3: {
            hasViewModel = this.viewModel != null;
            if (hasViewModel) {
                this.viewModel.setMode(2);
                break;
            }
            break;
        }
        case 4: {
            hasViewModel = this.viewModel != null;
            if (hasViewModel) {
                this.viewModel.setMode(3);
                break;
            }
            break;
        }
        case 5: {
            hasViewModel = this.viewModel != null;
            if (hasViewModel) {
                this.viewModel.dismissAllowingStateLoss();
                break;
            }
            break;
        }
        case 6: {
            hasViewModel = this.viewModel != null;
            if (hasViewModel) {
                this.viewModel.submit();
                break;
            }
            break;
        }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and resets them in one locked step, so changes during binding are
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SyncDialog viewModel = this.viewModel;
        ObservableInt modeValue = null;
        Drawable three = null;
        Drawable two = null;
        Drawable one = null;
        androidx.databinding.ObservableArrayList<SyncItem> items = null;
        // 0xF is any bit. 0xD means items, dialog or full rebind, and 0xE means mode, dialog or
        // full rebind. So an items change alone leaves the icons untouched, and a mode change
        // alone leaves the list alone.
        if ((dirtyFlags & 0xFL) != 0x0L) {
            if ((dirtyFlags & 0xDL) != 0x0L) {
                if (viewModel != null) {
                    items = viewModel.getSyncItems();
                }
                // Re-registering slot 0 on the current list moves the listener when the dialog
                // supplies a different list, so later list changes set bit 0x1.
                updateRegistration(0, items);
            }
            final long modeUpdated = dirtyFlags & 0xEL;
            if (modeUpdated != 0x0L) {

                if (viewModel != null) {
                    modeValue = viewModel.getMode();
                }
                updateRegistration(1, modeValue);

                // A missing dialog or mode gives 0, which matches none of 1 to 3, so all three
                // icons show the empty state.
                final int bind = modeValue != null ? modeValue.get() : 0;
                // For example, mode 2 makes bindTwo true, so mboundView5 gets icon_qmsg_select
                // while mboundView3 and mboundView7 get icon_qmsg_select_empty.
                final boolean bindTwo = bind == 2;
                final boolean bindOne = (bind == 1);
                final boolean bindThree = (bind == 3);

                if (modeUpdated != 0x0L) {
                    dirtyFlags |= (bindTwo ? 0x200L : 0x100L);
                }
                if ((dirtyFlags & 0xEL) != 0x0L) {
                    dirtyFlags |= (bindOne ? 0x80L : 0x40L);
                }
                if ((dirtyFlags & 0xEL) != 0x0L) {
                    dirtyFlags |= (bindThree ? 0x20L : 0x10L);
                }
                // Each drawable is loaded through AppCompatResources with the context of the image
                // view that will show it.
                final Context context = this.mboundView5.getContext();
                two = bindTwo ? AppCompatResources.getDrawable(
                        context, R.drawable.icon_qmsg_select) : AppCompatResources.getDrawable(
                        context, R.drawable.icon_qmsg_select_empty);
                final Context contextOne = this.mboundView3.getContext();
                one = bindOne ? AppCompatResources.getDrawable(
                        contextOne, R.drawable.icon_qmsg_select) : AppCompatResources.getDrawable(
                        contextOne, R.drawable.icon_qmsg_select_empty);
                three = bindThree ? AppCompatResources.getDrawable(
                        this.mboundView7.getContext(), R.drawable.icon_qmsg_select) : AppCompatResources.getDrawable(
                        this.mboundView7.getContext(), R.drawable.icon_qmsg_select_empty);
            }
        }
        // Only a full rebind attaches listeners. nameText and iconView dismiss and timeText
        // submits. mboundView2, mboundView4 and mboundView6 pick mode 1, 2 and 3, matching the
        // icons in mboundView3, mboundView5 and mboundView7.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.nameText.setOnClickListener(this.mboundView8androidViewViewOnClickListener4);
            this.timeText.setOnClickListener(this.mboundView8androidViewViewOnClickListener);
            this.iconView.setOnClickListener(this.mboundView8androidViewViewOnClickListener5);
            this.mboundView2.setOnClickListener(this.mboundView8androidViewViewOnClickListener2);
            this.mboundView4.setOnClickListener(this.mboundView8androidViewViewOnClickListener3);
            this.mboundView6.setOnClickListener(this.mboundView8androidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            // Passes the list (null when there is no dialog), the row layout item_q_msg_sync and
            // the dialog to AndroidUtils.bindItems for the RecyclerView.
            AndroidUtils.bindItems(this.mboundView9, items, R.layout.item_q_msg_sync, viewModel);
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            this.mboundView3.setImageDrawable(one);
            this.mboundView5.setImageDrawable(two);
            this.mboundView7.setImageDrawable(three);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in every mask in executeBindings, so a full rebind refreshes the
            // list, the icons and the listeners.
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean added = false;
        // Slot 0, the items list, sets bit 0x1, and slot 1, the mode, sets bit 0x2. Returning true
        // tells the framework a rebind is needed.
        switch (localFieldId) {
        case 0: {
            final androidx.databinding.ObservableArrayList items = (androidx.databinding.ObservableArrayList) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    added = true;
                }
            }
            break;
        }
        case 1: {
            final ObservableInt modeValue = (ObservableInt) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    added = true;
                }
            }
            break;
        }
        }
        return added;
    }
}
