/*
 * Binds an input-and-button layout to an AccountViewModel. Two observable slots (0 and 1) and the
 * view model (bit 0x4) feed a dirty mask that executeBindings takes and clears, while 0x8 marks a
 * full invalidation. Each data pass detaches both slots and sets the texts of inputField and
 * mInputEdit to null. The full pass also attaches a text watcher to each field and the click
 * listener to mSubmitButton, whose clicks reach onItemClick through IndexClickListener.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import account.login.AccountViewModel;

import app.listener.IndexClickListener;

import com.tallevia.etermclouds.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Objects;

public class EditButtonBinding extends InputButtonBinding implements IndexClickListener.ClickHandler {

    private final EditText inputField;
    /**
     * Built once in the constructor with this binding as handler and index 1, and attached to
     * mSubmitButton only during a full-invalidation pass.
     */
    private final View.OnClickListener clickListener;
    private InverseBindingListener editListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(inputField);

            AccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                Objects.requireNonNull(viewModel);
            }
        }
    };
    private InverseBindingListener buttonListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(mInputEdit);

            AccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                Objects.requireNonNull(viewModel);
            }
        }
    };
    /**
     * Dirty bits: 0x1 slot 0, 0x2 slot 1, 0x4 view model, 0x8 full invalidation; all ones at start
     * until the constructor's invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1L;

    public EditButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Passing null as the id index means the 4 views are located only through their binding
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private EditButtonBinding(DataBindingComponent bindingComponent, View root, Object[] kd) {
        // The 2 is the count of local observable slots used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2,
                (EditText) kd[2], (Button) kd[3]);
        ((LinearLayout) kd[0]).setTag(null);
        this.inputField = (EditText) kd[1];
        this.inputField.setTag(null);
        mInputEdit.setTag(null);
        mSubmitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 22 is handled; it stores the view model, marks bit 0x4 and requests a
        // rebind, and every other id returns false.
        if (22 == variableId) {
            mViewModel = (AccountViewModel) value;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(22);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int indexLayout, View source) {
        AccountViewModel viewModel = mViewModel;
        if (viewModel != null) {
            Objects.requireNonNull(viewModel);
            throw null;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets changes that arrive during the pass
        // schedule a new one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0xd covers slot 0 plus the view model and full bits, and 0xe covers slot 1 plus the same
        // two; a change in slot 1 alone (0x2) reruns just the mInputEdit block.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> audioText = null;
                // Registering null detaches any observable held in slot 0.
                updateRegistration(0, audioText);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> liveFlightNumber = null;
                updateRegistration(1, liveFlightNumber);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.inputField, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.editListener);
            TextViewBindingAdapter.setTextWatcher(this.mInputEdit, null, null, null, this.buttonListener);
            this.mSubmitButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mInputEdit, null);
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
            // Setting rather than OR-ing is enough, since 0x8 lies in both text masks and the
            // listener mask.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean localized = false;
        switch (localFieldId) {
            case 0: {
                ObservableField audioText = (ObservableField) object;
                // Only fieldId 0 sets the slot's bit and returns true; other field ids leave the
                // flags unchanged.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    localized = true;
                }
                return localized;
            }
            case 1: {
                ObservableField liveFlightNumber = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    localized = true;
                }
                return localized;
            }
            default:
                return false;
        }
    }

}
