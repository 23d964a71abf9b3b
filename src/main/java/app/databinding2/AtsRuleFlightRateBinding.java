/*
 * Two-way binding for a rule form: it copies five observable values from an AtsRuleViewModel into
 * a title view, a collapsible rule layout and two edit fields, and copies what the user types back
 * into the view model. Each observable sets its own bit in dirtyFlags when it changes: 0x1
 * tripartite agreement id, 0x2 air company enabled, 0x4 cascade model, 0x8 agency fee, 0x10
 * setting states. setViewModel sets 0x20 and invalidateAll sets 0x80. executeBindings takes and
 * clears those bits under the lock, then refreshes only the views whose mask contains a set bit;
 * every mask includes 0x20 and 0x80. The two inverse listeners close the loop by writing edit text
 * back into the same fields the edits are filled from.
 */
package app.databinding2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSNewRuleTypeConstants;
import com.tallevia.etermclouds.ats.model.ATSRulesCascadeModel;
import com.tallevia.etermclouds.ats.widget.ATSTitleView;

import app.ats.rule.AtsRuleViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AtsRuleFlightRateBinding extends AtsTitleBaseBinding {

    /**
     * Places these two view ids at slots 5 and 6 of the array that mapBindings returns; the
     * constructor passes both slots to the base class.
     */
    private static final SparseIntArray ID_MAP = new SparseIntArray();

    static {
        ID_MAP.put(R.id.ats_rule_flight_rate, 5);
        ID_MAP.put(R.id.ats_new_rule_qte, 6);
    }

    /**
     * Pending-change bits, read and written only inside synchronized(this). The -1 start value
     * does not last, because the constructor's call to invalidateAll replaces it with 0x80.
     */
    private long dirtyFlags = -1L;

    // views
    private final LinearLayout ruleLayout;
    private final EditText firstEdit;
    private final EditText secondEdit;

    /**
     * Inverse binding for firstEdit: on each text change it writes the current text into the view
     * model's tripartiteAgreementId field, and drops the text when either the model or the field
     * is null. That set call reaches onFieldChange under local id 0, which marks 0x1 and rebinds
     * firstEdit. TextViewBindingAdapter.setText leaves unchanged text alone, so the round trip
     * settles instead of looping.
     */
    private InverseBindingListener firstEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String strFirstEdit = TextViewBindingAdapter.getTextString(firstEdit);
            AtsRuleViewModel viewModel = AtsRuleFlightRateBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<java.lang.String> tripartiteAgreementId = viewModel.getTripartiteAgreementId();

                boolean tripartiteAgreementIdJavaLangObjectNull = false;
                tripartiteAgreementIdJavaLangObjectNull = (tripartiteAgreementId) != (null);
                if (tripartiteAgreementIdJavaLangObjectNull) {
                    tripartiteAgreementId.set((strFirstEdit));
                }
            }
        }
    };
    /**
     * Same round trip for secondEdit and the agencyFee field, which reports under local id 3 and
     * sets bit 0x8.
     */
    private InverseBindingListener secondEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String strSecondEdit = TextViewBindingAdapter.getTextString(secondEdit);
            AtsRuleViewModel viewModel = AtsRuleFlightRateBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<java.lang.String> agencyFee = viewModel.getAgencyFee();

                boolean agencyFeeJavaLangObjectNull = false;
                agencyFeeJavaLangObjectNull = (agencyFee) != (null);
                if (agencyFeeJavaLangObjectNull) {
                    agencyFee.set((strSecondEdit));
                }
            }
        }
    };

    public AtsRuleFlightRateBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of binding slots, 0 to 6. ID_MAP supplies slots 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, ID_MAP));
    }

    private AtsRuleFlightRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables this binding registers through updateRegistration, local
        // ids 0 to 4, which onFieldChange dispatches on.
        super(bindingComponent, root, 5
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (ATSTitleView) bindings[5]
        );
        // Each captured view has its tag cleared once it has been taken from the bindings array.
        this.titleText.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.ruleLayout = (LinearLayout) bindings[1];
        this.ruleLayout.setTag(null);
        this.firstEdit = (EditText) bindings[2];
        this.firstEdit.setTag(null);
        this.secondEdit = (EditText) bindings[4];
        this.secondEdit.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Sets 0x80 and schedules the first full bind, which also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the two ids this layout declares: 22 for the view model and 3 for the
        // type. Any other id returns false, telling the caller the variable was not taken.
        switch (variableId) {
            case 22:
                setViewModel((AtsRuleViewModel) variable);
                return true;
            case 3:
                // the layout declares this variable but binds nothing to it
                ATSNewRuleTypeConstants type = (ATSNewRuleTypeConstants) variable;
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(AtsRuleViewModel viewModel) {
        // The model is stored before 0x20 is set, so the scheduled executeBindings reads the new
        // model and re-reads every observable from it. updateRegistration there moves each
        // listener from the old model's fields to the new ones.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument that executeBindings gave to updateRegistration for
        // the changed observable. Returning true requests a rebind; an unknown id returns false
        // and changes nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTripartiteAgreementId((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelAirCompanyEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelCascadeModel((ObservableField<ATSRulesCascadeModel>) object, fieldId);
            case 3:
                return onChangeViewModelAgencyFee((ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelSettingStates((androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which an observable reports when its whole value changes, sets 0x1 and
     * returns true. Any other fieldId is ignored.
     */
    private boolean onChangeViewModelTripartiteAgreementId(ObservableField<java.lang.String> ViewModelTripartiteAgreementId, int fieldId) {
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
    /**
     * Same rule, with bit 0x2 for the air company flag.
     */
    private boolean onChangeViewModelAirCompanyEnabled(ObservableBoolean ViewModelAirCompanyEnabled, int fieldId) {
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
    /**
     * Same rule, with bit 0x4. A new cascade model refreshes the hints, backgrounds and enabled
     * states of both edits.
     */
    private boolean onChangeViewModelCascadeModel(ObservableField<ATSRulesCascadeModel> ViewModelCascadeModel, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, with bit 0x8 for the agency fee text.
     */
    private boolean onChangeViewModelAgencyFee(ObservableField<java.lang.String> ViewModelAgencyFee, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, with bit 0x10 for the settings map, which controls the rule layout's visibility.
     */
    private boolean onChangeViewModelSettingStates(androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.Boolean> ViewModelSettingStates, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits in one locked step means a change that arrives while the
        // views are being updated sets fresh bits and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AtsRuleViewModel viewModel = this.viewModel;
        java.lang.String tripartiteAgreementId;
        boolean airCompanyEnabled;
        boolean secondEditEnabled;
        Drawable secondEditBackground;
        java.lang.String secondEditHint;
        java.lang.String agencyFee;
        int ruleLayoutVisibility;
        Drawable firstEditBackground;
        java.lang.String firstEditHint;
        boolean firstEditEnabled;

        // 0xbf is every bit except 0x40. When none of these bits is set, the else branch supplies
        // defaults and no view is touched below.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa1 = 0x80 | 0x20 | 0x1: the agreement id is re-read after a full invalidation, a
            // new view model or a change to the field itself. For example, a dirty value of 0x8
            // (agency fee only) gives 0x8 & 0xa1 = 0, so the id stays null here and the matching
            // setText below is skipped too.
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableField<java.lang.String> viewModelTripartiteAgreementId = null;
                if (viewModel != null) {
                    viewModelTripartiteAgreementId = viewModel.getTripartiteAgreementId();
                }
                // Registers the listener on local id 0, or drops it when the field is null, so
                // later set calls on this field reach onFieldChange.
                updateRegistration(0, viewModelTripartiteAgreementId);
                if (viewModelTripartiteAgreementId != null) {
                    tripartiteAgreementId = viewModelTripartiteAgreementId.get();
                } else {
                    tripartiteAgreementId = null;
                }
            } else {
                tripartiteAgreementId = null;
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableBoolean viewModelAirCompanyEnabled = null;
                if (viewModel != null) {
                    viewModelAirCompanyEnabled = viewModel.getAirCompanyEnabled();
                }
                updateRegistration(1, viewModelAirCompanyEnabled);
                if (viewModelAirCompanyEnabled != null) {
                    airCompanyEnabled = viewModelAirCompanyEnabled.get();
                } else {
                    airCompanyEnabled = false;
                }
            } else {
                airCompanyEnabled = false;
            }
            // The cascade model drives both edits. A zero click type disables the field, and a
            // zero type gives the not-required background and the null hint instead of the
            // must-fill ones. With no model all four values stay 0, so both edits end up disabled
            // with the not-required look.
            long cascadeModelDirty = dirtyFlags & 0xa4L;
            if (cascadeModelDirty != 0) {
                ObservableField<ATSRulesCascadeModel> viewModelCascadeModel = null;
                if (viewModel != null) {
                    viewModelCascadeModel = viewModel.getCascadeModel();
                }
                updateRegistration(2, viewModelCascadeModel);
                ATSRulesCascadeModel cascadeModel = null;
                if (viewModelCascadeModel != null) {
                    cascadeModel = viewModelCascadeModel.get();
                }
                int dfsqClickType = 0;
                int qteType = 0;
                int qteClickType = 0;
                int dfsqType = 0;
                if (cascadeModel != null) {
                    dfsqClickType = cascadeModel.getDfsqClickType();
                    qteType = cascadeModel.getQteType();
                    qteClickType = cascadeModel.getQteClickType();
                    dfsqType = cascadeModel.getDfsqType();
                }
                secondEditEnabled = dfsqClickType != 0;
                boolean qteTypeEmpty = qteType == 0;
                firstEditEnabled = qteClickType != 0;
                boolean dfsqTypeEmpty = dfsqType == 0;
                if (cascadeModelDirty != 0) {
                    if (qteTypeEmpty) {
                        dirtyFlags |= 0x2000L | 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L | 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                    if (dfsqTypeEmpty) {
                        dirtyFlags |= 0x200L | 0x20000L;
                    } else {
                        dirtyFlags |= 0x100L | 0x10000L;
                    }
                }
                // Each edit's hint and background are loaded from that edit's own resources and
                // context.
                Resources firstEditResources = firstEdit.getResources();
                firstEditHint = qteTypeEmpty ? firstEditResources.getString(R.string.ats_new_rule_null)
                        : firstEditResources.getString(R.string.ats_new_rule_must_fill);
                if (qteTypeEmpty) {
                    firstEditBackground = AppCompatResources.getDrawable(firstEdit.getContext(), R.drawable.ats_new_rule_not_bg);
                } else {
                    firstEditBackground = AppCompatResources.getDrawable(firstEdit.getContext(), R.drawable.ats_new_rule_bg);
                }
                secondEditBackground = dfsqTypeEmpty ? AppCompatResources.getDrawable(secondEdit.getContext(), R.drawable.ats_new_rule_not_bg)
                        : AppCompatResources.getDrawable(secondEdit.getContext(), R.drawable.ats_new_rule_bg);
                Resources secondEditResources = secondEdit.getResources();
                secondEditHint = dfsqTypeEmpty ? secondEditResources.getString(R.string.ats_new_rule_null)
                        : secondEditResources.getString(R.string.ats_new_rule_must_fill);
            } else {
                secondEditBackground = null;
                secondEditHint = null;
                firstEditHint = null;
                secondEditEnabled = false;
                firstEditBackground = null;
                firstEditEnabled = false;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableField<java.lang.String> viewModelAgencyFee = null;
                if (viewModel != null) {
                    viewModelAgencyFee = viewModel.getAgencyFee();
                }
                updateRegistration(3, viewModelAgencyFee);
                if (viewModelAgencyFee != null) {
                    agencyFee = viewModelAgencyFee.get();
                } else {
                    agencyFee = null;
                }
            } else {
                agencyFee = null;
            }
            // The rule layout is shown only when the settings map holds TRUE under
            // FREIGHT_RATE_SETTING. A missing map, missing key or null value unboxes to false
            // through safeUnbox and gives GONE.
            long settingStatesDirty = dirtyFlags & 0xb0L;
            if (settingStatesDirty != 0) {
                androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.Boolean> viewModelSettingStates = null;
                if (viewModel != null) {
                    viewModelSettingStates = viewModel.getSettingStates();
                }
                updateRegistration(4, viewModelSettingStates);
                boolean freightRateSetting = ViewDataBinding.safeUnbox(viewModelSettingStates != null
                        ? viewModelSettingStates.getOrDefault("FREIGHT_RATE_SETTING", null) : null);
                if (settingStatesDirty != 0) {
                    dirtyFlags |= freightRateSetting ? 0x800L : 0x400L;
                }
                ruleLayoutVisibility = freightRateSetting ? View.VISIBLE : View.GONE;
            } else {
                // This 0 is never applied, because setVisibility below runs under the same 0xb0
                // mask as the computation above.
                ruleLayoutVisibility = 0;
            }
        } else {
            // None of these defaults reaches a view, because every update below tests a mask that
            // lies within 0xbf.
            ruleLayoutVisibility = 0;
            secondEditBackground = null;
            secondEditHint = null;
            tripartiteAgreementId = null;
            agencyFee = null;
            airCompanyEnabled = false;
            firstEditEnabled = false;
            secondEditEnabled = false;
            firstEditHint = null;
            firstEditBackground = null;
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // The title view is enabled from airCompanyEnabled, which is false when the view model
            // or its field is null.
            this.titleText.setEnabled(airCompanyEnabled);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.ruleLayout.setVisibility(ruleLayoutVisibility);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.firstEdit.setBackground(firstEditBackground);
            this.firstEdit.setHint(firstEditHint);
            this.firstEdit.setEnabled(firstEditEnabled);
            this.secondEdit.setBackground(secondEditBackground);
            this.secondEdit.setHint(secondEditHint);
            this.secondEdit.setEnabled(secondEditEnabled);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.firstEdit, tripartiteAgreementId);
        }
        // The watchers are attached only on a full invalidation (0x80), not on every data change,
        // so they are installed once per invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, null, firstEditListener);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, secondEditListener);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.secondEdit, agencyFee);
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
            // This replaces the bits instead of ORing them in. 0x80 alone is enough, because every
            // mask in executeBindings includes it.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

}
