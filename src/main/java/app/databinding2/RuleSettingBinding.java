/*
 * Binds an ATS rule edit form to an AtsRuleViewModel in both directions. executeBindings reads
 * eight observables from the view model: five text fields, a settings map, an enabled flag and a
 * cascade model. It registers this binding on each observable with updateRegistration and pushes
 * their values into the edit texts, the enabled states and two section visibilities. When an
 * observable changes, onFieldChange sets that observable's dirty bit, so only its views are
 * refreshed on the next pass. Five InverseBindingListeners, installed once, copy each edit text's
 * contents back into the matching view model field as the user types.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableMap;
import androidx.databinding.ViewDataBinding;

import app.ats.rule.AtsRuleViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSNewRuleTypeConstants;
import com.tallevia.etermclouds.ats.model.ATSRulesCascadeModel;
import com.tallevia.etermclouds.ats.widget.ATSTitleView;

public class RuleSettingBinding extends AtsRuleEditBaseBinding {

    /**
     * Maps the title view's id to slot 10 of the bindings array. mapBindings finds that view by id
     * and the others by layout tags, which is why slot 10's tag is not cleared in the constructor.
     */
    private static final android.util.SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ats_rule_pay_setting, 10);
    }

    // each listener writes the edited text back into the view model field
    private InverseBindingListener uatpNumberTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(RuleSettingBinding.this.ruleEditText);
            // Like the four listeners below, this one looks up the view model when it fires, so a
            // model swapped in by setRuleEditModel is used without new listeners. With no view
            // model or a null field, the typed text is dropped.
            AtsRuleViewModel viewModel = RuleSettingBinding.this.ruleViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getUatpNumber();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Example: typing 500 into mboundView5 sets maxLimit to "500". The field reports field id 0,
     * onChangeViewModelMaxLimit sets bit 0x1, and the next pass reads "500" back into the same
     * view.
     */
    private InverseBindingListener maxLimitTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(RuleSettingBinding.this.mboundView5);
            AtsRuleViewModel viewModel = RuleSettingBinding.this.ruleViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getMaxLimit();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    private InverseBindingListener uatpExpireDateTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(RuleSettingBinding.this.mboundView6);
            AtsRuleViewModel viewModel = RuleSettingBinding.this.ruleViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getUatpExpireDate();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    private InverseBindingListener taxDeviationTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(RuleSettingBinding.this.mboundView7);
            AtsRuleViewModel viewModel = RuleSettingBinding.this.ruleViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getTaxDeviation();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    private InverseBindingListener deviationTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(RuleSettingBinding.this.mboundView8);
            AtsRuleViewModel viewModel = RuleSettingBinding.this.ruleViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getDeviation();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x80 stand for the eight observables in registration order 0 to 7, 0x100 (256)
     * for a new view model and 0x400 (1024) for a full rebind. Each block's mask is its own bit
     * plus 0x500, so a new model or a full rebind refreshes every value.
     */
    private long dirtyFlags = -1;

    private final LinearLayout mboundView1;
    private final LinearLayout mboundView3;
    private final EditText mboundView5;
    private final EditText mboundView6;
    private final EditText mboundView7;
    private final EditText mboundView8;

    public RuleSettingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 11 slots, 0 to 10. Slots 4, 9, 10 and 2 are handed to the base class,
        // and slots 1, 3 and 5 to 8 are held here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private RuleSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (EditText) bindings[4]
                , (TextView) bindings[9]
                , (ATSTitleView) bindings[10]
                , (TextView) bindings[2]
        );
        this.ruleEditText.setTag(null);
        this.ruleEditLabel.setTag(null);
        this.ruleEditSummary.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = ((LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView3 = ((LinearLayout) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView5 = ((EditText) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((EditText) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((EditText) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((EditText) bindings[8]);
        this.mboundView8.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object var) {
        if (22 == variableId) {
            setRuleEditModel((AtsRuleViewModel) var);
            return true;
        }
        if (3 != variableId) {
            return false;
        }
        // the cascade type is only type-checked; this layout does not bind it
        ATSNewRuleTypeConstants cascadeType = (ATSNewRuleTypeConstants) var;
        return true;

    }

    @Override
    public void setRuleEditModel(AtsRuleViewModel ruleEditModel) {
        // Bit 256 makes every value block in executeBindings run. That re-points all eight
        // registrations from the old view model's observables to the new one's.
        this.ruleViewModel = ruleEditModel;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AtsRuleViewModel ruleViewModel = this.ruleViewModel;
        String maxLimitText = null;
        String uatpExpireDateText = null;
        String taxDeviationText = null;
        String deviationText = null;
        String uatpNumberText = null;
        boolean airCompanyEnabled = false;
        int paySettingVisibility = 0;
        int payNumberVisibility = 0;
        // Mask 0x5ff covers every observable bit plus 0x100 and 0x400, so the outer test passes
        // whenever any block below can run.
        if ((dirtyFlags & 0x5ffL) != 0) {

            if ((dirtyFlags & 0x501L) != 0) {
                ObservableField<String> maxLimit = null;
                if (ruleViewModel != null) {
                    maxLimit = ruleViewModel.getMaxLimit();
                }
                // updateRegistration attaches this binding to the field as local observable 0 and
                // drops any earlier registration in that slot; passing null only removes the old
                // one. Slots 1 to 7 below follow the same pattern. Each slot number must match its
                // case in onFieldChange and its dirty bit 1 << slot.
                updateRegistration(0, maxLimit);

                if (maxLimit != null) {
                    maxLimitText = maxLimit.get();
                }
            }
            if ((dirtyFlags & 0x502L) != 0) {
                ObservableMap<String, Boolean> settingStates = null;
                if (ruleViewModel != null) {
                    settingStates = ruleViewModel.getSettingStates();
                }
                updateRegistration(1, settingStates);

                // A missing map, a missing "PAY_SETTING" key or a null value all unbox to false
                // through safeUnbox, so the section is GONE. Only a stored true makes it VISIBLE.
                boolean paySettingOn = ViewDataBinding.safeUnbox(settingStates != null ? settingStates.getOrDefault("PAY_SETTING", null) : null);
                if (paySettingOn) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
                paySettingVisibility = paySettingOn ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x504L) != 0) {
                ObservableField<String> uatpNumber = null;
                if (ruleViewModel != null) {
                    uatpNumber = ruleViewModel.getUatpNumber();
                }
                updateRegistration(2, uatpNumber);

                if (uatpNumber != null) {
                    uatpNumberText = uatpNumber.get();
                }
            }
            if ((dirtyFlags & 0x508L) != 0) {
                ObservableField<String> taxDeviation = null;
                if (ruleViewModel != null) {
                    taxDeviation = ruleViewModel.getTaxDeviation();
                }
                updateRegistration(3, taxDeviation);

                if (taxDeviation != null) {
                    taxDeviationText = taxDeviation.get();
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {
                ObservableBoolean airCompany = null;
                if (ruleViewModel != null) {
                    airCompany = ruleViewModel.getAirCompanyEnabled();
                }
                updateRegistration(4, airCompany);

                if (airCompany != null) {
                    airCompanyEnabled = airCompany.get();
                }
            }
            if ((dirtyFlags & 0x520L) != 0) {
                ObservableField<String> deviation = null;
                if (ruleViewModel != null) {
                    deviation = ruleViewModel.getDeviation();
                }
                updateRegistration(5, deviation);

                if (deviation != null) {
                    deviationText = deviation.get();
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {
                ObservableField<ATSRulesCascadeModel> cascadeModelField = null;
                if (ruleViewModel != null) {
                    cascadeModelField = ruleViewModel.getCascadeModel();
                }
                updateRegistration(6, cascadeModelField);

                ATSRulesCascadeModel cascadeModel = null;
                if (cascadeModelField != null) {
                    cascadeModel = cascadeModelField.get();
                }
                // A missing cascade model counts as type 0, which leaves the pay number section
                // visible.
                int payNumberType = cascadeModel != null ? cascadeModel.getPayNumberType() : 0;
                boolean payNumberTypeIsOne = 1 == payNumberType;
                if (payNumberTypeIsOne) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
                // the pay number block is hidden for pay number type 1
                payNumberVisibility = payNumberTypeIsOne ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x580L) != 0) {
                ObservableField<String> uatpExpireDate = null;
                if (ruleViewModel != null) {
                    uatpExpireDate = ruleViewModel.getUatpExpireDate();
                }
                updateRegistration(7, uatpExpireDate);

                if (uatpExpireDate != null) {
                    uatpExpireDateText = uatpExpireDate.get();
                }
            }
        }
        // Example: airCompanyEnabled is false, which includes a missing view model or flag. Then
        // all seven views are disabled: the three base-class views and the four extra edit texts.
        if ((dirtyFlags & 0x510L) != 0) {

            this.ruleEditText.setEnabled(airCompanyEnabled);
            this.ruleEditLabel.setEnabled(airCompanyEnabled);
            this.ruleEditSummary.setEnabled(airCompanyEnabled);
            this.mboundView5.setEnabled(airCompanyEnabled);
            this.mboundView6.setEnabled(airCompanyEnabled);
            this.mboundView7.setEnabled(airCompanyEnabled);
            this.mboundView8.setEnabled(airCompanyEnabled);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when its contents already
            // match. So a value that a listener just wrote back from the same view ends its round
            // trip here instead of being set again.
            TextViewBindingAdapter.setText(this.ruleEditText, uatpNumberText);
        }
        // Watchers are installed only on a full rebind (0x400), which the constructor triggers.
        // Changing the view model does not reinstall them, because each listener reads the model
        // itself.
        if ((dirtyFlags & 0x400L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.ruleEditText, null, null, null, uatpNumberTextListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, maxLimitTextListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, uatpExpireDateTextListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, taxDeviationTextListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, deviationTextListener);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            // The pay setting section follows the PAY_SETTING state, and the pay number section
            // follows the cascade model's pay number type.
            this.mboundView1.setVisibility(paySettingVisibility);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            this.mboundView3.setVisibility(payNumberVisibility);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, maxLimitText);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, uatpExpireDateText);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, taxDeviationText);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, deviationText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1024;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMaxLimit((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelSettingStates((ObservableMap<String, Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelUatpNumber((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelTaxDeviation((ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelAirCompanyEnabled((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelDeviation((ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelCascadeModel((ObservableField<ATSRulesCascadeModel>) object, fieldId);
            case 7:
                return onChangeViewModelUatpExpireDate((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMaxLimit(ObservableField<java.lang.String> ViewModelMaxLimit, int fieldId) {
        // ObservableField.set reports its change with field id 0, which sets bit 0x1 and returns
        // true so a rebind is requested; a change with any other field id is ignored. The seven
        // handlers below follow the same rule with bits 0x2 to 0x80.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSettingStates(ObservableMap<String, Boolean> ViewModelSettingStates, int fieldId) {
        // The map's listener reports each change with field id 0, so editing any key in
        // settingStates, not only PAY_SETTING, reruns the visibility check.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUatpNumber(ObservableField<java.lang.String> ViewModelUatpNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTaxDeviation(ObservableField<java.lang.String> ViewModelTaxDeviation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAirCompanyEnabled(ObservableBoolean ViewModelAirCompanyEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviation(ObservableField<java.lang.String> ViewModelDeviation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCascadeModel(ObservableField<ATSRulesCascadeModel> ViewModelCascadeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUatpExpireDate(ObservableField<java.lang.String> ViewModelUatpExpireDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
}
