/*
 * Binds a first-flight rule form to an AtsRuleViewModel in both directions. Seven observables from
 * the model feed four text fields, three radio buttons, the enabled states, backgrounds and hints,
 * and the visibility of an inner layout. Edits in the four text fields are written back to the
 * model. Each observable owns one bit of dirtyFlags, a new model owns bit 128 and a full
 * invalidation owns bit 512. Change callbacks and setters only set bits and request a rebind;
 * executeBindings later takes and clears the bits under the lock and refreshes only the views
 * whose mask matches.
 */
package app.databinding2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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

import app.ats.rule.AtsRuleViewModel;

public class AtsRuleFirstFlightBinding extends TitleBarBinding {

    /**
     * Maps ids of views that carry no binding expression to their slot in the array built by
     * mapBindings; the title view lands in slot 10, the last of 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ats_rule_first_flight, 10);
    }

    // Each listener writes the edited text back into its field of the model
    private InverseBindingListener originTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads labelView's current text and stores it in the first arrival city; a null model
            // or a null field drops the edit rather than throwing.
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(labelView);
            AtsRuleViewModel viewModel = model;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getFirstArrivalCity();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same pattern for inputText, whose text goes into the model's available-cabin field.
     */
    private InverseBindingListener destinationTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);
            AtsRuleViewModel viewModel = model;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getAvailableCabin();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same pattern for hintView, writing into the first departure city.
     */
    private InverseBindingListener countTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(hintView);
            AtsRuleViewModel viewModel = model;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getFirstDepartureCity();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same pattern for errorView, writing into the first air company.
     */
    private InverseBindingListener remarkTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(errorView);
            AtsRuleViewModel viewModel = model;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getFirstAirCompany();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 mark the observables registered in slots 0 to 6, 128 marks a
     * new model and 512 a full rebind. Every bit starts set, but the constructor replaces this
     * with 512 through invalidateAll.
     */
    private long dirtyFlags = -1L;
    /**
     * These views are reached only through the mapped array and are kept so executeBindings can
     * set visibility and focusability on them.
     */
    private final LinearLayout innerLayout;
    private final RelativeLayout rootLayout;

    public AtsRuleFirstFlightBinding(DataBindingComponent dataBind, View view) {
        // mapBindings walks the inflated view tree and returns 11 views indexed by their binding
        // slot, with sViewsWithIds placing the title view.
        this(dataBind, view, ViewDataBinding.mapBindings(dataBind, view, 11, null, sViewsWithIds));
    }

    private AtsRuleFirstFlightBinding(DataBindingComponent dataBind, View view, Object[] objects) {
        // 7 is the number of observable slots, matching cases 0 to 6 in onFieldChange. The array
        // indices decide which view lands in which inherited field.
        super(dataBind, view, 7, (RadioButton) objects[5], (RadioButton) objects[3], (RadioButton) objects[4], (TextView) objects[7],
                (EditText) objects[9], (TextView) objects[6], (ATSTitleView) objects[10], (TextView) objects[8]);
        // Clearing the tags removes the markers mapBindings used to find the views.
        this.radioFirst.setTag(null);
        this.radioSecond.setTag(null);
        this.radioThird.setTag(null);
        this.labelView.setTag(null);
        this.inputText.setTag(null);
        this.hintView.setTag(null);
        this.errorView.setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        this.innerLayout = (LinearLayout) objects[1];
        this.innerLayout.setTag(null);
        this.rootLayout = (RelativeLayout) objects[2];
        this.rootLayout.setTag(null);
        // Stores the binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        // Queues the first full rebind, which also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until the first executeBindings, and becomes true again whenever a
            // change callback or setter adds a bit.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because 512 is part of every mask checked in
            // executeBindings, so one full pass refreshes everything.
            this.dirtyFlags = 512;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // availableCabin, 1 airCompanyEnabled, 2 cascadeModel, 3 firstAirCompany, 4
        // firstArrivalCity, 5 settingStates, 6 firstDepartureCity.
        switch(localFieldId) {
            case 0:
                return this.originFieldSelector((ObservableField) object, fieldId);
            case 1:
                return this.rootClickableSelector((ObservableBoolean) object, fieldId);
            case 2:
                return this.radioGroup((ObservableField) object, fieldId);
            case 3:
                return this.echoSign((ObservableField) object, fieldId);
            case 4:
                return this.originSelector((ObservableField) object, fieldId);
            case 5:
                return this.settingVisibilitySelector((ObservableArrayMap) object, fieldId);
            case 6:
                return this.destinationSelector((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean originFieldSelector(ObservableField<String> viewModel, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks work. A true result makes the
        // base class request a rebind; other ids return false and request nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule for the enabled flag in slot 1, which marks bit 2; the selectors below mark bits
     * 4, 8, 16, 32 and 64 for slots 2 to 6.
     */
    private boolean rootClickableSelector(ObservableBoolean o, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean radioGroup(ObservableField<ATSRulesCascadeModel> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean echoSign(ObservableField<String> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean originSelector(ObservableField<String> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * A map change is reported with fieldId 0 whichever key changed, so any entry update marks bit
     * 32.
     */
    private boolean settingVisibilitySelector(ObservableArrayMap<String, Boolean> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 32;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean destinationSelector(ObservableField<String> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 64;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 22 is the model; any id other than 22 or 3 returns false, telling the caller the
        // variable is not part of this layout. A value of the wrong type for either id fails with
        // ClassCastException.
        if (22 == variableId) {
            setModel((AtsRuleViewModel) variable);
            return true;
        } else if (3 == variableId) {
            // Only type-checked; nothing in this layout is bound to it
            ATSNewRuleTypeConstants settingTypes = (ATSNewRuleTypeConstants) variable;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setModel(AtsRuleViewModel model) {
        // The field is set before the bit, so the next executeBindings reads the new instance.
        this.model = model;
        synchronized(this) {
            // Bit 128 is in every value mask, so a new model refreshes every value and moves each
            // observer registration to the new model's observables.
            this.dirtyFlags |= 128;
        }

        // Notifies observers of this binding that property 22 changed.
        notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means changes that arrive during the
            // pass set fresh bits and cause another rebind rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AtsRuleViewModel viewModel = this.model;
        boolean enabled;
        boolean secondTypeChecked;
        String hintViewHint;
        int settingVisibility;
        String labelViewHint;
        Drawable labelViewBackground;
        String arrivalCityValue;
        Drawable errorViewBackground;
        boolean firstTypeChecked;
        boolean unlimitedChecked;
        String departureCityValue;
        String availableCabinValue;
        Drawable hintViewBackground;
        String airCompanyValue;
        // 767 is 512 plus bits 1 to 128. Each block below reloads one value only when its mask
        // hits, and the same mask later gates the view update, so a default from an else branch is
        // never written to a view. Example: a change of firstArrivalCity alone leaves dirtyFlags
        // at 16, so only the 656 blocks run and only labelView's text is set.
        if ((dirtyFlags & 767L) != 0L) {
            if ((dirtyFlags & 641L) != 0L) {
                ObservableField<String> availableCabin = null;
                if (viewModel != null) {
                    availableCabin = viewModel.getAvailableCabin();
                }

                // updateRegistration moves slot 0's listener to this observable, or drops it when
                // null, so later set() calls reach onFieldChange.
                this.updateRegistration(0, availableCabin);
                availableCabinValue = null;
                if (availableCabin != null) {
                    availableCabinValue = availableCabin.get();
                }
            } else {
                availableCabinValue = null;
            }

            if ((dirtyFlags & 642L) != 0L) {
                ObservableBoolean airCompanyEnabled = null;
                if (viewModel != null) {
                    airCompanyEnabled = viewModel.getAirCompanyEnabled();
                }

                this.updateRegistration(1, airCompanyEnabled);
                // Without a model or a flag, the controls end up disabled.
                enabled = false;
                if (airCompanyEnabled != null) {
                    enabled = airCompanyEnabled.get();
                }
            } else {
                enabled = false;
            }

            long viewModelDirtyFlag = dirtyFlags & 644L;
            if (viewModelDirtyFlag != 0L) {
                ObservableField<ATSRulesCascadeModel> cascadeModelField = null;
                if (viewModel != null) {
                    cascadeModelField = viewModel.getCascadeModel();
                }

                this.updateRegistration(2, cascadeModelField);
                ATSRulesCascadeModel cascadeModel = null;
                if (cascadeModelField != null) {
                    cascadeModel = cascadeModelField.get();
                }

                // A missing model, field or cascade model counts as type 0. Type 0 checks
                // radioSecond and gives ats_new_rule_not_bg and the unlimited hint. Type 1 checks
                // radioThird and type 2 checks radioFirst, both with ats_new_rule_bg and the
                // must-fill hint. Any other type checks no radio but keeps the must-fill look.
                int firstFlightType = 0;
                if (cascadeModel != null) {
                    firstFlightType = cascadeModel.getFirstFlightType();
                }

                firstTypeChecked = 1 == firstFlightType;
                secondTypeChecked = 2 == firstFlightType;
                unlimitedChecked = firstFlightType == 0;
                if (viewModelDirtyFlag != 0L) {
                    if (unlimitedChecked) {
                        dirtyFlags |= 2048L | 8192L | 32768L | 131072L;
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1024L | 4096L | 16384L | 65536L;
                        dirtyFlags |= 1048576L;
                    }
                }

                // Each drawable is loaded through the view's own context, so it resolves against
                // that view's theme.
                Context hintViewContext = this.hintView.getContext();
                hintViewBackground = unlimitedChecked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(hintViewContext, R.drawable.ats_new_rule_not_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(hintViewContext, R.drawable.ats_new_rule_bg);
                Context labelViewContext = this.labelView.getContext();
                labelViewBackground = unlimitedChecked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(labelViewContext, R.drawable.ats_new_rule_not_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(labelViewContext, R.drawable.ats_new_rule_bg);
                Context errorViewContext = this.errorView.getContext();
                errorViewBackground = unlimitedChecked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(errorViewContext, R.drawable.ats_new_rule_not_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(errorViewContext, R.drawable.ats_new_rule_bg);
                Resources labelViewResources = this.labelView.getResources();
                labelViewHint = unlimitedChecked ? labelViewResources.getString(R.string.ats_new_rule_unlimited) : labelViewResources.getString(R.string.ats_new_rule_must_fill);
                hintViewHint = unlimitedChecked ? this.hintView.getResources().getString(R.string.ats_new_rule_unlimited) : this.hintView.getResources().getString(R.string.ats_new_rule_must_fill);
            } else {
                labelViewBackground = null;
                errorViewBackground = null;
                unlimitedChecked = false;
                secondTypeChecked = false;
                hintViewHint = null;
                firstTypeChecked = false;
                labelViewHint = null;
                hintViewBackground = null;
            }

            if ((dirtyFlags & 648L) != 0L) {
                ObservableField<String> firstAirCompany = null;
                if (viewModel != null) {
                    firstAirCompany = viewModel.getFirstAirCompany();
                }

                this.updateRegistration(3, firstAirCompany);
                airCompanyValue = null;
                if (firstAirCompany != null) {
                    airCompanyValue = firstAirCompany.get();
                }
            } else {
                airCompanyValue = null;
            }

            if ((dirtyFlags & 656L) != 0L) {
                ObservableField<String> firstArrivalCity = null;
                if (viewModel != null) {
                    firstArrivalCity = viewModel.getFirstArrivalCity();
                }

                this.updateRegistration(4, firstArrivalCity);
                arrivalCityValue = null;
                if (firstArrivalCity != null) {
                    arrivalCityValue = firstArrivalCity.get();
                }
            } else {
                arrivalCityValue = null;
            }

            long viewModelSettingVisibilityDirtyFlag = dirtyFlags & 672L;
            if (viewModelSettingVisibilityDirtyFlag != 0L) {
                ObservableArrayMap<String, Boolean> settingStates = null;
                if (viewModel != null) {
                    settingStates = viewModel.getSettingStates();
                }

                this.updateRegistration(5, settingStates);
                Boolean firstFlightSetting = null;
                if (settingStates != null) {
                    firstFlightSetting = settingStates.getOrDefault("FIRST_FLIGHT_SETTING", null);
                }

                // A missing key gives null, which safeUnbox turns into false. The inner layout is
                // therefore GONE (8) unless the entry is true, and VISIBLE (0) when it is.
                boolean settingShown = ViewDataBinding.safeUnbox(firstFlightSetting);
                if (viewModelSettingVisibilityDirtyFlag != 0L) {
                    dirtyFlags |= settingShown ? 524288L : 262144L;
                }

                if (!settingShown) {
                    settingVisibility = 8;
                } else {
                    settingVisibility = 0;
                }
            } else {
                settingVisibility = 0;
            }

            if ((dirtyFlags & 704L) != 0L) {
                ObservableField<String> firstDepartureCity = null;
                if (viewModel != null) {
                    firstDepartureCity = viewModel.getFirstDepartureCity();
                }

                this.updateRegistration(6, firstDepartureCity);
                departureCityValue = null;
                if (firstDepartureCity != null) {
                    departureCityValue = firstDepartureCity.get();
                }
            } else {
                departureCityValue = null;
            }
        } else {
            arrivalCityValue = null;
            labelViewBackground = null;
            errorViewBackground = null;
            availableCabinValue = null;
            departureCityValue = null;
            secondTypeChecked = false;
            hintViewHint = null;
            enabled = false;
            unlimitedChecked = false;
            firstTypeChecked = false;
            hintViewBackground = null;
            labelViewHint = null;
            airCompanyValue = null;
            settingVisibility = 0;
        }

        if ((dirtyFlags & 642L) != 0L) {
            // All seven fields and the root layout's focusability follow one flag.
            this.radioFirst.setEnabled(enabled);
            this.radioSecond.setEnabled(enabled);
            this.radioThird.setEnabled(enabled);
            this.labelView.setEnabled(enabled);
            this.inputText.setEnabled(enabled);
            this.hintView.setEnabled(enabled);
            this.errorView.setEnabled(enabled);
            this.rootLayout.setFocusable(enabled);
        }

        if ((dirtyFlags & 644L) != 0L) {
            // CompoundButtonBindingAdapter.setChecked skips buttons whose state already matches,
            // so unchanged radios fire no check listeners.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioFirst, secondTypeChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioSecond, unlimitedChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioThird, firstTypeChecked);
            this.labelView.setBackground(labelViewBackground);
            this.labelView.setHint(labelViewHint);
            this.hintView.setBackground(hintViewBackground);
            this.hintView.setHint(hintViewHint);
            this.errorView.setBackground(errorViewBackground);
        }

        if ((dirtyFlags & 656L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, arrivalCityValue);
        }

        if ((dirtyFlags & 512L) != 0L) {
            // Bit 512 comes only from invalidateAll, so the watchers are attached once per full
            // rebind and not on every value change. Only the inverse listener is supplied.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.labelView, null, null, null, this.originTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, this.destinationTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hintView, null, null, null, this.countTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.errorView, null, null, null, this.remarkTextListener);
        }

        if ((dirtyFlags & 641L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, availableCabinValue);
        }

        if ((dirtyFlags & 704L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, departureCityValue);
        }

        if ((dirtyFlags & 648L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorView, airCompanyValue);
        }

        if ((dirtyFlags & 672L) != 0L) {
            // Applies GONE or VISIBLE from the settings map entry.
            this.innerLayout.setVisibility(settingVisibility);
        }
    }
}
