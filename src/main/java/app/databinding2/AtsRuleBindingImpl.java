/*
 * Keeps the rule screen's views in step with an AtsRuleViewModel through Android data binding. A
 * change to any of the model's four observables, or a swap of the model itself, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes those bits, re-reads only the
 * observables they select, re-registers their listeners and writes the values into the views. Text
 * typed into the two edit fields goes the other way, through inverse listeners that write into the
 * model's observable fields. The constructor's call to invalidateAll is what lets the first pass
 * attach the text watchers and fill every view.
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
import androidx.databinding.ViewDataBinding;
import com.tallevia.etermclouds.BR;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSNewRuleTypeConstants;
import com.tallevia.etermclouds.ats.widget.ATSTitleView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ats.rule.AtsRuleViewModel;

/**
 * Binds an AtsRuleViewModel to the rule layout. titleText and mboundView3 are two-way text
 * fields, airCompanyEnabled sets whether both are enabled, and the "CUSTOMER_SETTING" entry of
 * settingStates shows or hides mboundView1. Which of these refresh on a pass is decided by the
 * dirty bits listed at the end of the class.
 */
public class AtsRuleBindingImpl extends AtsRuleCustomerBaseBinding  {

    /**
     * Layout ids of views that carry no binding expression, each mapped to a slot in the bindings
     * array; the customer title view lands in slot 4, which the private constructor casts to
     * ATSTitleView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ats_rule_customer, 4);
    }
    private final LinearLayout mboundView1;
    private final EditText mboundView3;
    /**
     * Copies text typed into titleText back into ticketAirCompany. Input typed while the
     * model or the field is null is not stored anywhere.
     */
    private InverseBindingListener
            airCompanyTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse binding code
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleText);
            // atsTitleModel.ticketAirCompany
            ObservableField<String> atsTitleModelTicketAirCompany = null;
            // atsTitleModel
            AtsRuleViewModel atsTitleModel = AtsRuleBindingImpl.this.atsTitleModel;
            // atsTitleModel != null
            boolean atsTitleModelJavaLangObjectNull = false;

            atsTitleModelJavaLangObjectNull = (atsTitleModel) != (null);
            if (atsTitleModelJavaLangObjectNull) {

                atsTitleModelTicketAirCompany = atsTitleModel.getTicketAirCompany();

                boolean atsTitleModelTicketAirCompanyJavaLangObjectNull = false;
                atsTitleModelTicketAirCompanyJavaLangObjectNull = (atsTitleModelTicketAirCompany) != (null);
                if (atsTitleModelTicketAirCompanyJavaLangObjectNull) {

                    atsTitleModelTicketAirCompany.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies text typed into mboundView3 back into availableUser; as with the title field, input
     * typed while the model or that field is null is dropped.
     */
    private InverseBindingListener
            mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse binding code
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // atsTitleModel.availableUser
            ObservableField<String> atsTitleModelAvailableUser = null;
            // atsTitleModel != null
            boolean atsTitleModelJavaLangObjectNull = false;
            // atsTitleModel
            AtsRuleViewModel atsTitleModel = AtsRuleBindingImpl.this.atsTitleModel;

            atsTitleModelJavaLangObjectNull = (atsTitleModel) != (null);
            if (atsTitleModelJavaLangObjectNull) {

                atsTitleModelAvailableUser = atsTitleModel.getAvailableUser();

                boolean atsTitleModelAvailableUserJavaLangObjectNull = false;
                atsTitleModelAvailableUserJavaLangObjectNull = (atsTitleModelAvailableUser) != (null);
                if (atsTitleModelAvailableUserJavaLangObjectNull) {

                    atsTitleModelAvailableUser.set((callbackArg_0));
                }
            }
        }
    };

    public AtsRuleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array, indices 0 to 4, which the private constructor
        // unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private AtsRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can listen to, matching the
        // localFieldId values 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
                , (TextView) bindings[2]
                , (ATSTitleView) bindings[4]
        );
        this.titleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag ties this binding to the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Sets the full-bind flag, so the first executeBindings pass fills every view and attaches
        // both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing loses nothing, because 0x40 is part of every mask tested
            // in executeBindings and so covers any bits it overwrites; during construction this
            // also replaces the field's initial all-ones value.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 22 is the model and id 3 is accepted without effect; any other id returns
        // false, which tells the caller this layout does not declare it.
        if (22 == variableId) {
            setAtsTitleModel((AtsRuleViewModel) variable);
        }
        else if (3 == variableId) {
            // the rule type is accepted but not bound to any view
            ATSNewRuleTypeConstants ruleType = (ATSNewRuleTypeConstants) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAtsTitleModel(AtsRuleViewModel ATSTitleModel) {
        this.atsTitleModel = ATSTitleModel;
        synchronized(this) {
            // Bit 0x10 is in each read mask of executeBindings (0x51, 0x52, 0x54, 0x58), so a new
            // model re-reads all four observables and moves their registrations to the new model's
            // objects; it is outside 0x40, so the text watchers are not reattached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: 0
        // settingStates, 1 availableUser, 2 airCompanyEnabled, 3 ticketAirCompany; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAtsTitleModelSettingStates((androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAtsTitleModelAvailableUser((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAtsTitleModelAirCompanyEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAtsTitleModelTicketAirCompany((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAtsTitleModelSettingStates(androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.Boolean> AtsTitleModelSettingStates, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty, here and in the three
        // handlers below; a notification for any other property id returns false and leaves the
        // flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAtsTitleModelAvailableUser(ObservableField<java.lang.String> AtsTitleModelAvailableUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAtsTitleModelAirCompanyEnabled(ObservableBoolean AtsTitleModelAirCompanyEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAtsTitleModelTicketAirCompany(ObservableField<java.lang.String> AtsTitleModelTicketAirCompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AtsRuleViewModel atsTitleModel = this.atsTitleModel;
        int atsTitleModelCustomerSettingVisibility;
        java.lang.String atsTitleModelAvailableUserGet;
        boolean atsTitleModelAirCompanyEnabledGet;
        java.lang.String atsTitleModelTicketAirCompanyGet;
        // 0x5f covers bits 0 to 4 plus the full-bind bit. Example: only ticketAirCompany changes,
        // so dirtyFlags is 0x8. The block is entered, the 0x51, 0x52 and 0x54 reads are skipped
        // and fall back to defaults, and only the 0x58 read runs. Afterwards only titleText gets
        // new text, because the apply checks below use the same masks.
        if ((dirtyFlags & 0x5fL) != 0) {
            long settingStatesDirty = dirtyFlags & 0x51L;
            if (settingStatesDirty != 0) {
                // read atsTitleModel.settingStates
                androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.Boolean> atsTitleModelSettingStates = (atsTitleModel != null) ? atsTitleModel.getSettingStates() : null;

                // Registers a listener on the current map in slot 0, so later changes come back
                // through onFieldChange; a null map leaves no listener in that slot.
                updateRegistration(0, atsTitleModelSettingStates);

                // A null model, a null map, a missing key or a null value all unbox to false, so
                // the customer row is hidden unless the entry is true.
                boolean atsTitleModelCustomerSetting = ViewDataBinding.safeUnbox(atsTitleModelSettingStates != null ? atsTitleModelSettingStates.getOrDefault("CUSTOMER_SETTING", null) : null);
                if (settingStatesDirty != 0) {
                    dirtyFlags |= atsTitleModelCustomerSetting ? 0x100L : 0x80L;
                }
                // visible when the customer setting is on, gone otherwise
                if (!atsTitleModelCustomerSetting) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so a hidden row also takes up no
                    // space.
                    atsTitleModelCustomerSettingVisibility = 8;
                } else {
                    atsTitleModelCustomerSettingVisibility = 0;
                }
            } else {
                // This default is never applied, because mboundView1 is only updated when 0x51
                // matches.
                atsTitleModelCustomerSettingVisibility = 0;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                // read atsTitleModel.availableUser
                ObservableField<java.lang.String> atsTitleModelAvailableUser = (atsTitleModel != null) ? atsTitleModel.getAvailableUser() : null;

                updateRegistration(1, atsTitleModelAvailableUser);

                // A null model or null field yields null, which clears the text of mboundView3.
                atsTitleModelAvailableUserGet = (atsTitleModelAvailableUser != null) ? atsTitleModelAvailableUser.get() : null;
            } else {
                atsTitleModelAvailableUserGet = null;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                // read atsTitleModel.airCompanyEnabled
                ObservableBoolean atsTitleModelAirCompanyEnabled = (atsTitleModel != null) ? atsTitleModel.getAirCompanyEnabled() : null;

                updateRegistration(2, atsTitleModelAirCompanyEnabled);

                // A missing flag counts as false, which disables both text fields below.
                atsTitleModelAirCompanyEnabledGet = (atsTitleModelAirCompanyEnabled != null) ? atsTitleModelAirCompanyEnabled.get() : false;
            } else {
                atsTitleModelAirCompanyEnabledGet = false;
            }
            if ((dirtyFlags & 0x58L) != 0) {
                // read atsTitleModel.ticketAirCompany
                ObservableField<java.lang.String> atsTitleModelTicketAirCompany = (atsTitleModel != null) ? atsTitleModel.getTicketAirCompany() : null;

                updateRegistration(3, atsTitleModelTicketAirCompany);

                atsTitleModelTicketAirCompanyGet = (atsTitleModelTicketAirCompany != null) ? atsTitleModelTicketAirCompany.get() : null;
            } else {
                atsTitleModelTicketAirCompanyGet = null;
            }
        } else {
            atsTitleModelTicketAirCompanyGet = null;
            atsTitleModelAvailableUserGet = null;
            atsTitleModelCustomerSettingVisibility = 0;
            atsTitleModelAirCompanyEnabledGet = false;
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, atsTitleModelTicketAirCompanyGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // One flag drives both fields, so they are always enabled or disabled together.
            this.titleText.setEnabled(atsTitleModelAirCompanyEnabledGet);
            this.mboundView3.setEnabled(atsTitleModelAirCompanyEnabledGet);
        }
        // Watchers are attached only on a full bind, not when the model is swapped. They read
        // atsTitleModel each time they fire, so they follow the current model.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleText, (null), (null), (null), airCompanyTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (null), (null), (null), mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView1.setVisibility(atsTitleModelCustomerSettingVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, atsTitleModelAvailableUserGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): atsTitleModel.settingStates
        flag 1 (0x2L): atsTitleModel.availableUser
        flag 2 (0x4L): atsTitleModel.airCompanyEnabled
        flag 3 (0x8L): atsTitleModel.ticketAirCompany
        flag 4 (0x10L): atsTitleModel
        flag 6 (0x40L): null
        flag 7 (0x80L): customer setting off
        flag 8 (0x100L): customer setting on
    flag mapping end*/
}
