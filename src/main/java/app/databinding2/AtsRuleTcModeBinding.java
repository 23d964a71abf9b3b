/*
 * Binds an AtsRuleViewModel to a layout with a title view, a title text, a rule container and a
 * text field for the tc value. Setting the model, or a change in any of its four observables, sets
 * a bit in dirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits,
 * reads only the model parts whose bits are set, re-registers listeners on them and writes the
 * results to the views. Edits in the text field flow back through an inverse listener into
 * titleModel.tc, which in turn marks the tc bit. invalidateAll runs once from the constructor, so
 * the first pass binds everything and attaches the text watcher.
 */
package app.databinding2;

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

import app.ats.rule.AtsRuleViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSRulesCascadeModel;
import com.tallevia.etermclouds.ats.widget.ATSTitleView;

public class AtsRuleTcModeBinding extends AtsRuleTcModeBaseBinding  {

    /**
     * Maps views that carry an id but no binding expression to their slot in the mapBindings
     * array. Here the ats_new_rule_tc view lands in slot 4, which the constructor hands to the
     * base class as the title view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ats_new_rule_tc, 4);
    }
    private final LinearLayout ruleLayout;
    private final EditText tcEditText;

    // Listeners for field IDs
    private static final int field_TC_MODE = 0;
    /**
     * Local field ids 0 to 3 are passed to updateRegistration and must stay below the count of 4
     * given to the super constructor. onFieldChange routes each id to the handler that sets its
     * dirty bit.
     */
    private static final int field_TC = 1;
    private static final int field_AIRCOMPANYENABLED = 2;
    private static final int field_CASCADEMODEL = 3;

    // Dirty flag bits: 0x1 settingStates, 0x2 tc, 0x4 airCompanyEnabled, 0x8 cascadeModel,
    // 0x10 titleModel, 0x40 full rebind
    private long dirtyFlags = -1L;

    /**
     * The data binding runtime calls this when a registered observable fires, and schedules a
     * rebind when it returns true. For that reason each handler returns true only after setting
     * its bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case field_TC_MODE :
                return onChangeTitleModelSettingStates((androidx.databinding.ObservableArrayMap<String, Boolean>) object, fieldId);
            case field_TC :
                return onChangeTitleModelTc((ObservableField<String>) object, fieldId);
            case field_AIRCOMPANYENABLED :
                return onChangeTitleModelAirCompanyEnabled((ObservableBoolean) object, fieldId);
            case field_CASCADEMODEL :
                return onChangeTitleModelCascadeModel((ObservableField<ATSRulesCascadeModel>) object, fieldId);
            default :
                return false;
        }
    }

    // A field id of 0 means the whole observable changed
    private boolean onChangeTitleModelSettingStates(androidx.databinding.ObservableArrayMap<String, Boolean> settingStates, int fieldId) {
        // Any other field id is ignored and returns false, so no rebind follows. For the
        // settingStates map, every key change arrives with id 0 and marks 0x1.
        if (fieldId == 0) {
            // The lock guards dirtyFlags because observables can fire while executeBindings is
            // reading and clearing it.
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleModelTc(ObservableField<String> tc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleModelAirCompanyEnabled(ObservableBoolean airCompanyEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleModelCascadeModel(ObservableField<ATSRulesCascadeModel> cascadeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public AtsRuleTcModeBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree once and collects five views into slots 0 to 4: the root, the
        // rule layout, the title text and the edit text by their binding tags, and the title view
        // by its id from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AtsRuleTcModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of local observable fields, matching field ids 0 to 3.
        super(bindingComponent, root, 4
            , (ATSTitleView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clearing the tags that mapBindings relied on leaves the views untagged. The root instead
        // gets this binding under R.id.dataBinding, so the binding can be looked up from the view.
        this.mTitleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.ruleLayout = (LinearLayout) bindings[1];
        this.ruleLayout.setTag(null);
        this.tcEditText = (EditText) bindings[3];
        this.tcEditText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit, so the first executeBindings pass fills every view and
        // attaches the text watcher.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because 0x40 is inside every mask in
                // executeBindings and the other bits would add nothing. When called from the
                // constructor it replaces the initial -1.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass, and again after any setter or
            // observable marks a bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 22 routes to setTitleModel. Any id other than 22 or 3 returns false, so the caller
        // knows this layout does not take it.
        if (22 == variableId) {
            setTitleModel((AtsRuleViewModel) variable);
        }
        else if (3 == variableId) {
            // The rule type variable is accepted but not bound by this layout
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(AtsRuleViewModel TitleModel) {
        // Replacing the model marks 0x10, which falls inside every mask. The next pass therefore
        // re-reads all four observables from the new model and moves the listener registrations
        // off the old one.
        this.mTitleModel = TitleModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding for id 22 before the rebind is scheduled.
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being written sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model field is read once here. A null model leaves every local at its default: the
        // rule layout is hidden, the text is blank, the title text and edit text are disabled, and
        // the field gets the tcType-zero hint and background.
        AtsRuleViewModel titleModel = mTitleModel;
        int ruleLayoutVisibility = 0;
        String titleModelTcGet = null;
        boolean titleModelAirCompanyEnabled = false;
        String tcEditTextHint = null;
        Drawable tcEditTextBackground = null;
        boolean tcEditTextEnabled = false;

        // 0x5f covers the four observable bits, the model bit 0x10 and the full bit 0x40. Each
        // inner block tests its own bit plus 0x50.
        if ((dirtyFlags & 0x5fL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                androidx.databinding.ObservableArrayMap<String, Boolean> titleModelSettingStates = null;
                if (titleModel != null) {
                    // read titleModel.settingStates
                    titleModelSettingStates = titleModel.getSettingStates();
                }
                // updateRegistration moves the listener to the current map, or drops it when the
                // map is null, so later key changes reach onChangeTitleModelSettingStates.
                updateRegistration(field_TC_MODE, titleModelSettingStates);

                // A missing TC_MODE key or a null map gives null, which safeUnbox turns into
                // false. For example, a map holding TC_MODE=true makes the layout VISIBLE, and an
                // empty map makes it GONE.
                boolean tcMode = safeUnbox(titleModelSettingStates != null ? titleModelSettingStates.getOrDefault("TC_MODE", null) : null);
                if((dirtyFlags & 0x51L) != 0) {
                    if(tcMode) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                ruleLayoutVisibility = tcMode ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x52L) != 0) {
                ObservableField<String> titleModelTc = null;
                if (titleModel != null) {
                    // read titleModel.tc
                    titleModelTc = titleModel.getTc();
                }
                updateRegistration(field_TC, titleModelTc);

                // A null observable leaves the text null, which clears the field.
                if (titleModelTc != null) {
                    // read titleModel.tc.get()
                    titleModelTcGet = titleModelTc.get();
                }
            }

            if ((dirtyFlags & 0x54L) != 0) {
                ObservableBoolean titleModelAirCompanyEnabled1 = null;
                if (titleModel != null) {
                    // read titleModel.airCompanyEnabled
                    titleModelAirCompanyEnabled1 = titleModel.getAirCompanyEnabled();
                }
                updateRegistration(field_AIRCOMPANYENABLED, titleModelAirCompanyEnabled1);

                // Without an observable the value stays false, so the title text is disabled.
                if (titleModelAirCompanyEnabled1 != null) {
                    // read titleModel.airCompanyEnabled.get()
                    titleModelAirCompanyEnabled = titleModelAirCompanyEnabled1.get();
                }
            }

            if ((dirtyFlags & 0x58L) != 0) {
                ObservableField<ATSRulesCascadeModel> titleModelCascadeModel = null;
                if (titleModel != null) {
                    // read titleModel.cascadeModel
                    titleModelCascadeModel = titleModel.getCascadeModel();
                }
                updateRegistration(field_CASCADEMODEL, titleModelCascadeModel);

                ATSRulesCascadeModel titleModelCascadeModelGet = null;
                if (titleModelCascadeModel != null) {
                    // read titleModel.cascadeModel.get()
                    titleModelCascadeModelGet = titleModelCascadeModel.get();
                }

                // A missing model or cascade value leaves both ints at 0, the same as an explicit
                // 0.
                int titleModelCascadeModelTcTypeInt = 0;
                int titleModelCascadeModelTcClickTypeInt = 0;
                if(titleModelCascadeModelGet != null) {
                    // read titleModel.cascadeModel.get().tcType
                    titleModelCascadeModelTcTypeInt = titleModelCascadeModelGet.getTcType();
                    // read titleModel.cascadeModel.get().tcClickType
                    titleModelCascadeModelTcClickTypeInt = titleModelCascadeModelGet.getTcClickType();
                }

                // A tcType of 0 picks the ats_new_rule_null hint and the ats_new_rule_not_bg
                // background; any other value picks the must_fill hint and ats_new_rule_bg. The
                // field is enabled only when tcClickType is exactly 1, so a tcClickType of 0 or 2
                // disables it.
                boolean tcTypeEmpty = titleModelCascadeModelTcTypeInt == 0;
                tcEditTextEnabled = 1 == titleModelCascadeModelTcClickTypeInt;
                if((dirtyFlags & 0x58L) != 0) {
                    if(tcTypeEmpty) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // The hint string and background are resolved from the edit text's own context on
                // each pass that touches the cascade bit.
                tcEditTextHint = tcEditText.getResources().getString(tcTypeEmpty ? R.string.ats_new_rule_null : R.string.ats_new_rule_must_fill);
                tcEditTextBackground = AppCompatResources.getDrawable(tcEditText.getContext(), tcTypeEmpty ? R.drawable.ats_new_rule_not_bg : R.drawable.ats_new_rule_bg);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x54L) != 0) {
            // All view writes happen after all reads, and each is guarded by the same mask as its
            // read block. A view is touched only when one of its inputs, or the whole binding,
            // changed.
            this.mTitleText.setEnabled(titleModelAirCompanyEnabled);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.ruleLayout.setVisibility(ruleLayoutVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.tcEditText.setBackground(tcEditTextBackground);
            this.tcEditText.setHint(tcEditTextHint);
            this.tcEditText.setEnabled(tcEditTextEnabled);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the content already matches.
            // This stops the inverse listener's own write-back from resetting the cursor or
            // looping.
            TextViewBindingAdapter.setText(this.tcEditText, titleModelTcGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watcher is attached only on a full rebind, so it is set once per invalidateAll
            // rather than on every text change.
            TextViewBindingAdapter.setTextWatcher(this.tcEditText, null, null, null, tcEditTextAndroidTextAttrChanged);
        }
    }
    // Writes the edited text back into titleModel.tc
    private InverseBindingListener tcEditTextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change, and a null model or null tc observable drops the edit.
            // Setting tc notifies with field id 0, which marks 0x2 and schedules a pass whose
            // setText sees equal text and writes nothing.
            String tcEditTextText = TextViewBindingAdapter.getTextString(tcEditText);
            // localize variables for thread safety
            AtsRuleViewModel titleModel = mTitleModel;
            if (titleModel != null) {
                ObservableField<String> titleModelTc = titleModel.getTc();
                if (titleModelTc != null) {
                    titleModelTc.set(tcEditTextText);
                }
            }
        }
    };
}
