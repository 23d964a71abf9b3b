/*
 * Binds a login form to a LoginViewModel in both directions. Edits in the email, password and code
 * fields and toggles of the check box are pushed back into the model's observables, and
 * executeBindings copies those observables and the hint text into the views. Each observable the
 * layout reads is registered under a local id from 0 to 6, and a change to it sets one bit in
 * mDirtyFlags. setViewModel and invalidateAll set higher bits that every group mask includes.
 * executeBindings takes and clears the flags under the lock, refreshes only the matching views,
 * and clicks reach onItemClick through IndexClickListener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import adapter.AuthItemBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.listener.IndexClickListener;
import account.login.LoginViewModel;

import com.tallevia.etermclouds.R;

/**
 * Bits in mDirtyFlags: 0x1 email, 0x2 secondsLeft, 0x4 verificationCode, 0x8 countingDown, 0x10
 * hintText2, 0x20 password, 0x40 loading, 0x80 new view model and 0x100 full invalidate.
 * executeBindings adds 0x200 or 0x400 to its local copy to record whether countingDown was false
 * or true.
 */
public class CheckCodeInputBinding extends AtsInputFormBinding implements IndexClickListener.ClickHandler {

    /**
     * Gives the four views that have no binding expression slots 10 to 13 in the array that
     * mapBindings builds; the other slots are filled by mapBindings from the layout itself.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Attached to agreeCheckBox during a full rebind, while setChecked in executeBindings drives
     * the other direction, so loading and the box mirror each other. If the model or its loading
     * field is null, the toggle is dropped.
     */
    private androidx.databinding.InverseBindingListener checkBoxChangeListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // writes the check box state back to viewModel.loading
            boolean checked = agreeCheckBox.isChecked();
            LoginViewModel model = viewModel;
            if (model != null) {
                ObservableBoolean viewModelLoading = model.getLoading();
                if (viewModelLoading != null) {
                    viewModelLoading.set(checked);
                }
            }
        }
    };
    /**
     * Attached as the text watcher of inputFirst. Email is registered under local id 0, so storing
     * the edit reports back through onFieldChange and marks 0x1. If the model or the field is
     * null, the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener firstTextListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // writes the text back to viewModel.email
            String inputFirstGetTextMiddle = TextViewBindingAdapter.getTextString(inputFirst);
            LoginViewModel model = viewModel;
            if (model != null) {
                androidx.databinding.ObservableField<String> viewModelEmail = model.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.set(inputFirstGetTextMiddle);
                }
            }
        }
    };
    /**
     * Same round trip as the email listener, for inputSecond and password (local id 5, bit 0x20).
     */
    private androidx.databinding.InverseBindingListener secondTextListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // writes the text back to viewModel.password
            String inputSecondGetTextMiddle = TextViewBindingAdapter.getTextString(inputSecond);
            LoginViewModel model = viewModel;
            if (model != null) {
                androidx.databinding.ObservableField<String> viewModelPassword = model.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(inputSecondGetTextMiddle);
                }
            }
        }
    };
    /**
     * Serves codeInput, not inputThird; inputThird only displays hintText2 and has no listener of
     * its own.
     */
    private androidx.databinding.InverseBindingListener thirdTextListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // writes the text back to viewModel.verificationCode
            String codeInputGetTextMiddle = TextViewBindingAdapter.getTextString(codeInput);
            LoginViewModel model = viewModel;
            if (model != null) {
                androidx.databinding.ObservableField<String> viewModelVerificationCode = model.getVerificationCode();
                if (viewModelVerificationCode != null) {
                    viewModelVerificationCode.set(codeInputGetTextMiddle);
                }
            }
        }
    };
    /**
     * Starts at -1, so hasPendingBindings reports true until the constructor's invalidateAll
     * replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;

    // views
    private final TextView timerText;
    /**
     * Slot 4; bound two-way to verificationCode through thirdTextListener.
     */
    private final EditText codeInput;
    /**
     * Slot 6; it gets click index 2.
     */
    private final ImageView backImage;
    /**
     * Slot 8; it gets click index 3.
     */
    private final TextView confirmText;

    // click listeners
    private final View.OnClickListener imageClickListener;
    /**
     * Created once in the constructor and attached to their views only in the 0x100 block of
     * executeBindings.
     */
    private final View.OnClickListener buttonClickListener;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener timerClickListener;

    static {
        // These are the input container and the three divider lines. They are passed to the
        // superclass, and executeBindings never writes them.
        viewIds.put(R.id.layout_input, 10);
        viewIds.put(butterknife.R.id.line1, 11);
        viewIds.put(R.id.line2, 12);
        viewIds.put(butterknife.R.id.line3, 13);
    }

    /**
     * mapBindings walks root and fills a 14-slot array: slot 0 is the root layout, slots 1 to 9
     * are the bound views, and slots 10 to 13 are the views listed in viewIds.
     */
    public CheckCodeInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    private CheckCodeInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // 7 is the number of observables this binding can register, matching local ids 0 to 6 in
        // onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 7
                , (android.widget.Button) bindings[9]
                , (android.widget.CheckBox) bindings[7]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
        );
        // The tags are cleared once each view has been collected into its field.
        this.confirmButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.inputFirst.setTag(null);
        this.inputSecond.setTag(null);
        this.inputThird.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 3, 4, 6 and 8 are kept only by this class; slots 1, 2, 5, 7 and 9 went to the
        // superclass above.
        this.timerText = (TextView) bindings[3];
        this.timerText.setTag(null);
        this.codeInput = (EditText) bindings[4];
        this.codeInput.setTag(null);
        this.backImage = (ImageView) bindings[6];
        this.backImage.setTag(null);
        this.confirmText = (TextView) bindings[8];
        this.confirmText.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the root view be mapped
        // back to its binding.
        root.setTag(R.id.dataBinding, this);
        // The second argument matches the cases in onItemClick: 1 is the timer text, 2 the back
        // image, 3 the confirm text and 4 the confirm button.
        this.imageClickListener = new IndexClickListener(this, 2);
        this.buttonClickListener = new IndexClickListener(this, 4);
        this.confirmClickListener = new IndexClickListener(this, 3);
        this.timerClickListener = new IndexClickListener(this, 1);
        // Sets only the full-invalidate bit and schedules the first executeBindings, which
        // attaches the listeners and reads every observable.
        invalidateAll();
    }
    /**
     * The local id is the one given to updateRegistration and selects which bit to set. Unknown
     * ids return false, which reports that nothing needs rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondsLeft((ObservableLong) object, fieldId);
            case 2 :
                return onChangeViewModelVerificationCode((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCountingDown((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHintText2((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, dirties the email group; any other id returns
     * false and leaves the flags alone. The handlers below follow the same pattern, each with its
     * own bit.
     */
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            // The monitor is the one executeBindings uses to read and clear the flags, and the
            // or-assignment keeps any bits already pending.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs to mask 0x18a, so each change of secondsLeft reruns the timer branch and
     * redraws the timer text.
     */
    private boolean onChangeViewModelSecondsLeft(ObservableLong ViewModelSecondsLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerificationCode(androidx.databinding.ObservableField<String> ViewModelVerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 also selects the timer branch, and the new value then decides whether
     * executeBindings adds 0x400 or 0x200.
     */
    private boolean onChangeViewModelCountingDown(ObservableBoolean ViewModelCountingDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes both the text and the visibility of inputThird.
     */
    private boolean onChangeViewModelHintText2(androidx.databinding.ObservableField<String> ViewModelHintText2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the check box; a toggle of the box also lands here, because
     * checkBoxChangeListener writes loading.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 0x100 instead of or-ing them in. Every group mask (0x181, 0x184,
     * 0x18a, 0x190, 0x1a0, 0x1c0) includes 0x100, so this one bit refreshes every view and
     * reattaches all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the initial -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 22 is accepted, and the value is cast to LoginViewModel, so an object of another
     * type throws ClassCastException. Any other id returns false, so the caller can tell the
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every group mask but not in the listener block, so a new model makes
     * executeBindings reread and re-register all observables without reattaching listeners.
     */
    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    /**
     * Copies and clears the flags in one locked step before reading anything. A change that
     * arrives during the pass therefore sets fresh bits and triggers another pass instead of being
     * wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        LoginViewModel viewModel = this.viewModel;
        String viewModelEmailDotGet;
        String viewModelVerificationCodeDotGet;
        boolean viewModelCountingDownMiddle;
        String viewModelHintText2DotGet;
        boolean viewModelHintText2Length0;
        String viewModelPasswordDotGet;
        boolean viewModelLoadingMiddle;

        // 0x1ff covers bits 0 to 8. When none of them is set, the else branch leaves every value
        // at its null or false default.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                androidx.databinding.ObservableField<String> viewModelEmail;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                } else {
                    viewModelEmail = null;
                }
                // Points local id 0 at the current email field, so a replaced field or model
                // carries the listener along; a null field drops the registration.
                updateRegistration(0, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailDotGet = viewModelEmail.get();
                } else {
                    viewModelEmailDotGet = null;
                }
            } else {
                // When the group is clean the value stays null and goes unused, because the
                // setText for inputFirst uses the same 0x181 gate; the other groups work the same
                // way.
                viewModelEmailDotGet = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                androidx.databinding.ObservableField<String> viewModelVerificationCode;
                if (viewModel != null) {
                    // read viewModel.verificationCode
                    viewModelVerificationCode = viewModel.getVerificationCode();
                } else {
                    viewModelVerificationCode = null;
                }
                updateRegistration(2, viewModelVerificationCode);
                if (viewModelVerificationCode != null) {
                    viewModelVerificationCodeDotGet = viewModelVerificationCode.get();
                } else {
                    viewModelVerificationCodeDotGet = null;
                }
            } else {
                viewModelVerificationCodeDotGet = null;
            }
            // Mask 0x18a joins countingDown (0x8) and secondsLeft (0x2) with the model and
            // full-invalidate bits, because both feed the timer text.
            long countingDownFlags = dirtyFlags & 0x18aL;
            if (countingDownFlags != 0) {
                ObservableBoolean viewModelCountingDown;
                if (viewModel != null) {
                    // read viewModel.countingDown
                    viewModelCountingDown = viewModel.getCountingDown();
                } else {
                    viewModelCountingDown = null;
                }
                updateRegistration(3, viewModelCountingDown);
                if (viewModelCountingDown != null) {
                    viewModelCountingDownMiddle = viewModelCountingDown.get();
                } else {
                    // A missing countingDown field counts as not counting down.
                    viewModelCountingDownMiddle = false;
                }
                if (countingDownFlags != 0) {
                    // The outcome is kept as an extra local flag: 0x400 when counting down, which
                    // enables the secondsLeft read below, and 0x200 otherwise.
                    if (viewModelCountingDownMiddle) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                viewModelCountingDownMiddle = false;
            }
            // Visibility is true only for a non-empty hint. A null field or null value counts as
            // length 0 and hides inputThird; for example, "" gives false and "abc" gives true.
            if ((dirtyFlags & 0x190L) != 0) {
                androidx.databinding.ObservableField<String> viewModelHintText2;
                if (viewModel != null) {
                    // read viewModel.hintText2
                    viewModelHintText2 = viewModel.getHintText2();
                } else {
                    viewModelHintText2 = null;
                }
                updateRegistration(4, viewModelHintText2);
                if (viewModelHintText2 != null) {
                    viewModelHintText2DotGet = viewModelHintText2.get();
                } else {
                    viewModelHintText2DotGet = null;
                }
                // read viewModel.hintText2.get().length() > 0
                viewModelHintText2Length0 = (viewModelHintText2DotGet != null ? viewModelHintText2DotGet.length() : 0) > 0;
            } else {
                viewModelHintText2DotGet = null;
                viewModelHintText2Length0 = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                androidx.databinding.ObservableField<String> viewModelPassword;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                } else {
                    viewModelPassword = null;
                }
                updateRegistration(5, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordDotGet = viewModelPassword.get();
                } else {
                    viewModelPasswordDotGet = null;
                }
            } else {
                viewModelPasswordDotGet = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(6, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingMiddle = viewModelLoading.get();
                } else {
                    viewModelLoadingMiddle = false;
                }
            } else {
                viewModelLoadingMiddle = false;
            }
        } else {
            viewModelEmailDotGet = null;
            viewModelVerificationCodeDotGet = null;
            viewModelPasswordDotGet = null;
            viewModelLoadingMiddle = false;
            viewModelHintText2DotGet = null;
            viewModelHintText2Length0 = false;
            viewModelCountingDownMiddle = false;
        }
        String viewModelCountingDownString;
        // Runs only while counting down: secondsLeft is read, registered under id 1 and formatted
        // into wfx_get_check_code_timer. For example, 42 seconds left is passed as 42, and a null
        // field formats as 0.
        if ((dirtyFlags & 0x400L) != 0) {
            ObservableLong viewModelSecondsLeft;
            if (viewModel != null) {
                // read viewModel.secondsLeft
                viewModelSecondsLeft = viewModel.getSecondsLeft();
            } else {
                viewModelSecondsLeft = null;
            }
            updateRegistration(1, viewModelSecondsLeft);
            long secondsLeft = viewModelSecondsLeft != null ? viewModelSecondsLeft.get() : 0L;
            viewModelCountingDownString = timerText.getResources().getString(R.string.wfx_get_check_code_timer, Long.valueOf(secondsLeft));
        } else {
            viewModelCountingDownString = null;
        }
        long timerFlags = dirtyFlags & 0x18aL;
        // Finishes the choice: when not counting down, the plain wfx_get_check_code text replaces
        // the value, and when counting down the formatted string from above is kept. Outside this
        // group the value is null and unused, because the setText below has the same gate.
        if (timerFlags != 0) {
            // read viewModel.countingDown.get() ? wfx_get_check_code_timer : wfx_get_check_code
            if (!viewModelCountingDownMiddle) {
                viewModelCountingDownString = timerText.getResources().getString(R.string.wfx_get_check_code);
            }
        } else {
            viewModelCountingDownString = null;
        }

        // Only invalidateAll sets 0x100, so the click listeners, the check box listener and the
        // three text watchers are attached on a full rebind rather than on every value change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.confirmButton.setOnClickListener(buttonClickListener);
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, checkBoxChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.inputFirst, null, null, null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.inputSecond, null, null, null, secondTextListener);
            this.timerText.setOnClickListener(timerClickListener);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, thirdTextListener);
            this.backImage.setOnClickListener(imageClickListener);
            this.confirmText.setOnClickListener(confirmClickListener);
        }
        // The forward half of the two-way pair with checkBoxChangeListener.
        if ((dirtyFlags & 0x1c0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelLoadingMiddle);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.inputFirst, viewModelEmailDotGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.inputSecond, viewModelPasswordDotGet);
        }
        // Text and visibility share the 0x190 gate, so inputThird always shows the hint that
        // decided its visibility.
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.inputThird, viewModelHintText2DotGet);
            AuthItemBindingAdapter.setVisible(this.inputThird, viewModelHintText2Length0);
        }
        // Reuses timerFlags, so the timer text is set exactly when it was computed.
        if (timerFlags != 0) {
            TextViewBindingAdapter.setText(this.timerText, viewModelCountingDownString);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelVerificationCodeDotGet);
        }
    }
    /**
     * Dispatches on the index given to each IndexClickListener: 1 calls startCountDown, 2
     * emitEventThree, 3 emitEventTwo and 4 loginByEmail. The model is read at click time, and with
     * no model every click is ignored.
     */
    @Override
    public final void onItemClick(int itemPosition, android.view.View view) {
        LoginViewModel viewModel = this.viewModel;
        switch(itemPosition) {
            case 1:
                if (viewModel != null) {
                    viewModel.startCountDown();
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.emitEventThree();
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.emitEventTwo();
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.loginByEmail();
                }
                break;
        }
    }
}
