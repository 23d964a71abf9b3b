/*
 * Binds one rule view model to a screen built from eleven included rule sections and keeps those
 * sections sharing that model. setModel stores the model, sets dirty bit 0x2 and schedules a
 * rebind. executeBindings then observes the model's airCompanyEnabled flag to enable the
 * container, passes the model to every included binding and runs their bindings in the same pass.
 * Inverse observers installed on a full rebind carry a model set inside a section back up through
 * setModel, and from there it flows down to the other sections. invalidateAll and
 * hasPendingBindings act on this binding and all included ones together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.widget.CustomLinearLayout;

import app.ats.rule.AtsRuleViewModel;

public class AtsNewRuleBinding extends DataLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener field holds the observer last installed on one section, so the next install
     * can remove it before adding again. They stay null until the first full rebind.
     */
    private InverseBindingListener basicRuleListener;
    private InverseBindingListener customerRuleListener;
    private InverseBindingListener applicationDateRuleListener;
    private InverseBindingListener firstFlightRuleListener;
    private InverseBindingListener passengerRuleListener;
    private InverseBindingListener flightRateRuleListener;
    private InverseBindingListener eiModeRuleListener;
    private InverseBindingListener tcModeRuleListener;
    private InverseBindingListener paySettingRuleListener;
    private InverseBindingListener ticketMachineRuleListener;
    @NonNull
    private final AtsNewRuleBaseBinding basicRule;
    @NonNull
    private final AtsRuleCustomerBaseBinding customerRule;
    @NonNull
    private final AtsRuleFormBinding applicationDateRule;
    /**
     * The observers are created once in the constructor and only take effect once executeBindings
     * sees the full-rebind bit.
     */
    private ViewDataBinding.PropertyChangedInverseListener basicRuleObserver;
    @NonNull
    private final TitleBarBinding firstFlightRule;
    @NonNull
    private final AtsTitleBinding passengerRule;
    @NonNull
    private final AtsTitleBaseBinding flightRateRule;
    @NonNull
    private final AtsRuleEiModeBaseBinding eiModeRule;
    @NonNull
    private final AtsRuleTcModeBaseBinding tcModeRule;
    @NonNull
    private final AtsRuleFpModeBaseBinding fpModeRule;
    @NonNull
    private final AtsRuleEditBaseBinding paySettingRule;
    @NonNull
    private final AtsRuleTicketMachineBaseBinding ticketMachineRule;
    private ViewDataBinding.PropertyChangedInverseListener customerRuleObserver;
    private ViewDataBinding.PropertyChangedInverseListener applicationDateRuleObserver;
    private ViewDataBinding.PropertyChangedInverseListener firstFlightRuleObserver;
    private ViewDataBinding.PropertyChangedInverseListener passengerRuleObserver;
    private ViewDataBinding.PropertyChangedInverseListener flightRateRuleObserver;
    private ViewDataBinding.PropertyChangedInverseListener eiModeRuleObserver;
    private ViewDataBinding.PropertyChangedInverseListener tcModeRuleObserver;
    private ViewDataBinding.PropertyChangedInverseListener paySettingRuleObserver;
    private ViewDataBinding.PropertyChangedInverseListener ticketMachineRuleObserver;
    // bit 0: airCompanyEnabled changed, bit 1: model set, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        // 19 is the number of entries mapBindings fills: indexes 0 to 2 are plain views, 3 to 13
        // are included bindings and 14 to 18 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Under parent index 1, the eleven layouts are bound to indexes 3 to 13 in matching order.
        // The names, indexes and layout ids arrays must stay parallel, and the constructor's casts
        // rely on that order.
        sIncludes.layouts[1] = new String[]{"layout_ats_new_rule_basice", "layout_ats_rule_first_flight", "layout_ats_rule_passenger", "layout_ats_rule_flight_rate", "layout_ats_rule_ei_mode", "layout_ats_rule_tc_mode", "layout_ats_rule_fp_mode", "layout_ats_rule_pay_setting", "layout_ats_rule_ticket_machine", "layout_ats_rule_customer", "layout_ats_rule_application_date"};
        sIncludes.indexes[1] = new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
        sIncludes.layoutIds[1] = new int[]{R.layout.layout_ats_new_rule_basice, R.layout.layout_ats_rule_first_flight, R.layout.layout_ats_rule_passenger, R.layout.layout_ats_rule_flight_rate, R.layout.layout_ats_rule_ei_mode, R.layout.layout_ats_rule_tc_mode, R.layout.layout_ats_rule_fp_mode, R.layout.layout_ats_rule_pay_setting, R.layout.layout_ats_rule_ticket_machine, R.layout.layout_ats_rule_customer, R.layout.layout_ats_rule_application_date};
        // Views reached only by their id go to indexes 14 to 18, which the constructor hands to
        // the parent class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ats_new_rule_state, 14);
        sViewsWithIds.put(R.id.ats_save_new, 15);
        sViewsWithIds.put(R.id.ats_new_rule_eidt, 16);
        sViewsWithIds.put(R.id.ats_new_rule_cancle, 17);
        sViewsWithIds.put(R.id.ats_save_edit, 18);
    }

    public AtsNewRuleBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        19,
                        sIncludes,
                        sViewsWithIds));
    }

    private AtsNewRuleBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @Nullable Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the airCompanyEnabled observable registered
        // in executeBindings. The views at indexes 2 and 14 to 18 become the parent class's
        // fields.
        super(
                bindingComponent, root,
                1, // number of bindings
                (TextView) bindings[17],
                (LinearLayout) bindings[16],
                (ImageView) bindings[14],
                (LinearLayout) bindings[2],
                (TextView) bindings[18],
                (TextView) bindings[15]);
        // 22 is the id of the model variable
        this.basicRuleObserver = new ViewDataBinding.PropertyChangedInverseListener(22) {
            @Override
            public void onChange() {
                // Runs when the basic section reports that property 22 changed. The section's
                // current model is read and passed to setModel, so it reaches this binding and, on
                // the next rebind, every other section.
                AtsRuleViewModel old = model;
                AtsRuleViewModel ruleModel = basicRule.ruleViewModel;
                if (AtsNewRuleBinding.this != null) {
                    setModel(ruleModel);
                }
            }
        };
        // Same pattern for the customer section. Each observer reads the model field named by its
        // own section's binding class.
        this.customerRuleObserver = new ViewDataBinding.PropertyChangedInverseListener(22) {
            @Override
            public void onChange() {
                AtsRuleViewModel old = model;
                AtsRuleViewModel ruleModel = customerRule.atsTitleModel;
                if (AtsNewRuleBinding.this != null) {
                    setModel(ruleModel);
                }
            }
        };
        this.applicationDateRuleObserver = new ViewDataBinding.PropertyChangedInverseListener(22) {
            @Override
            public void onChange() {
                AtsRuleViewModel old = model;
                AtsRuleViewModel ruleModel = applicationDateRule.mViewModel;
                if (AtsNewRuleBinding.this != null) {
                    setModel(ruleModel);
                }
            }
        };
        this.firstFlightRuleObserver = new ViewDataBinding.PropertyChangedInverseListener(22) {
            @Override
            public void onChange() {
                AtsRuleViewModel old = model;
                AtsRuleViewModel ruleModel = firstFlightRule.model;
                if (AtsNewRuleBinding.this != null) {
                    setModel(ruleModel);
                }
            }
        };
        this.passengerRuleObserver = new ViewDataBinding.PropertyChangedInverseListener(22) {
            @Override
            public void onChange() {
                AtsRuleViewModel old = model;
                AtsRuleViewModel ruleModel = passengerRule.viewModel2;
                if (AtsNewRuleBinding.this != null) {
                    setModel(ruleModel);
                }
            }
        };
        this.flightRateRuleObserver = new ViewDataBinding.PropertyChangedInverseListener(22) {
            @Override
            public void onChange() {
                AtsRuleViewModel old = model;
                AtsRuleViewModel ruleModel = flightRateRule.viewModel;
                if (AtsNewRuleBinding.this != null) {
                    setModel(ruleModel);
                }
            }
        };
        this.eiModeRuleObserver = new ViewDataBinding.PropertyChangedInverseListener(22) {
            @Override
            public void onChange() {
                AtsRuleViewModel old = model;
                AtsRuleViewModel ruleModel = eiModeRule.mViewModel;
                if (AtsNewRuleBinding.this != null) {
                    setModel(ruleModel);
                }
            }
        };
        this.tcModeRuleObserver = new ViewDataBinding.PropertyChangedInverseListener(22) {
            @Override
            public void onChange() {
                AtsRuleViewModel old = model;
                AtsRuleViewModel ruleModel = tcModeRule.mTitleModel;
                if (AtsNewRuleBinding.this != null) {
                    setModel(ruleModel);
                }
            }
        };
        this.paySettingRuleObserver = new ViewDataBinding.PropertyChangedInverseListener(22) {
            @Override
            public void onChange() {
                AtsRuleViewModel old = model;
                AtsRuleViewModel ruleModel = paySettingRule.ruleViewModel;
                if (AtsNewRuleBinding.this != null) {
                    setModel(ruleModel);
                }
            }
        };
        this.ticketMachineRuleObserver = new ViewDataBinding.PropertyChangedInverseListener(22) {
            @Override
            public void onChange() {
                AtsRuleViewModel old = model;
                AtsRuleViewModel ruleModel = ticketMachineRule.viewModel;
                if (AtsNewRuleBinding.this != null) {
                    setModel(ruleModel);
                }
            }
        };
        // Clears the mapping tags. Each included binding is then cast from its index and attached
        // with setContainedBinding, so its rebind requests go through this binding.
        this.container.setTag(null);
        ((CustomLinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.basicRule = (AtsNewRuleBaseBinding) bindings[3];
        setContainedBinding(this.basicRule);
        this.customerRule = (AtsRuleCustomerBaseBinding) bindings[12];
        setContainedBinding(this.customerRule);
        this.applicationDateRule = (AtsRuleFormBinding) bindings[13];
        setContainedBinding(this.applicationDateRule);
        this.firstFlightRule = (TitleBarBinding) bindings[4];
        setContainedBinding(this.firstFlightRule);
        this.passengerRule = (AtsTitleBinding) bindings[5];
        setContainedBinding(this.passengerRule);
        this.flightRateRule = (AtsTitleBaseBinding) bindings[6];
        setContainedBinding(this.flightRateRule);
        this.eiModeRule = (AtsRuleEiModeBaseBinding) bindings[7];
        setContainedBinding(this.eiModeRule);
        this.tcModeRule = (AtsRuleTcModeBaseBinding) bindings[8];
        setContainedBinding(this.tcModeRule);
        this.fpModeRule = (AtsRuleFpModeBaseBinding) bindings[9];
        setContainedBinding(this.fpModeRule);
        this.paySettingRule = (AtsRuleEditBaseBinding) bindings[10];
        setContainedBinding(this.paySettingRule);
        this.ticketMachineRule = (AtsRuleTicketMachineBaseBinding) bindings[11];
        setContainedBinding(this.ticketMachineRule);
        // Tagging the root lets this binding be found from the view. invalidateAll then sets the
        // full-rebind bit, so the first pass installs the observers and passes the model down.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to every included binding so that their lifecycle-aware observation uses the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        basicRule.setLifecycleOwner(lifecycleOwner);
        firstFlightRule.setLifecycleOwner(lifecycleOwner);
        passengerRule.setLifecycleOwner(lifecycleOwner);
        flightRateRule.setLifecycleOwner(lifecycleOwner);
        eiModeRule.setLifecycleOwner(lifecycleOwner);
        tcModeRule.setLifecycleOwner(lifecycleOwner);
        fpModeRule.setLifecycleOwner(lifecycleOwner);
        paySettingRule.setLifecycleOwner(lifecycleOwner);
        ticketMachineRule.setLifecycleOwner(lifecycleOwner);
        customerRule.setLifecycleOwner(lifecycleOwner);
        applicationDateRule.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22, the model, is accepted. Any other id returns false to show it was
        // not handled.
        if (22 == variableId) {
            setModel((AtsRuleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable AtsRuleViewModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Announcing id 22 lets an enclosing binding's inverse observer pick up the new model. The
        // views change later in executeBindings, not here.
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int index, Object localFieldObject, int fieldId) {
        // Slot 0 is the only registered field. An ObservableBoolean's set reports fieldId 0, which
        // sets bit 0x1, and returning true asks the library to schedule a rebind.
        if (index != 0) {
            return false;
        }
        ObservableBoolean airCompanyEnabled = (ObservableBoolean) localFieldObject;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AtsRuleViewModel model = this.model;

        boolean modelAirCompanyEnabledAll = false;
        ObservableBoolean modelAirCompanyEnabled = null;

        // Any of the three bits re-reads the flag. updateRegistration moves the slot-0 observer to
        // the current model's observable, or drops it when that is null, and the container is then
        // disabled. For example, after setModel alone dirtyFlags is 0x2: 2 & 7 and 2 & 6 are
        // non-zero, but 2 & 4 is zero, so the observers are left alone.
        if ((dirtyFlags & 7) != 0) {
            if (model != null) {
                modelAirCompanyEnabled = model.getAirCompanyEnabled();
            }
            updateRegistration(0, modelAirCompanyEnabled);

            if (modelAirCompanyEnabled != null) {
                modelAirCompanyEnabledAll = modelAirCompanyEnabled.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.container.setEnabled(modelAirCompanyEnabledAll);
        }
        // Mask 6 skips the case where only the flag changed (0x1 & 6 is 0). A toggle of
        // airCompanyEnabled then changes only the container's enabled state and does not pass the
        // model to the sections again.
        if ((dirtyFlags & 6) != 0) {

            this.basicRule.setRuleModel(model);


            this.customerRule.setAtsTitleModel(model);


            this.applicationDateRule.setViewModel(model);


            this.firstFlightRule.setModel(model);


            this.passengerRule.setViewModel(model);


            this.flightRateRule.setViewModel(model);


            this.eiModeRule.setViewModel(model);


            this.tcModeRule.setTitleModel(model);


            this.fpModeRule.setViewModel(model);


            this.paySettingRule.setRuleEditModel(model);


            this.ticketMachineRule.setViewModel(model);
        }
        // Only a full rebind installs the observers. setBindingInverseListener removes the
        // recorded old listener from the section and adds the new one, so the recording step below
        // must come after it.
        if ((dirtyFlags & 4) != 0) {
            ViewDataBinding.setBindingInverseListener(basicRule, basicRuleListener, basicRuleObserver);
            ViewDataBinding.setBindingInverseListener(customerRule, customerRuleListener, customerRuleObserver);
            ViewDataBinding.setBindingInverseListener(applicationDateRule, applicationDateRuleListener, applicationDateRuleObserver);
            ViewDataBinding.setBindingInverseListener(firstFlightRule, firstFlightRuleListener, firstFlightRuleObserver);
            ViewDataBinding.setBindingInverseListener(passengerRule, passengerRuleListener, passengerRuleObserver);
            ViewDataBinding.setBindingInverseListener(flightRateRule, flightRateRuleListener, flightRateRuleObserver);
            ViewDataBinding.setBindingInverseListener(eiModeRule, eiModeRuleListener, eiModeRuleObserver);
            ViewDataBinding.setBindingInverseListener(tcModeRule, tcModeRuleListener, tcModeRuleObserver);
            ViewDataBinding.setBindingInverseListener(paySettingRule, paySettingRuleListener, paySettingRuleObserver);
            ViewDataBinding.setBindingInverseListener(ticketMachineRule, ticketMachineRuleListener, ticketMachineRuleObserver);
        }
        // Recording the installed observers lets the next full rebind remove them rather than add
        // a second copy.
        if ((dirtyFlags & 4) != 0) {
            this.basicRuleListener = basicRuleObserver;
            this.customerRuleListener = customerRuleObserver;
            this.applicationDateRuleListener = applicationDateRuleObserver;
            this.firstFlightRuleListener = firstFlightRuleObserver;
            this.passengerRuleListener = passengerRuleObserver;
            this.flightRateRuleListener = flightRateRuleObserver;
            this.eiModeRuleListener = eiModeRuleObserver;
            this.tcModeRuleListener = tcModeRuleObserver;
            this.paySettingRuleListener = paySettingRuleObserver;
            this.ticketMachineRuleListener = ticketMachineRuleObserver;
        }
        // Included bindings run now rather than on their own schedule, so every section shows the
        // passed-down model in this same pass.
        ViewDataBinding.executeBindingsOn(basicRule);
        ViewDataBinding.executeBindingsOn(firstFlightRule);
        ViewDataBinding.executeBindingsOn(passengerRule);
        ViewDataBinding.executeBindingsOn(flightRateRule);
        ViewDataBinding.executeBindingsOn(eiModeRule);
        ViewDataBinding.executeBindingsOn(tcModeRule);
        ViewDataBinding.executeBindingsOn(fpModeRule);
        ViewDataBinding.executeBindingsOn(paySettingRule);
        ViewDataBinding.executeBindingsOn(ticketMachineRule);
        ViewDataBinding.executeBindingsOn(customerRule);
        ViewDataBinding.executeBindingsOn(applicationDateRule);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own dirty bits are checked first, then each section in turn, and the
        // first pending one returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (basicRule.hasPendingBindings()) {
            return true;
        }
        if (firstFlightRule.hasPendingBindings()) {
            return true;
        }
        if (passengerRule.hasPendingBindings()) {
            return true;
        }
        if (flightRateRule.hasPendingBindings()) {
            return true;
        }
        if (eiModeRule.hasPendingBindings()) {
            return true;
        }
        if (tcModeRule.hasPendingBindings()) {
            return true;
        }
        if (fpModeRule.hasPendingBindings()) {
            return true;
        }
        if (paySettingRule.hasPendingBindings()) {
            return true;
        }
        if (ticketMachineRule.hasPendingBindings()) {
            return true;
        }
        if (customerRule.hasPendingBindings()) {
            return true;
        }
        if (applicationDateRule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 may drop other bits without loss: 4 & 7, 4 & 6 and 4 & 4 are all
            // non-zero, so every branch of executeBindings runs.
            mDirtyFlags = 0x4L;
        }
        // Each section is invalidated as well, so the next pass redraws all of them.
        basicRule.invalidateAll();
        firstFlightRule.invalidateAll();
        passengerRule.invalidateAll();
        flightRateRule.invalidateAll();
        eiModeRule.invalidateAll();
        tcModeRule.invalidateAll();
        fpModeRule.invalidateAll();
        paySettingRule.invalidateAll();
        ticketMachineRule.invalidateAll();
        customerRule.invalidateAll();
        applicationDateRule.invalidateAll();
        requestRebind();
    }
}
