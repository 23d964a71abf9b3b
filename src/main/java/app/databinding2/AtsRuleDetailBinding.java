/*
 * Binds a rule detail layout to an AtsRuleViewModel. The view model's settings-state map decides
 * whether the passenger setting row is shown, and its air-company flag decides whether the title
 * and passenger texts can take focus. setViewModel and the two observables set bits in dirtyFlags,
 * and executeBindings reads and clears those bits so it updates only the affected views. Bit 0x1
 * is the map, 0x2 the flag, 0x4 a new view model and 0x10 a full rebind from invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.ats.rule.AtsRuleViewModel;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSNewRuleTypeConstants;
import com.tallevia.etermclouds.ats.widget.ATSTitleView;

public class AtsRuleDetailBinding extends AtsTitleBinding {
    /**
     * Maps the passenger title view's id to slot 4 of the bindings array, so mapBindings finds
     * that view by id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout passengerSetting;
    private final TextView passengerSettingText;
    private long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.ats_rule_passenger, 4);
    }

    public AtsRuleDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // mapBindings collects the layout's five views into an array, and the private constructor
        // then picks each one out by its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AtsRuleDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Field count 2 reserves the two observable slots that executeBindings uses with
        // updateRegistration 0 and 1.
        super(bindingComponent, root, 2, (ATSTitleView) bindings[4], (TextView) bindings[2]);
        this.dirtyFlags = -1;

        // Once the views are captured, their binding tags are cleared. The root is then tagged
        // with this binding so the binding can be found from the view.
        this.titleText.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        (this.passengerSetting = (LinearLayout) bindings[1]).setTag((Object) null);
        (this.passengerSettingText = (TextView) bindings[3]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with the single full-rebind bit and schedules the first
        // executeBindings.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object object) {
        boolean added = true;

        // Returns true for ids 22 and 3 and false for any other id, which tells the caller the
        // variable is not part of this layout.
        switch (variableId) {
            case 22: {
                this.setViewModel((AtsRuleViewModel) object);
                break;
            }
            case 3: {
                final ATSNewRuleTypeConstants data = (ATSNewRuleTypeConstants) object;
                break;
            }
            default: {
                added = false;
                break;
            }
        }
        return added;
    }


    @Override
    public void setViewModel(final AtsRuleViewModel viewModel) {
        this.viewModel2 = viewModel;
        // The bit is set under the lock because executeBindings swaps dirtyFlags out under the
        // same lock.
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and resets them in one locked step, so a change that arrives
        // during binding sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AtsRuleViewModel viewModel2 = this.viewModel2;
        androidx.databinding.ObservableArrayMap<String, Boolean> mapStates = null;
        boolean override = false;
        int passengerVisible = 0;
        // 0x17 means any of map, flag, view model or full rebind. The inner masks then split the
        // work: 0x15 drives the passenger row and 0x16 drives focus.
        if ((dirtyFlags & 0x17L) != 0x0L) {
            final long passengerSettingChanged = dirtyFlags & 0x15L;
            if (passengerSettingChanged != 0x0L) {
                if (viewModel2 != null) {
                    mapStates = viewModel2.getSettingStates();
                }
                // Registering slot 0 on the current map (or on null) moves the listener when the
                // view model supplies a different map. Later changes to that map then reach
                // onFieldChange with local id 0.
                updateRegistration(0, mapStates);
                // A missing view model, a missing map, a missing key or a null value all unbox to
                // false, which hides the row.
                final boolean passengerEnabled = ViewDataBinding.safeUnbox(mapStates != null ? mapStates.getOrDefault("PASSENGER_SETTING", null) : null);
                if (passengerSettingChanged != 0x0L) {
                    dirtyFlags |= (passengerEnabled ? 0x40L : 0x20L);
                }
                // 0 is View.VISIBLE and 8 is View.GONE. A true "PASSENGER_SETTING" entry shows the
                // passenger row, and anything else removes it from the layout.
                passengerVisible = (passengerEnabled ? 0 : 8);
            }
            if ((dirtyFlags & 0x16L) != 0x0L) {
                ObservableBoolean airFlag = null;
                if (viewModel2 != null) {
                    airFlag = viewModel2.getAirCompanyEnabled();
                }
                updateRegistration(1, airFlag);
                if (airFlag != null) {
                    // With no view model or no flag, override stays false, so both texts become
                    // unfocusable.
                    override = airFlag.get();
                }
            }
        }
        if ((dirtyFlags & 0x16L) != 0x0L) {
            this.titleText.setFocusable(override);
            this.passengerSettingText.setFocusable(override);
        }
        if ((dirtyFlags & 0x15L) != 0x0L) {
            this.passengerSetting.setVisibility(passengerVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, which every mask in executeBindings includes, so a full rebind
            // refreshes all three views.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 (the map) sets bit 0x1 and slot 1 (the flag) sets bit 0x2. Returning true tells
        // the framework a rebind is needed.
        boolean added = false;
        switch (localFieldId) {
        case 0: {
            final androidx.databinding.ObservableArrayMap states = (androidx.databinding.ObservableArrayMap) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    added = true;
                }
            }
            break;
        }
        case 1: {
            final ObservableBoolean airFlag = (ObservableBoolean) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    added = true;
                }
            }
            break;
        }
        }
        return added;
    }
}
