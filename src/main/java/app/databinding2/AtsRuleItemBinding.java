/*
 * Binds an ATS rule item layout to an AtsRuleViewModel. It shows or hides the rule container from
 * the "EI_MODE" setting and enables the label and value texts from airCompanyEnabled. It shapes
 * the rule input from the cascade model's EI type and click type, and keeps the input text in
 * two-way sync with the view model's EI field. Each observable is registered under a local field
 * id 0 to 3, whose change sets the matching dirty bit in onFieldChange; bit 4 marks a new view
 * model and bit 6 a full invalidation. executeBindings takes and clears these bits, then
 * recomputes and applies only the groups whose mask they hit.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayMap;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSNewRuleTypeConstants;
import com.tallevia.etermclouds.ats.model.ATSRulesCascadeModel;
import com.tallevia.etermclouds.ats.widget.ATSTitleView;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ats.rule.AtsRuleViewModel;

public class AtsRuleItemBinding extends AtsRuleEiModeBaseBinding {

    /**
     * Maps the ats_rule_ei view id to slot 6 of the array that mapBindings fills, which the
     * constructor passes to the base class as its ATSTitleView.
     */
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.ats_rule_ei, 6);
    }

    private final LinearLayout ruleContainer;
    private final TextView eiLabel;
    private final EditText ruleInput;
    /**
     * Two-way half of the EI binding: on each text change it copies the input's text into the view
     * model's EI field; with no view model or no field the text is not stored anywhere.
     */
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(ruleInput);

            AtsRuleViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> dataField2 = viewModel.getEi();
                if (dataField2 != null) {
                    dataField2.set(value);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 settingStates, 0x2 airCompanyEnabled, 0x4 cascadeModel, 0x8 EI field, 0x10
     * view model, 0x40 full invalidation. It starts as all ones, and the constructor's
     * invalidateAll then narrows it to 0x40.
     */
    private long dirtyFlags = -1L;

    public AtsRuleItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 7 views of the layout into an array, placing tagged views by
        // their tag and ats_rule_ei by viewIdIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndex));
    }

    private AtsRuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] kd) {
        // The 4 is the number of local observable slots, matching ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4,
                (TextView) kd[5], (TextView) kd[2], (ATSTitleView) kd[6]);
        // Clearing the tags removes the binding markers from the views once they have been found;
        // the root then carries this binding under R.id.dataBinding, and invalidateAll schedules
        // the first complete pass.
        mLabelText.setTag(null);
        mValueText.setTag(null);
        ((LinearLayout) kd[0]).setTag(null);
        this.ruleContainer = (LinearLayout) kd[1];
        this.ruleContainer.setTag(null);
        this.eiLabel = (TextView) kd[3];
        this.eiLabel.setTag(null);
        this.ruleInput = (EditText) kd[4];
        this.ruleInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable id 22 sets the view model; id 3 is accepted and returns true without being
        // stored; any other id returns false so the caller knows it was not handled.
        if (22 == variableId) {
            setViewModel((AtsRuleViewModel) value);
            return true;
        } else if (3 == variableId) {
            ATSNewRuleTypeConstants property = (ATSNewRuleTypeConstants) value;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(AtsRuleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in every data mask of executeBindings but not in 0x40, so a new view
            // model reruns all four groups without attaching the text watcher again.
            dirtyFlags |= (1L << 4);
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so an observable that changes while
        // bindings run sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AtsRuleViewModel viewModel = mViewModel;
        ObservableField<ATSRulesCascadeModel> cascadeModel = null;
        // enabled state of the label and value texts
        boolean component2;
        int labelVisibility;
        Drawable inputBackground;
        String component3Ei;
        int containerVisibility;
        String inputHint;
        int inputVisibility;
        // enabled state of the rule input
        boolean component3;
        // 0x5f is the union of the four group masks; each mask is one own bit plus 0x10 and 0x40.
        // For example, a change to only the EI field leaves 0x8, which hits 0x58 alone, so only
        // the input text is reread and rewritten.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                // read mViewModel.settingStates
                final ObservableArrayMap<String, Boolean> settingStates = viewModel != null ? viewModel.getSettingStates() : null;
                // Registering under slot 0 makes later changes of this map arrive in onFieldChange
                // case 0; passing null detaches whatever map was there before.
                updateRegistration(0, settingStates);

                // A null map, a missing "EI_MODE" key or a null value all unbox to false, so the
                // container is hidden with GONE unless the key holds true.
                boolean anyTrue = ViewDataBinding.safeUnbox(settingStates != null ? settingStates.getOrDefault("EI_MODE", null) : null);
                if ((dirtyFlags & 0x51L) != 0) {
                    if (anyTrue) {
                        dirtyFlags |= (1L << 16);
                    } else {
                        dirtyFlags |= (1L << 15);
                    }
                }

                containerVisibility = anyTrue ? View.VISIBLE : View.GONE;
            } else {
                containerVisibility = 0;
            }

            if ((dirtyFlags & 0x52L) != 0) {
                // read mViewModel.airCompanyEnabled
                ObservableBoolean observableBoolean = null;

                if (viewModel != null) {
                    observableBoolean = viewModel.getAirCompanyEnabled();
                }
                updateRegistration(1, observableBoolean);

                component2 = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                component2 = false;
            }

            if ((dirtyFlags & 0x54L) != 0) {
                // read mViewModel.getCascadeModel()
                if (viewModel != null) {
                    cascadeModel = viewModel.getCascadeModel();
                }
                updateRegistration(2, cascadeModel);

                // With no view model or no cascade value, both types fall back to 0, giving a
                // visible but disabled input with the ats_new_rule_null hint and the not_bg
                // background.
                ATSRulesCascadeModel model = cascadeModel != null ? cascadeModel.get() : null;
                int eiClickType;
                int eiType;
                if (model != null) {
                    eiClickType = model.getEiClickType();
                    eiType = model.getEiType();
                } else {
                    eiType = 0;
                    eiClickType = 0;
                }

                // Only click type 1 enables the rule input.
                component3 = (1 == eiClickType);

                boolean growContent = (2 == eiType);

                boolean growContent2 = (eiType == 0);

                if ((dirtyFlags & 0x54L) != 0) {
                    if (growContent) {
                        dirtyFlags |= (1L << 8);
                        dirtyFlags |= (1L << 12);
                    } else {
                        dirtyFlags |= (1L << 7);
                        dirtyFlags |= (1L << 11);
                    }
                }
                if ((dirtyFlags & 0x54L) != 0) {
                    if (growContent2) {
                        dirtyFlags |= (1L << 10);
                        dirtyFlags |= (1L << 14);
                    } else {
                        dirtyFlags |= (1L << 9);
                        dirtyFlags |= (1L << 13);
                    }
                }

                // EI type 2 shows mLabelText and hides both eiLabel and the input; any other type
                // does the reverse.
                labelVisibility = growContent ? View.VISIBLE : View.GONE;
                inputVisibility = growContent ? View.GONE : View.VISIBLE;
                // Type 0 alone picks the ats_new_rule_null hint and ats_new_rule_not_bg
                // background; every other type gets the must_fill hint and ats_new_rule_bg.
                inputHint = ruleInput.getResources()
                        .getString(growContent2 ? R.string.ats_new_rule_null : R.string.ats_new_rule_must_fill);
                inputBackground = AppCompatResources.getDrawable(ruleInput.getContext(),
                        growContent2 ? R.drawable.ats_new_rule_not_bg : R.drawable.ats_new_rule_bg);
            } else {
                inputBackground = null;
                labelVisibility = 0;
                inputHint = null;
                inputVisibility = 0;
                component3 = false;
            }

            if ((dirtyFlags & 0x58L) != 0) {
                // read mViewModel.getEi()
                ObservableField<String> eiField = null;

                if (viewModel != null) {
                    eiField = viewModel.getEi();
                }
                updateRegistration(3, eiField);

                component3Ei = eiField != null ? eiField.get() : null;
            } else {
                component3Ei = null;
            }
        } else {
            component3Ei = null;
            inputVisibility = 0;
            inputBackground = null;
            labelVisibility = 0;
            component2 = false;
            component3 = false;
            containerVisibility = 0;
            inputHint = null;
        }

        // Each setter block uses the same mask as the group that computed its values, so the
        // defaults of a skipped group are never written to the views.
        if ((dirtyFlags & 0x52L) != 0) {
            mLabelText.setEnabled(component2);
            mValueText.setEnabled(component2);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            mLabelText.setVisibility(labelVisibility);
            this.eiLabel.setVisibility(inputVisibility);
            this.ruleInput.setBackground(inputBackground);
            this.ruleInput.setEnabled(component3);
            this.ruleInput.setHint(inputHint);
            this.ruleInput.setVisibility(inputVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.ruleContainer.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.ruleInput, component3Ei);
        }
        // The text watcher is attached only on full invalidation (0x40), so it is installed once
        // after construction or invalidateAll, not on each data change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.ruleInput, null, null, null, this.inputListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is still set and not yet consumed by
        // executeBindings.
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
            // Assigning 0x40 instead of OR-ing it replaces any pending bits, which is enough
            // because 0x40 lies in every mask and reruns all groups.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean localized = false;
        switch (localFieldId) {
            case 0: {
                ObservableArrayMap settingStates = (ObservableArrayMap) object;
                // Only fieldId 0 marks the group dirty and returns true; any other field id of the
                // same observable returns false and leaves the flags as they were.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    localized = true;
                }
                return localized;
            }
            case 1: {
                ObservableBoolean airCompanyEnabled = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    localized = true;
                }
                return localized;
            }
            case 2: {
                ObservableField cascadeModel = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    localized = true;
                }
                return localized;
            }
            case 3: {
                ObservableField ei = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    localized = true;
                }
                return localized;
            }
            default:
                return false;
        }
    }

}
