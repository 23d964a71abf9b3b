/*
 * Ties a registration form to a ForeignRegisterViewModel: fields for email, verification code and
 * two passwords. Six of the model's observables are registered in slots 0 to 5. Their changes, or
 * a new model, set bits in mDirtyFlags, and executeBindings re-reads only what those bits select
 * and writes it into the views. The four edit fields write user input back through inverse
 * listeners, and three clickable views call into the model through onItemClick. The label that
 * requests a code shows a countdown while codeSending is true and a fixed prompt otherwise.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import com.tallevia.etermclouds.BR;

import app.listener.IndexClickListener;
import account.login.ForeignRegisterViewModel;
import com.tallevia.etermclouds.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CheckCodeBindingImpl extends CheckCodeBaseBinding implements IndexClickListener.ClickHandler {

    /**
     * Views with no binding expression, mapped to slots 8 to 12 of the bindings array; two of the
     * ids come from the butterknife R class instead of the app's own.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_input, 8);
        sViewsWithIds.put(butterknife.R.id.line1, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(butterknife.R.id.line3, 11);
        sViewsWithIds.put(R.id.line4, 12);
    }
    private final EditText mboundView1;
    private final TextView mboundView2;
    private final EditText mboundView3;
    private final ImageView mboundView5;
    /**
     * The number in each callback field's name does not match its click index: mCallback6 uses
     * index 1, mCallback5 index 2 and mCallback8 index 3, and onItemClick dispatches on that
     * index.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers
    private InverseBindingListener pwdInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse binding code
            String callbackArg_0 = TextViewBindingAdapter.getTextString(pwdInput);
            // stateModel.password
            ObservableField<String> stateModelPassword = null;
            // stateModel
            ForeignRegisterViewModel stateModel = mStateModel;
            // stateModel != null
            boolean stateModelJavaLangObjectNull = false;

            stateModelJavaLangObjectNull = (stateModel) != (null);
            if (stateModelJavaLangObjectNull) {

                stateModelPassword = stateModel.getPassword();

                boolean stateModelPasswordJavaLangObjectNull = false;
                stateModelPasswordJavaLangObjectNull = (stateModelPassword) != (null);
                if (stateModelPasswordJavaLangObjectNull) {

                    stateModelPassword.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Same rule, copying pwdInput2 into confirmPassword.
     */
    private InverseBindingListener pwdInput2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse binding code
            String callbackArg_0 = TextViewBindingAdapter.getTextString(pwdInput2);
            // stateModel.confirmPassword
            ObservableField<String> stateModelConfirmPassword = null;
            // stateModel
            ForeignRegisterViewModel stateModel = mStateModel;
            // stateModel != null
            boolean stateModelJavaLangObjectNull = false;

            stateModelJavaLangObjectNull = (stateModel) != (null);
            if (stateModelJavaLangObjectNull) {

                stateModelConfirmPassword = stateModel.getConfirmPassword();

                boolean stateModelConfirmPasswordJavaLangObjectNull = false;
                stateModelConfirmPasswordJavaLangObjectNull = (stateModelConfirmPassword) != (null);
                if (stateModelConfirmPasswordJavaLangObjectNull) {

                    stateModelConfirmPassword.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Same rule, copying mboundView1 into email.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse binding code
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // stateModel.email
            ObservableField<String> stateModelEmail = null;
            // stateModel
            ForeignRegisterViewModel stateModel = mStateModel;
            // stateModel != null
            boolean stateModelJavaLangObjectNull = false;

            stateModelJavaLangObjectNull = (stateModel) != (null);
            if (stateModelJavaLangObjectNull) {

                stateModelEmail = stateModel.getEmail();

                boolean stateModelEmailJavaLangObjectNull = false;
                stateModelEmailJavaLangObjectNull = (stateModelEmail) != (null);
                if (stateModelEmailJavaLangObjectNull) {

                    stateModelEmail.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Same rule, copying mboundView3 into code.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse binding code
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // stateModel
            ForeignRegisterViewModel stateModel = mStateModel;
            // stateModel.code
            ObservableField<String> stateModelCode = null;
            // stateModel != null
            boolean stateModelJavaLangObjectNull = false;

            stateModelJavaLangObjectNull = (stateModel) != (null);
            if (stateModelJavaLangObjectNull) {

                stateModelCode = stateModel.getCode();

                boolean stateModelCodeJavaLangObjectNull = false;
                stateModelCodeJavaLangObjectNull = (stateModelCode) != (null);
                if (stateModelCodeJavaLangObjectNull) {

                    stateModelCode.set((callbackArg_0));
                }
            }
        }
    };

    public CheckCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-slot array that the private constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private CheckCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange;
        // array slots 7, 4 and 6 become the confirm button and the two password fields.
        super(bindingComponent, root, 6
                , (Button) bindings[7]
                , (EditText) bindings[4]
                , (EditText) bindings[6]
                , (ConstraintLayout) bindings[8]
                , (View) bindings[9]
                , (View) bindings[10]
                , (View) bindings[11]
                , (View) bindings[12]
        );
        this.buttonConfirm.setTag(null);
        this.pwdInput.setTag(null);
        this.pwdInput2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new IndexClickListener(this, 2);
        mCallback8 = new IndexClickListener(this, 3);
        mCallback6 = new IndexClickListener(this, 1);
        // Sets the full-bind flag, so the first pass attaches all click listeners and text
        // watchers and fills every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is included in each read mask 0xc1, 0xc2, 0xc8, 0xd4 and 0xe0, so one full pass
            // refreshes every view and overwriting pending bits loses nothing.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 22, the model, is accepted; any other id returns false.
        if (22 == variableId) {
            setStateModel((ForeignRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStateModel(ForeignRegisterViewModel StateModel) {
        this.mStateModel = StateModel;
        synchronized(this) {
            // Bit 0x40 is in the same read masks, so a new model re-reads and re-registers every
            // field; it is outside 0x80, so the listeners and watchers set on the full pass stay
            // as they are.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot used in updateRegistration: 0 confirmPassword, 1 email, 2
        // countdownSeconds, 3 code, 4 codeSending, 5 password.
        switch (localFieldId) {
            case 0 :
                return onChangeStateModelConfirmPassword((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStateModelEmail((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStateModelCountdownSeconds((ObservableLong) object, fieldId);
            case 3 :
                return onChangeStateModelCode((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeStateModelCodeSending((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeStateModelPassword((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateModelConfirmPassword(ObservableField<java.lang.String> StateModelConfirmPassword, int fieldId) {
        // As in every handler here, only a whole-object change marks the field; any other property
        // id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateModelEmail(ObservableField<java.lang.String> StateModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateModelCountdownSeconds(ObservableLong StateModelCountdownSeconds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateModelCode(ObservableField<java.lang.String> StateModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateModelCodeSending(ObservableBoolean StateModelCodeSending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateModelPassword(ObservableField<java.lang.String> StateModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes made during the pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForeignRegisterViewModel stateModel = mStateModel;
        java.lang.String stateModelConfirmPasswordGet;
        java.lang.String stateModelEmailGet;
        java.lang.String stateModelCodeGet;
        boolean stateModelCodeSendingGet;
        java.lang.String stateModelPasswordGet;
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // read stateModel.confirmPassword
                ObservableField<java.lang.String> stateModelConfirmPassword = (stateModel != null) ? stateModel.getConfirmPassword() : null;

                updateRegistration(0, stateModelConfirmPassword);

                stateModelConfirmPasswordGet = (stateModelConfirmPassword != null) ? stateModelConfirmPassword.get() : null;
            } else {
                stateModelConfirmPasswordGet = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read stateModel.email
                ObservableField<java.lang.String> stateModelEmail = (stateModel != null) ? stateModel.getEmail() : null;

                updateRegistration(1, stateModelEmail);

                stateModelEmailGet = (stateModelEmail != null) ? stateModelEmail.get() : null;
            } else {
                stateModelEmailGet = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read stateModel.code
                ObservableField<java.lang.String> stateModelCode = (stateModel != null) ? stateModel.getCode() : null;

                updateRegistration(3, stateModelCode);

                stateModelCodeGet = (stateModelCode != null) ? stateModelCode.get() : null;
            } else {
                stateModelCodeGet = null;
            }
            // The codeSending mask 0xd4 includes 0x4, so a countdown tick also re-reads
            // codeSending, and that value decides whether the timer text is rebuilt.
            long codeSendingDirty = dirtyFlags & 0xd4L;
            if (codeSendingDirty != 0) {
                // read stateModel.codeSending
                ObservableBoolean stateModelCodeSending = (stateModel != null) ? stateModel.getCodeSending() : null;

                updateRegistration(4, stateModelCodeSending);

                stateModelCodeSendingGet = (stateModelCodeSending != null) ? stateModelCodeSending.get() : false;
                if (codeSendingDirty != 0) {
                    if (stateModelCodeSendingGet) {
                        // Bits 0x200 and 0x100 live only in this local copy and choose between the
                        // timer text and the fixed prompt below.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                stateModelCodeSendingGet = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read stateModel.password
                ObservableField<java.lang.String> stateModelPassword = (stateModel != null) ? stateModel.getPassword() : null;

                updateRegistration(5, stateModelPassword);

                stateModelPasswordGet = (stateModelPassword != null) ? stateModelPassword.get() : null;
            } else {
                stateModelPasswordGet = null;
            }
        } else {
            stateModelConfirmPasswordGet = null;
            stateModelEmailGet = null;
            stateModelCodeGet = null;
            stateModelPasswordGet = null;
            stateModelCodeSendingGet = false;
        }
        java.lang.String checkCodeText;
        // Example: codeSending is true and countdownSeconds changes to 42, so dirtyFlags starts as
        // 0x4. The 0xd4 read finds codeSending true and adds 0x200. This block then formats
        // wfx_get_check_code_timer with 42, and since 0x4 is in 0xd4, the label gets that text.
        // countdownSeconds is read and registered only on passes where codeSending is true.
        if ((dirtyFlags & 0x200L) != 0) {
            // read stateModel.countdownSeconds
            ObservableLong stateModelCountdownSeconds = (stateModel != null) ? stateModel.getCountdownSeconds() : null;

            updateRegistration(2, stateModelCountdownSeconds);

            // A null countdown field shows as 0.
            long stateModelCountdownSecondsGet = (stateModelCountdownSeconds != null) ? stateModelCountdownSeconds.get() : 0L;
            checkCodeText = mboundView2.getResources().getString(R.string.wfx_get_check_code_timer, Long.valueOf(stateModelCountdownSecondsGet));
        } else {
            checkCodeText = null;
        }
        // The bits added above lie outside 0xd4, so this test matches the codeSending mask; it
        // passes for a countdown, codeSending, model or full-bind change.
        long checkCodeDirty = dirtyFlags & 0xd4L;
        if (checkCodeDirty != 0) {
            // the timer text stays while a code is being sent
            if (!stateModelCodeSendingGet) {
                // When codeSending is false or null, the prompt replaces whatever the countdown
                // block produced, including its null.
                checkCodeText = mboundView2.getResources().getString(R.string.wfx_get_check_code);
            }
        } else {
            // This null is never shown, because the label is only updated when checkCodeDirty is
            // nonzero.
            checkCodeText = null;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners and watchers are attached only on a full pass; they read mStateModel when
            // fired, so a later model swap needs no reattachment.
            this.buttonConfirm.setOnClickListener(mCallback8);
            TextViewBindingAdapter.setTextWatcher(this.pwdInput, (null), (null), (null), pwdInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.pwdInput2, (null), (null), (null), pwdInput2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (null), (null), (null), mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (null), (null), (null), mboundView3androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // This is the model-to-view direction; the watchers attached above carry edits the
            // other way.
            TextViewBindingAdapter.setText(this.pwdInput, stateModelPasswordGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.pwdInput2, stateModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, stateModelEmailGet);
        }
        if (checkCodeDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, checkCodeText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, stateModelCodeGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int flag, View callbackArg_0) {
        // Each case reads the current model and does nothing if it is null, so clicks before a
        // model is set are ignored, as is any index other than 1, 2 or 3.
        switch(flag) {
            case 1: {
                ForeignRegisterViewModel stateModel = mStateModel;
                if (stateModel != null) {
                    stateModel.startEmailCodeCountdown();
                }
                break;
            }
            case 2: {
                ForeignRegisterViewModel stateModel = mStateModel;
                if (stateModel != null) {
                    stateModel.showCodeDialog();
                }
                break;
            }
            case 3: {
                ForeignRegisterViewModel stateModel = mStateModel;
                if (stateModel != null) {
                    stateModel.register();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateModel.confirmPassword
        flag 1 (0x2L): stateModel.email
        flag 2 (0x4L): stateModel.countdownSeconds
        flag 3 (0x8L): stateModel.code
        flag 4 (0x10L): stateModel.codeSending
        flag 5 (0x20L): stateModel.password
        flag 6 (0x40L): stateModel
        flag 7 (0x80L): null
        flag 8 (0x100L): stateModel.codeSending is false
        flag 9 (0x200L): stateModel.codeSending is true
    flag mapping end*/
}
