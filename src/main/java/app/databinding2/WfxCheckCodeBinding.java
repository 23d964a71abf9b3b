/*
 * Binds a reset-password form to a ResetPasswordViewModel: two-way text fields, a countdown button
 * that requests a check code, and a confirm button. The view model's seven observable fields are
 * registered as local fields 0 to 6. A change to any of them arrives in onFieldChange, sets its
 * bit in mDirtyFlags and leads to an executeBindings pass that reads only the dirty fields and
 * rewrites only the matching views. In the other direction, text watchers added on the first full
 * pass push each edited field back into the view model. Clicks on the timer and the confirm button
 * go through onItemClick with index 1 or 2.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallevia.etermclouds.R;

import app.listener.IndexClickListener;
import account.login.ResetPasswordViewModel;

public class WfxCheckCodeBinding extends SearchInputBinding implements IndexClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding tags: the input container goes to slot 8 and the four separator lines
     * to slots 9 to 12. Tagged views fill slots 0 to 7.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.layout_input, 8);
        viewIdMap.put(butterknife.R.id.line1, 9);
        viewIdMap.put(R.id.line2, 10);
        viewIdMap.put(butterknife.R.id.line3, 11);
        viewIdMap.put(R.id.line4, 12);
    }

    private final View.OnClickListener timerClickListener;
    private final View.OnClickListener rootClickListener;

    public WfxCheckCodeBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots are the highest mapped slot, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, viewIdMap));
    }

    private WfxCheckCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives seven as its observed field count, one for each registration id
        // 0 to 6 used in executeBindings. The views are passed by slot, for example slot 7 as the
        // confirm button and slot 1 as the first input.
        super(
                bindingComponent,
                root,
                7,
                (Button) bindings[7],
                (EditText) bindings[1],
                (EditText) bindings[6],
                (EditText) bindings[5],
                (EditText) bindings[2],
                (ConstraintLayout) bindings[8],
                (View) bindings[9],
                (View) bindings[10],
                (View) bindings[11],
                (View) bindings[12]
        );
        this.confirmButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timerView = (TextView) bindings[3];
        this.timerView.setTag(null);
        this.codeInput = (EditText) bindings[4];
        this.codeInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Index 1, on the timer view, selects the countdown case in onItemClick; index 2, on the
        // confirm button, selects the reset case.
        this.timerClickListener = new IndexClickListener(this, 1);
        this.rootClickListener = new IndexClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Runs after the first input's text changes and copies the text into the view model's
     * pictureCode; it does nothing when the model or the field is null. Setting the field fires
     * its change notice, which leads back to setText on the same view. setText leaves a view alone
     * when its text already matches, so the round trip stops there.
     */
    private InverseBindingListener nameChangeListener
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstInputText = TextViewBindingAdapter.getTextString(firstInput);
            ResetPasswordViewModel model = viewModel;
            if (model != null) {
                ObservableField<String> pictureCode = model.getPictureCode();
                if (pictureCode != null) {
                    pictureCode.set(firstInputText);
                }
            }
        }
    };
    /**
     * Copies the second input's text into confirmPassword, the same field executeBindings writes
     * back into that input.
     */
    private InverseBindingListener phoneChangeListener
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondInputText = TextViewBindingAdapter.getTextString(secondInput);
            ResetPasswordViewModel model = viewModel;
            if (model != null) {
                ObservableField<String> phone = model.getConfirmPassword();
                if (phone != null) {
                    phone.set(secondInputText);
                }
            }
        }
    };
    /**
     * Copies the third input's text into the view model's password field, which is also the source
     * of that input's displayed text.
     */
    private InverseBindingListener emailChangeListener
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            String thirdInputText = TextViewBindingAdapter.getTextString(thirdInput);
            ResetPasswordViewModel model = viewModel;
            if (model != null) {
                ObservableField<String> email = model.getPassword();
                if (email != null) {
                    email.set(thirdInputText);
                }
            }
        }
    };
    /**
     * Copies the code input's text into smCode, which executeBindings also shows in the code
     * input.
     */
    private InverseBindingListener codeChangeListener
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeInputText = TextViewBindingAdapter.getTextString(codeInput);
            ResetPasswordViewModel model = viewModel;
            if (model != null) {
                ObservableField<String> smCode = model.getSmCode();
                if (smCode != null) {
                    smCode.set(codeInputText);
                }
            }
        }
    };
    /**
     * Pending bits: 0x1 pictureCode, 0x2 countdownSeconds, 0x4 smCode, 0x8 phone, 0x10
     * codeSending, 0x20 password, 0x40 confirmPassword, 0x80 view model set, 0x100 everything.
     * Bits 0x200 and 0x400 appear only in the local copy in executeBindings, for sending off and
     * on.
     */
    private long mDirtyFlags = -1L;
    // views
    private final EditText codeInput;
    private final TextView timerView;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        switch (variableId) {
            case 22:
                setViewModel((ResetPasswordViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ResetPasswordViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, View card) {
        // With no view model bound, either click does nothing.
        switch (viewId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                ResetPasswordViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.startCountdown();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                ResetPasswordViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.resetPassword();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the registration id used in executeBindings, so the cast fits the type
        // registered there. Id 1 is the ObservableLong countdown, id 4 the ObservableBoolean
        // sending flag, and the others are string fields.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelPictureCode((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelCountdownSeconds((ObservableLong) object, fieldId);
            }
            case 2: {
                return onChangeViewModelSmCode((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelCodeSending((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelConfirmPassword((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelPictureCode(ObservableField<String> ViewModelPictureCode, int fieldId) {
        // Field id 0 means the whole observable changed, as ObservableField.set reports. Returning
        // true makes the base class schedule a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCountdownSeconds(ObservableLong ViewModelCountdownSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSmCode(ObservableField<String> ViewModelSmCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCodeSending(ObservableBoolean ViewModelCodeSending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConfirmPassword(ObservableField<String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String timerViewViewAndroidStringWfx_get_check_codeTimerViewModelCountdownSeconds = null;
        // Stays 0 unless the countdown block below runs.
        long viewModelCountdownSecondsGet = 0;
        String viewModelSmCodeGet = null;
        String viewModelPasswordGet = null;
        ResetPasswordViewModel viewModel = this.viewModel;
        String timerViewViewAndroidStringWfx_get_check_code = null;
        String viewModelPhoneGet = null;
        String viewModelPictureCodeGet = null;
        String confirmPasswordValue = null;
        boolean ViewModelCodeSendingGet = false;

        // read viewModel.pictureCode
        ObservableField<String> viewModelPictureCode = null;
        // read viewModel.countdownSeconds
        ObservableLong viewModelCountdownSeconds1 = null;
        // read viewModel.smCode
        ObservableField<String> viewModelSmCode = null;
        // read viewModel.phone
        ObservableField<String> viewModelPhone = null;
        // read viewModel.codeSending
        ObservableBoolean viewModelCodeSending = null;
        // read viewModel.password
        ObservableField<String> viewModelPassword = null;
        // read viewModel.confirmPassword
        ObservableField<String> viewModelConfirmPassword = null;

        // 0x1ff covers all nine variable, field and all bits, and the inner checks then pick the
        // fields to read. Each inner mask is the field's own bit plus 0x80 and 0x100, for example
        // 0x181 for pictureCode.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pictureCode
                        viewModelPictureCode = viewModel.getPictureCode();
                    }
                    // Registration moves the observer to the current field, or drops it when the
                    // model or field is null, so later set calls on that field reach onFieldChange
                    // with this id.
                    updateRegistration(0, viewModelPictureCode);


                    if (viewModelPictureCode != null) {
                        // read viewModel.pictureCode.get()
                        viewModelPictureCodeGet = viewModelPictureCode.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smCode
                        viewModelSmCode = viewModel.getSmCode();
                    }
                    updateRegistration(2, viewModelSmCode);


                    if (viewModelSmCode != null) {
                        // read viewModel.smCode.get()
                        viewModelSmCodeGet = viewModelSmCode.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(3, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // 0x192 combines the sending flag, the countdown, the view model and the all bit. The
            // timer label depends on the flag and, while sending, also on the seconds.
            if ((dirtyFlags & 0x192L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeSending
                        viewModelCodeSending = viewModel.getCodeSending();
                    }
                    updateRegistration(4, viewModelCodeSending);


                    if (viewModelCodeSending != null) {
                        // read viewModel.codeSending.get()
                        ViewModelCodeSendingGet = viewModelCodeSending.get();
                    }
                // Records in the local flags whether sending is on (0x400) or off (0x200). Only
                // 0x400 is read below, to decide whether the countdown is needed.
                if((dirtyFlags & 0x192L) != 0) {
                    if(ViewModelCodeSendingGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(5, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    updateRegistration(6, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        confirmPasswordValue = viewModelConfirmPassword.get();
                    }
            }
        }

        // The countdown is read and observed only while a code is being sent. Example: with
        // sending on and seconds at 42, the timer string is formatted with 42. With sending off,
        // this block is skipped and the seconds stay 0.
        if ((dirtyFlags & 0x400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.countdownSeconds
                    viewModelCountdownSeconds1 = viewModel.getCountdownSeconds();
                }
                updateRegistration(1, viewModelCountdownSeconds1);


                if (viewModelCountdownSeconds1 != null) {
                    // read viewModel.countdownSeconds.get()
                    viewModelCountdownSecondsGet = viewModelCountdownSeconds1.get();
                }
            timerViewViewAndroidStringWfx_get_check_codeTimerViewModelCountdownSeconds = timerView.getResources().getString(R.string.wfx_get_check_code_timer, viewModelCountdownSecondsGet);
        }
        // while sending, the timer text shows the remaining seconds
        if ((dirtyFlags & 0x192L) != 0) {
            // When sending is off, the button shows the plain get-code label instead.
            timerViewViewAndroidStringWfx_get_check_code = ViewModelCodeSendingGet ? timerViewViewAndroidStringWfx_get_check_codeTimerViewModelCountdownSeconds : timerView.getResources().getString(R.string.wfx_get_check_code);
        }
        // The listeners and watchers never change, so they are attached only on a full pass.
        // Without the watchers, typed text would never reach the view model.
        if ((dirtyFlags & 0x100L) != 0) {

            this.confirmButton.setOnClickListener(rootClickListener);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, nameChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, phoneChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, emailChangeListener);
            this.timerView.setOnClickListener(timerClickListener);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeChangeListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.firstInput, viewModelPictureCodeGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.secondInput, confirmPasswordValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.thirdInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The fourth input only displays phone. No watcher is attached to it, so the binding
            // writes it but never reads it back.
            TextViewBindingAdapter.setText(this.fourthInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x192L) != 0) {

            // The timer text is rewritten whenever the flag, the countdown or the view model
            // changes, using the label chosen above.
            TextViewBindingAdapter.setText(this.timerView, timerViewViewAndroidStringWfx_get_check_code);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.codeInput, viewModelSmCodeGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit waits, including field changes reported since the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The all bit is in every mask, so the next pass reads every field and attaches the
            // listeners.
            mDirtyFlags = 0x100L;
        }
        super.requestRebind();
    }
}
