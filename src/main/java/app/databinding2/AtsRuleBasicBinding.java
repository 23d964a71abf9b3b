/*
 * Two-way binds a rule form to an AtsRuleViewModel. A title text view and two edit fields show the
 * model's airCompany, ruleName and priority strings, one observable boolean enables all three, and
 * a map entry shows or hides the basic container. Each observable is registered under a local
 * field id 0 to 4, so a change reaches onFieldChange, sets that id's dirty bit and schedules
 * executeBindings, which rereads only the values whose mask matches. Typed text flows back through
 * three inverse listeners that write into the same observables.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSNewRuleTypeConstants;
import com.tallevia.etermclouds.ats.widget.ATSTitleView;

import app.ats.rule.AtsRuleViewModel;

@SuppressWarnings("unchecked")
public class AtsRuleBasicBinding extends AtsNewRuleBaseBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is the title view, found by its id rather than by a binding tag; the other five
        // slots come from tags.
        sViewsWithIds.put(R.id.ats_new_rule_basice, 5);
    }
    @NonNull
    private final EditText ruleNameEdit;
    @NonNull
    private final EditText ruleCodeEdit;
    /**
     * Bits 0x1 to 0x10 mark a change in the observable registered under ids 0 to 4, 0x20 a new
     * model and 0x80 a full invalidation; each branch mask pairs one field bit with 0x20 and 0x80,
     * for example 0xa1 = 0x80 | 0x20 | 0x1.
     */
    private long dirtyFlags = -1;

    public AtsRuleBasicBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root LinearLayout, 1 basicContainer, 2 the rule name edit, 3 the title
        // text, 4 the code edit and 5 the id-mapped title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, AtsRuleBasicBinding.sViewsWithIds));
    }

    private AtsRuleBasicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the registration ids 0 to 4 used in executeBindings.
        super(bindingComponent, root, 5
                , (ATSTitleView) bindings[5]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[1]
        );
        this.titleText.setTag(null);
        this.basicContainer.setTag(null);
        ((LinearLayout)bindings[0]).setTag(null);
        this.ruleNameEdit = (EditText) bindings[2];
        this.ruleNameEdit.setTag(null);
        this.ruleCodeEdit = (EditText) bindings[4];
        this.ruleCodeEdit.setTag(null);
        // Registering under R.id.dataBinding lets the root view be mapped back to this binding.
        root.setTag(R.id.dataBinding, this);
        // The field initializers, including the three inverse listeners, have already run here, so
        // the first pass with bit 0x80 can attach them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 22 and 3 return true; any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (22 == variableId) {
            setRuleModel((AtsRuleViewModel) variable);
        }
        else if (3 == variableId) {
            ATSNewRuleTypeConstants typeConstants = (ATSNewRuleTypeConstants) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRuleModel(@Nullable AtsRuleViewModel ruleViewModel) {
        this.ruleViewModel = ruleViewModel;
        synchronized(this) {
            // Bit 0x20 is in every branch mask, so a new model makes the next pass reread and
            // re-register all five observables.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps any bit set during the pass for the following
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AtsRuleViewModel ruleViewModel = this.ruleViewModel;
        ObservableField<String> ruleViewModelAirCompany = null;
        String ruleViewModelAirCompanyGet = null;

        ObservableBoolean ruleViewModelAirCompanyEnabled = null;
        boolean ruleViewModelAirCompanyEnabledGet = false;
        ObservableField<String> ruleViewModelPriority = null;
        String ruleViewModelPriorityGet = null;


        androidx.databinding.ObservableArrayMap<String, Boolean> ruleViewModelSettingStatesGet = null;
        Boolean basicSettingState = null;
        ObservableField<String> ruleViewModelRuleName = null;
        String ruleViewModelRuleNameGet = null;
        boolean basicSettingShown = false;
        int basicContainerVisibility = 0;

        // 0xbf joins every field bit with 0x20 and 0x80, so a pass with none of them set reads
        // nothing.
        if ((dirtyFlags & 0xbfL) != 0) {



                // Worked case: after airCompany.set(...) only bit 0x1 is set, so only this branch
                // runs and only the title text is rewritten below.
                if ((dirtyFlags & 0xa1L) != 0) {


                        if (ruleViewModel != null) {
                            // read ruleViewModel.airCompany
                            ruleViewModelAirCompany = ruleViewModel.getAirCompany();
                        }
                        // updateRegistration moves the id 0 listener onto the current observable,
                        // or drops it when the model or field is null, so changes to a replaced
                        // model's field no longer reach this binding.
                        updateRegistration(0, ruleViewModelAirCompany);


                        if (ruleViewModelAirCompany != null) {
                            // read ruleViewModel.airCompany.get()
                            ruleViewModelAirCompanyGet = ruleViewModelAirCompany.get();
                        }
                }
                if ((dirtyFlags & 0xa2L) != 0) {


                        if (ruleViewModel != null) {
                            // read ruleViewModel.priority
                            ruleViewModelPriority = ruleViewModel.getPriority();
                        }
                        updateRegistration(1, ruleViewModelPriority);


                        if (ruleViewModelPriority != null) {
                            // read ruleViewModel.priority.get()
                            ruleViewModelPriorityGet = ruleViewModelPriority.get();
                        }
                }
                if ((dirtyFlags & 0xa4L) != 0) {


                        if (ruleViewModel != null) {
                            // read ruleViewModel.ruleName
                            ruleViewModelRuleName = ruleViewModel.getRuleName();
                        }
                        updateRegistration(2, ruleViewModelRuleName);


                        if (ruleViewModelRuleName != null) {
                            // read ruleViewModel.ruleName.get()
                            ruleViewModelRuleNameGet = ruleViewModelRuleName.get();
                        }
                }
                // Example: a map entry of true gives View.VISIBLE; false, null or no entry gives
                // View.GONE.
                if ((dirtyFlags & 0xa8L) != 0) {


                        if (ruleViewModel != null) {
                            // read ruleViewModel.getSettingStates()
                            ruleViewModelSettingStatesGet = ruleViewModel.getSettingStates();
                        }
                        updateRegistration(3, ruleViewModelSettingStatesGet);


                        // A null model or map leaves basicSettingState null, and safeUnbox turns
                        // null into false, so the container stays hidden.
                        if (ruleViewModelSettingStatesGet != null) {
                            // read ruleViewModelSettingStatesGet.getOrDefault("BASIC_SETTIING", null)
                            basicSettingState = ruleViewModelSettingStatesGet.getOrDefault("BASIC_SETTIING", null);
                        }


                        // read ViewDataBinding.safeUnbox(ruleViewModelSettingStatesGet.getOrDefault("BASIC_SETTIING", null))
                        basicSettingShown = ViewDataBinding.safeUnbox(basicSettingState);
                    if((dirtyFlags & 0xa8L) != 0) {
                        if(basicSettingShown) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read basicSettingShown ? View.VISIBLE : View.GONE
                        basicContainerVisibility = basicSettingShown ? View.VISIBLE : View.GONE;
                }

                // A null model or field leaves the enabled value false, so all three text views
                // stay disabled until an observable boolean reports true.
                if ((dirtyFlags & 0xb0L) != 0) {


                        if (ruleViewModel != null) {
                            // read ruleViewModel.AirCompanyEnabled
                            ruleViewModelAirCompanyEnabled = ruleViewModel.getAirCompanyEnabled();
                        }
                        updateRegistration(4, ruleViewModelAirCompanyEnabled);


                        if (ruleViewModelAirCompanyEnabled != null) {
                            // read ruleViewModel.AirCompanyEnabled.get()
                            ruleViewModelAirCompanyEnabledGet = ruleViewModelAirCompanyEnabled.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xb0L) != 0) {

            // One boolean drives the enabled state of the title and both edit fields together.
            this.titleText.setEnabled(ruleViewModelAirCompanyEnabledGet);
            this.ruleNameEdit.setEnabled(ruleViewModelAirCompanyEnabledGet);
            this.ruleCodeEdit.setEnabled(ruleViewModelAirCompanyEnabledGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which ends the round trip when an inverse listener's write comes back here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ruleViewModelAirCompanyGet);
        }
        // Watchers are attached only on a full invalidation because the listener objects never
        // change; a new model alone does not reattach them.
        if ((dirtyFlags & 0x80L) != 0) {

            // The title text feeds airCompany, the name edit ruleName and the code edit priority,
            // matching the forward bindings.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, titleChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ruleNameEdit, null, null, null, ruleNameChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ruleCodeEdit, null, null, null, ruleCodeChangeListener);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.basicContainer.setVisibility(basicContainerVisibility);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ruleNameEdit, ruleViewModelRuleNameGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // The code edit shows priority, the same field ruleCodeChangeListener writes back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ruleCodeEdit, ruleViewModelPriorityGet);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x80 is in every branch mask and already forces a
            // full reread.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 4 follow the updateRegistration calls; an unknown id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
        case 0 :
                return mAirCompany((ObservableField<String>) object, fieldId);
        case 1 :
                return mPriority((ObservableField<String>) object, fieldId);
        case 2 :
                return mRuleName((ObservableField<String>) object, fieldId);
        case 3 :
                return mSettingStates((androidx.databinding.ObservableArrayMap<String, Boolean>) object, fieldId);
        case 4 :
                return mAirCompanyEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for all properties
    private boolean mAirCompany(ObservableField<String> AirCompany, int fieldId) {
        // ObservableField.set notifies with field id 0, so every airCompany change lands here and
        // returns true to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean mPriority(ObservableField<String> Priority, int fieldId) {
        // Bit 0x2 is what the priority mask 0xa2 tests.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean mRuleName(ObservableField<String> RuleName, int fieldId) {
        // Bit 0x4 is what the ruleName mask 0xa4 tests.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean mSettingStates(androidx.databinding.ObservableArrayMap<String, Boolean> SettingStates, int fieldId) {
        // Bit 0x8 is what the visibility mask 0xa8 tests; a map change notifies through the same
        // callback.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean mAirCompanyEnabled(ObservableBoolean AirCompanyEnabled, int fieldId) {
        // Bit 0x10 is what the enabled-state mask 0xb0 tests.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reads the title text and writes it into airCompany; that write fires mAirCompany, and the
     * rebind it triggers sets the same text back. A null model or field drops the edit.
     */
    private androidx.databinding.InverseBindingListener titleChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ruleViewModel.airCompany
            String ruleViewModelAirCompanyGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleText);
            // localize variables for thread safety
            AtsRuleViewModel ruleViewModel = AtsRuleBasicBinding.this.ruleViewModel;
            // ruleViewModel.airCompany != null
            boolean ruleViewModelAirCompanyJavaLangObjectNull = false;
            // ruleViewModel.airCompany
            ObservableField<String> ruleViewModelAirCompany = null;
            // ruleViewModel != null
            boolean ruleViewModelJavaLangObjectNull = false;

            ruleViewModelJavaLangObjectNull = (ruleViewModel) != (null);
            if (ruleViewModelJavaLangObjectNull) {


                ruleViewModelAirCompany = ruleViewModel.getAirCompany();

                ruleViewModelAirCompanyJavaLangObjectNull = (ruleViewModelAirCompany) != (null);
                if (ruleViewModelAirCompanyJavaLangObjectNull) {
                    ruleViewModelAirCompany.set(ruleViewModelAirCompanyGet);
                }
            }
        }
    };
    /**
     * Writes the name edit's text into ruleName; a null model or field drops the edit.
     */
    private androidx.databinding.InverseBindingListener ruleNameChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ruleViewModel.ruleName
            String ruleViewModelRuleNameGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ruleNameEdit);
            // localize variables for thread safety
            AtsRuleViewModel ruleViewModel = AtsRuleBasicBinding.this.ruleViewModel;
            // ruleViewModel.ruleName != null
            boolean ruleViewModelRuleNameJavaLangObjectNull = false;
            // ruleViewModel.ruleName
            ObservableField<String> ruleViewModelRuleName = null;
            // ruleViewModel != null
            boolean ruleViewModelJavaLangObjectNull = false;

            ruleViewModelJavaLangObjectNull = (ruleViewModel) != (null);
            if (ruleViewModelJavaLangObjectNull) {


                ruleViewModelRuleName = ruleViewModel.getRuleName();

                ruleViewModelRuleNameJavaLangObjectNull = (ruleViewModelRuleName) != (null);
                if (ruleViewModelRuleNameJavaLangObjectNull) {
                    ruleViewModelRuleName.set(ruleViewModelRuleNameGet);
                }
            }
        }
    };
    /**
     * Writes the code edit's text into priority; a null model or field drops the edit.
     */
    private androidx.databinding.InverseBindingListener ruleCodeChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ruleViewModel.priority
            String ruleViewModelPriorityGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ruleCodeEdit);
            // localize variables for thread safety
            AtsRuleViewModel ruleViewModel = AtsRuleBasicBinding.this.ruleViewModel;
            // ruleViewModel.priority != null
            boolean ruleViewModelPriorityJavaLangObjectNull = false;
            // ruleViewModel.priority
            ObservableField<String> ruleViewModelPriority = null;
            // ruleViewModel != null
            boolean ruleViewModelJavaLangObjectNull = false;

            ruleViewModelJavaLangObjectNull = (ruleViewModel) != (null);
            if (ruleViewModelJavaLangObjectNull) {

                ruleViewModelPriority = ruleViewModel.getPriority();

                ruleViewModelPriorityJavaLangObjectNull = (ruleViewModelPriority) != (null);
                if (ruleViewModelPriorityJavaLangObjectNull) {
                    ruleViewModelPriority.set(ruleViewModelPriorityGet);
                }
            }
        }
    };
}
