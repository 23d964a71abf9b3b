/*
 * Binds a three-tab selector row to a SyncViewModel. Tapping a tab passes that tab's event value
 * to refreshCounter, and the view model's sync counter decides which tab is drawn as selected.
 * Clicks reach onItemClick through IndexClickListener instances that each carry a source id. A
 * change to the counter observable sets a dirty bit so executeBindings recolours the tabs. Bit 0x1
 * is the counter, 0x2 a new view model and 0x4 a full rebind, and listeners are attached only on a
 * full rebind.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listener.IndexClickListener;
import qmsg.SyncViewModel;

import com.tallevia.etermclouds.R;

public class ColorTabItemBinding extends ColorTabBaseBinding implements IndexClickListener.ClickHandler {

    private static final SparseIntArray VIEWS_WITH_IDS;

    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot 7 is found by the content frame's id rather than by a binding tag.
        VIEWS_WITH_IDS.put(R.id.fl_content, 7);
    }

    public ColorTabItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                null, VIEWS_WITH_IDS));
    }

    private ColorTabItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] views) {
        // Field count 1 matches the single observable registered in slot 0. The layouts run from
        // right at slot 1 to left at slot 5, and each tab's text sits one slot after its layout.
        super(bindingComponent,
                root,
                1,
                (FrameLayout) views[7],
                (LinearLayout) views[5],
                (LinearLayout) views[3],
                (LinearLayout) views[1],
                (TextView) views[6],
                (TextView) views[4],
                (TextView) views[2]);
        this.dirtyFlags = -1;
        this.leftLayout.setTag((Object) null);
        this.centerLayout.setTag((Object) null);
        this.rightLayout.setTag((Object) null);
        ((LinearLayout) views[0]).setTag((Object) null);
        this.leftTextView.setTag((Object) null);
        this.centerTextView.setTag((Object) null);
        this.rightTextView.setTag((Object) null);

        root.setTag(R.id.dataBinding, this);
        // The source ids pair the left tab with 3, the center with 2 and the right with 1.
        // onItemClick maps those to eventThree, eventTwo and eventOne, the same values
        // executeBindings compares to mark each tab selected.
        this.firstClickListener = new IndexClickListener(this, 3);
        this.thirdClickListener = new IndexClickListener(this, 1);
        this.secondClickListener = new IndexClickListener(this, 2);
        // Leaves only bit 0x4 set, so the first pass both colours the tabs and attaches the click
        // listeners.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object object) {
        boolean added = true;
        // Only id 22, the view model, is recognised, and any other id returns false.
        switch (variableId) {
            case 22: {
                this.setColorViewModel((SyncViewModel) object);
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
    public void setColorViewModel(final SyncViewModel viewModel) {
        this.viewModel = viewModel;
        // Set under the lock that executeBindings uses when it takes and clears the bits.
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        boolean hasViewModel;
        // Each source id sends one event value to refreshCounter. A click before a view model is
        // set, or with an id other than 1 to 3, does nothing. For example, tapping the left tab
        // gives id 3 and calls refreshCounter(getEventThree()).
        switch (sourceId) {
            case 1: {
                hasViewModel = this.viewModel != null;
                if (hasViewModel) {
                    this.viewModel.refreshCounter(this.viewModel.getEventOne());
                    break;
                }
                break;
            }
            case 2: {
                hasViewModel = this.viewModel != null;
                if (hasViewModel) {
                    this.viewModel.refreshCounter(this.viewModel.getEventTwo());
                    break;
                }
                break;
            }
            case 3: {
                hasViewModel = this.viewModel != null;
                if (hasViewModel) {
                    this.viewModel.refreshCounter(this.viewModel.getEventThree());
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SyncViewModel viewModel = this.viewModel;
        int leftSelectedColor = 0;
        int leftSelectedTextColor = 0;
        int centerSelectedColor = 0;
        int centerSelectedTextColor = 0;
        int rightSelectedColor = 0;
        int rightSelectedTextColor = 0;
        // 0x7 covers counter, view model and full rebind, and any of them forces all six colours
        // to be recomputed.
        final long viewModelChanged = dirtyFlags & 0x7L;
        if (viewModelChanged != 0x0L) {
            int eventTwo = 0;
            int eventThree = 0;
            int eventOne = 0;
            androidx.databinding.ObservableField<Integer> syncCounter = null;
            if (viewModel != null) {
                eventTwo = viewModel.getEventTwo();
                eventThree = viewModel.getEventThree();
                eventOne = viewModel.getEventOne();
                syncCounter = viewModel.getSyncCounter();
            }
            // Re-registers slot 0 on the current counter field, so a later set on it calls
            // onFieldChange and marks bit 0x1.
            this.updateRegistration(0, syncCounter);
            // A null field or a null value unboxes to 0. With no view model the event values are
            // also 0, so all three tabs compare equal and are all drawn selected.
            final int counter = ViewDataBinding.safeUnbox(syncCounter != null ? syncCounter.get() : null);
            // For example, counter 7 with eventThree 7 selects the left tab; the other tabs are
            // selected only if eventOne or eventTwo is also 7.
            final boolean leftSelected = counter == eventThree;
            final boolean rightSelected = counter == eventOne;
            final boolean centerSelected = counter == eventTwo;
            if (viewModelChanged != 0x0L) {
                dirtyFlags |= leftSelected ? (0x100L | 16384L) : (0x80L | 8192L);
            }
            if ((dirtyFlags & 0x7L) != 0x0L) {
                dirtyFlags |= rightSelected ? (0x10L | 64L) : (0x8L | 32L);
            }
            if ((dirtyFlags & 0x7L) != 0x0L) {
                dirtyFlags |= centerSelected ? (0x400L | 4096L) : (0x200L | 2048L);
            }
            // A selected tab gets a white background and common_blue text. An unselected tab gets
            // blackscreen_black text and a grey background: color_EBEBEB for the left tab and
            // common_bg for the other two.
            leftSelectedColor = leftSelected ? ViewDataBinding.getColorFromResource(this.leftLayout, R.color.white)
                    : ViewDataBinding.getColorFromResource(this.leftLayout, R.color.color_EBEBEB);
            leftSelectedTextColor = leftSelected ? ViewDataBinding.getColorFromResource(this.leftTextView, R.color.common_blue)
                    : ViewDataBinding.getColorFromResource(this.leftTextView, R.color.blackscreen_black);
            rightSelectedColor = rightSelected ? ViewDataBinding.getColorFromResource(this.rightLayout, R.color.white)
                    : ViewDataBinding.getColorFromResource(this.rightLayout, R.color.common_bg);
            rightSelectedTextColor = rightSelected ? ViewDataBinding.getColorFromResource(this.rightTextView, R.color.common_blue)
                    : ViewDataBinding.getColorFromResource(this.rightTextView, R.color.blackscreen_black);
            centerSelectedColor = centerSelected ? ViewDataBinding.getColorFromResource(this.centerLayout, R.color.white)
                    : ViewDataBinding.getColorFromResource(this.centerLayout, R.color.common_bg);
            centerSelectedTextColor = centerSelected ? ViewDataBinding.getColorFromResource(this.centerTextView, R.color.common_blue)
                    : ViewDataBinding.getColorFromResource(this.centerTextView, R.color.blackscreen_black);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // Each pass wraps the resolved colours in new ColorDrawable backgrounds rather than
            // changing the existing ones.
            this.leftLayout.setBackground(new ColorDrawable(leftSelectedColor));
            this.centerLayout.setBackground(new ColorDrawable(centerSelectedColor));
            this.rightLayout.setBackground(new ColorDrawable(rightSelectedColor));
            this.leftTextView.setTextColor(leftSelectedTextColor);
            this.centerTextView.setTextColor(centerSelectedTextColor);
            this.rightTextView.setTextColor(rightSelectedTextColor);
        }
        // Bit 0x4 is set only by invalidateAll, so listeners are attached on the first pass and
        // after a full rebind, not on every counter change.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.leftLayout.setOnClickListener(this.firstClickListener);
            this.centerLayout.setOnClickListener(this.secondClickListener);
            this.rightLayout.setOnClickListener(this.thirdClickListener);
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
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0, the sync counter, is registered. Its change sets bit 0x1 and returns true
        // so a rebind follows.
        boolean added = false;
        switch (localFieldId) {
            case 0: {
                final androidx.databinding.ObservableField syncCounter = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                        added = true;
                    }
                }
                break;
            }
        }
        return added;
    }

}
