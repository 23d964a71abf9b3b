/*
 * Binds a rule-editing layout to an AtsRuleViewModel. A container's visibility follows the
 * "FP_MODE" entry of the view model's setting-state map. A hint view and an edit field take their
 * background, hint and enabled state from the view model's cascade model, and the edit field's
 * text is two-way bound to the view model's fp info field. setViewModel and onFieldChange set bits
 * in dirtyFlags and request a rebind; executeBindings then takes and clears those bits and
 * refreshes only the views whose inputs changed. The bits are 1 for the settings map, 2 for the
 * cascade model, 4 for the fp info field, 8 for a replaced view model and 0x20 for a full pass.
 */
package app.databinding2;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSNewRuleTypeConstants;
import com.tallevia.etermclouds.ats.model.ATSRulesCascadeModel;
import com.tallevia.etermclouds.ats.widget.ATSTitleView;

import app.ats.rule.AtsRuleViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AtsRuleFpModeBinding extends AtsRuleFpModeBaseBinding {

    // writes text typed into the edit field back into the view model
    private InverseBindingListener changeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text; if the view model or its fp info field is null, the
            // typed text is not stored anywhere.
            String value = TextViewBindingAdapter.getTextString(fpEdit);
            AtsRuleViewModel viewModel = AtsRuleFpModeBinding.this.viewModel;
            if ((viewModel != null ? true : false)) {
                ObservableField<String> fpText = viewModel.getFpInfo();
                if ((fpText == null ? false : true)) {
                    fpText.set(value);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x20
     * before any pass runs.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout mboundView1;
    private final EditText fpEdit;
    // view ids without binding expressions and their binding indexes
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The title view has no binding expression, so it gets slot 4 here only so the constructor
        // can hand it to the base class.
        viewIdMap.put(R.id.ats_new_rule_fp, 4);
    }

    public AtsRuleFpModeBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root LinearLayout, 1 the container, 2 the hint view, 3 the edit
        // field and 4 the title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private AtsRuleFpModeBinding(DataBindingComponent bindingComponent, View root, Object[] fieldBindings) {
        // The count of 3 matches the three observables registered in executeBindings at local
        // indexes 0, 1 and 2.
        super(bindingComponent, root, 3, (ATSTitleView)fieldBindings[4], (TextView)fieldBindings[2]);
        // Clears the tags that mapBindings used to locate each bound view.
        this .hintView.setTag((Object)null);
        ((LinearLayout) fieldBindings[0]).setTag((Object)null);
        this.mboundView1 = (LinearLayout)fieldBindings[1];
        this.mboundView1.setTag((Object)null);
        this.fpEdit = (EditText)fieldBindings[3];
        this.fpEdit.setTag((Object)null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x20, which falls inside every mask in executeBindings, so the first pass
        // computes all values and installs the text watcher.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int fieldId, Object arg) {
        // Id 22 sets the view model and id 3 is accepted. Returning true for these two ids and
        // false for any other tells the caller whether the variable belongs to this layout.
        if (22 == fieldId) {
            setViewModel((AtsRuleViewModel) arg);
        } else if (3 == fieldId) {
            ATSNewRuleTypeConstants typeConstants = (ATSNewRuleTypeConstants) arg;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable AtsRuleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 falls inside the masks 0x29, 0x2A and 0x2C, so all three groups re-read their
            // values from the new view model.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String fp = null;
        long dirtyFlags;
        int mStateId = 0;
        boolean fpModel;
        boolean hintClickAble = false;
        android.graphics.drawable.Drawable fpEditDrawable = null;
        String fpEditHint = null;
        android.graphics.drawable.Drawable hintViewDrawable = null;
        boolean fpClickAble = false;
        // Copies and clears the flags under the lock. A change that arrives during the pass sets
        // new bits and schedules another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AtsRuleViewModel viewModel = this.viewModel;
        // 0x2F covers bits 1, 2, 4, 8 and 0x20, so a pass with none of these bits set computes
        // nothing.
        if ((dirtyFlags & 0x2F) != 0) {
            // 0x29 is the settings map (1), a new view model (8) or a full pass (0x20).
            if ((dirtyFlags & 0x29) != 0) {
                androidx.databinding.ObservableArrayMap<String, Boolean> map = null;
                if (viewModel != null) {
                    map = viewModel.getSettingStates();
                }
                // Listens to the map under local index 0 so that its changes come back through
                // onFieldChange case 0. Passing null removes the listener from the previous map.
                updateRegistration(0, map);
                Boolean stateId = null;
                if (map != null) {
                    // A null map or a missing key gives null, and safeUnbox turns that into false,
                    // which hides the container.
                    stateId = map.getOrDefault("FP_MODE", null);
                }
                fpModel = ViewDataBinding.safeUnbox(stateId);
                if ((dirtyFlags & 0x29) != 0) {
                    dirtyFlags |= (!fpModel) ? 64 : 128;
                }
                // 8 is View.GONE and 0 is View.VISIBLE: "FP_MODE" mapped to true shows the
                // container, while false or no entry hides it.
                if (!fpModel) {
                    mStateId = 8;
                } else {
                    mStateId = 0;
                }
            }
            // 0x2A is the cascade model (2), a new view model (8) or a full pass (0x20).
            if ((dirtyFlags & 0x2A) != 0) {
                ObservableField<ATSRulesCascadeModel> model = null;
                if (viewModel != null) {
                    model = viewModel.getCascadeModel();
                }
                updateRegistration(1, model);
                ATSRulesCascadeModel cascadeModel = null;
                if (model != null) {
                    cascadeModel = model.get();
                }
                int fpClickType = 0;
                int fpType = 0;
                int fpHintType = 0;
                int payAndFpType = 0;
                // A null cascade model leaves all four types at 0. This disables the edit field,
                // gives it the "not" background and the null hint string, and leaves the hint view
                // enabled with the normal background.
                if (cascadeModel != null) {
                    fpClickType = cascadeModel.getFpClickType();
                    fpType = cascadeModel.getFpType();
                    fpHintType = cascadeModel.getFpHintType();
                    payAndFpType = cascadeModel.getPayAndFpType();
                }
                // The edit field is enabled for any nonzero click type. The hint view is enabled
                // only when payAndFpType is 0 and gets the "not" background only when it is 1; for
                // example, 2 disables it and keeps the normal background.
                fpClickAble = 0 != fpClickType;
                boolean status3 = fpType == 0;
                boolean status4 = 0 == fpHintType;
                hintClickAble = 0 == payAndFpType;
                boolean status5 = 1 == payAndFpType;
                if ((dirtyFlags & 0x2A) != 0) {
                    dirtyFlags = (status3 ? 2048 : 1024) | dirtyFlags;
                }
                if ((dirtyFlags & 0x2A) != 0) {
                    dirtyFlags = (status4 ? 8192 : 4096) | dirtyFlags;
                }
                if ((dirtyFlags & 0x2A) != 0) {
                    dirtyFlags = (status5 ? 512 : 256) | dirtyFlags;
                }
                // Each drawable and string is resolved from the context or resources of the view
                // that will show it.
                Context fpEditContext = this.fpEdit.getContext();
                android.graphics.drawable.Drawable fpEditDrawable2 = (status3 ? AppCompatResources.getDrawable(fpEditContext, R.drawable.ats_new_rule_not_bg) : AppCompatResources.getDrawable(fpEditContext, R.drawable.ats_new_rule_bg));
                Resources fpEditResources = this.fpEdit.getResources();
                String fpEditHint2 = (status4 ? fpEditResources.getString(R.string.ats_new_rule_null) : fpEditResources.getString(R.string.ats_new_rule_must_fill));
                android.graphics.drawable.Drawable hintViewDrawable2 = (status5 ? AppCompatResources.getDrawable(this.hintView.getContext(), R.drawable.ats_new_rule_not_bg) : AppCompatResources.getDrawable(this.hintView.getContext(), R.drawable.ats_new_rule_bg));
                fpEditDrawable = fpEditDrawable2;
                hintViewDrawable = hintViewDrawable2;
                fpEditHint = fpEditHint2;
            }
            // 0x2C is the fp info field (4), a new view model (8) or a full pass (0x20).
            if ((dirtyFlags & 0x2C) != 0) {
                ObservableField<String> value = null;
                if (viewModel != null) {
                    value = viewModel.getFpInfo();
                }
                updateRegistration(2, value);
                if (value != null) {
                    fp = value.get();
                }
            }
        }
        // Each view update repeats the mask of the group that computed its values, so a view is
        // written only when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x2A) != 0) {
            this.hintView.setBackground(hintViewDrawable);
            this.hintView.setEnabled(hintClickAble);
            this.fpEdit.setBackground(fpEditDrawable);
            this.fpEdit.setHint(fpEditHint);
            this.fpEdit.setEnabled(fpClickAble);
        }
        if ((dirtyFlags & 0x29) != 0) {
            this.mboundView1.setVisibility(mStateId);
        }
        if ((dirtyFlags & 0x2C) != 0) {
            // The watcher installed below writes typed text back to fp info, whose change sets bit
            // 4 and returns that text here.
            TextViewBindingAdapter.setText(this.fpEdit, fp);
        }
        // The watcher is attached only on a full pass, not on every rebind.
        if ((dirtyFlags & 0x20) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.fpEdit, null, null, null, changeCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them; 0x20 alone is enough because every
            // mask includes it.
            this.dirtyFlags = 0x20;
        }

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int changeType) {
        boolean local = false;
        switch (index) {
            case 0: {
                androidx.databinding.ObservableArrayMap<String, Boolean> settingStates = (androidx.databinding.ObservableArrayMap<String, Boolean>) object;
                if (changeType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }

                    local = true;
                }
                return local;
            }
            case 1: {
                ObservableField<ATSRulesCascadeModel> cascadeModel = (ObservableField<ATSRulesCascadeModel>) object;
                if (changeType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }

                    local = true;
                }
                return local;
            }
            case 2: {
                ObservableField<String> fpInfo = (ObservableField<String>) object;
                if (changeType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }

                    local = true;
                }
                return local;
            }
            default:
                return false;
        }
    }

}
