/*
 * Binds an ATS rule ticket-machine form to an AtsRuleViewModel. Three EditTexts mirror three
 * string fields of the view model in both directions. A settings map shows or hides the
 * ticket-machine row, a cascade model chooses between the pay-type and ticket-type rows, and a
 * boolean enables the inputs. Setters and onFieldChange() only set bits in dirtyFlags under the
 * object lock and request a rebind; executeBindings() later takes and clears the flags, rereads
 * only the sections whose masks match, and writes the views. Typing in an input runs an inverse
 * listener that writes the text back into the matching field.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.ats.rule.AtsRuleViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSNewRuleTypeConstants;
import com.tallevia.etermclouds.ats.model.ATSRulesCascadeModel;
import com.tallevia.etermclouds.ats.widget.ATSTitleView;

public class AtsRuleTicketMachineBinding extends AtsRuleTicketMachineBaseBinding  {

    /**
     * Maps the title view's id to slot 8 of the array that mapBindings() fills, which is where the
     * private constructor reads the ATSTitleView.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.tallevia.etermclouds.R.id.ats_new_rule_ticket_machine, 8);
    }

    private final LinearLayout payTypeLayout;
    private final EditText secondInput;
    private final EditText thirdInput;
    private final EditText ticketMachineInput;
    private final LinearLayout ticketMachineLayout;
    private final LinearLayout ticketTypeLayout;
    /**
     * Bit set of pending work, guarded by this object's lock: 0x1 to 0x20 are the six observables
     * in the order of onFieldChange() cases 0 to 5, 0x40 is a new view model and 0x100 is a full
     * rebind.
     */
    private long dirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        // Flags are read under the same lock that writers use, so a bit set during executeBindings() is not
        // missed.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public AtsRuleTicketMachineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8, are filled from root, and the private constructor casts each slot to
        // its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private AtsRuleTicketMachineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 6 matches the observable cases 0 to 5 handled in onFieldChange().
        super(bindingComponent, root, 6, (TextView) bindings[2], (ATSTitleView) bindings[8]);
        // All bits set until invalidateAll() narrows the flags to the full-rebind bit.
        this.dirtyFlags = -1;
        titleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.ticketMachineLayout = (LinearLayout) bindings[1];
        this.ticketMachineLayout.setTag(null);
        this.payTypeLayout = (LinearLayout) bindings[3];
        this.payTypeLayout.setTag(null);
        this.ticketMachineInput = (EditText) bindings[4];
        this.ticketMachineInput.setTag(null);
        this.secondInput = (EditText) bindings[5];
        this.secondInput.setTag(null);
        this.ticketTypeLayout = (LinearLayout) bindings[6];
        this.ticketTypeLayout.setTag(null);
        this.thirdInput = (EditText) bindings[7];
        this.thirdInput.setTag(null);
        // Storing this binding on root under R.id.dataBinding lets code that holds only the root
        // view get back to it.
        root.setTag(R.id.dataBinding, this);
        // This runs after every view field is assigned. The three inverse listeners are field
        // initializers, which run before this constructor body, so they exist when the first pass
        // attaches them as watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100; every mask in executeBindings() includes it, so every section reloads and the text
            // watchers are attached.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 22 goes through setViewModel() so the dirty bit, the notification and the rebind
        // happen together; ids other than 22 and 3 return false to tell the caller the variable is
        // not handled here.
        if (22 == variableId) {
            setViewModel((AtsRuleViewModel) value);
            return true;

        }
        if (3 == variableId) {
            ATSNewRuleTypeConstants ruleType = (ATSNewRuleTypeConstants) value;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object objObservable, int fieldId) {
        // Each local id is the slot passed to updateRegistration() in executeBindings() and sets
        // its own low bit: 0 is the third input's field (0x1), 1 the second input's (0x2), 2 the
        // settings map (0x4), 3 the enabled flag (0x8), 4 the cascade model (0x10), 5 the
        // ticket-machine field (0x20). Only fieldId 0 marks a bit, and returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                androidx.databinding.ObservableField thirdNumField = (androidx.databinding.ObservableField) objObservable;
                if ((fieldId != 0)) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                androidx.databinding.ObservableField subNumField = (androidx.databinding.ObservableField) objObservable;
                if ((fieldId != 0)) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                androidx.databinding.ObservableArrayMap settingStates = (androidx.databinding.ObservableArrayMap) objObservable;
                if ((fieldId != 0)) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                ObservableBoolean observableBoolean = (ObservableBoolean) objObservable;
                if ((fieldId != 0)) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                androidx.databinding.ObservableField cascadeModelField = (androidx.databinding.ObservableField) objObservable;
                if ((fieldId != 0)) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                androidx.databinding.ObservableField ticketMachineField = (androidx.databinding.ObservableField) objObservable;
                if ((fieldId != 0)) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x20;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AtsRuleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 64 is 0x40, which every mask in executeBindings() includes, so a new view model reloads all six
            // observables.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        String thirdNumText = null;
        String subNumText = null;
        String ticketMachineText = null;
        androidx.databinding.ObservableField<String> thirdNumField = null;
        androidx.databinding.ObservableField<String> subNumField = null;
        androidx.databinding.ObservableField<String> ticketMachineField = null;
        androidx.databinding.ObservableArrayMap<String, Boolean> settingStates = null;
        ObservableBoolean airCompanyEnabled = null;
        androidx.databinding.ObservableField<ATSRulesCascadeModel> cascadeModelField = null;
        ATSRulesCascadeModel cascadeModel = null;
        boolean enabled = false;
        int payTypeVisibility = 0;
        int ticketTypeVisibility = 0;
        int ticketMachineVisibility = 0;
        boolean payTypeZero = false;
        boolean payTypeOne = false;
        // Reading and zeroing the flags in one locked step means a change flagged while the views
        // are being written sets a fresh bit and gets its own pass, instead of being wiped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Low bits mark changed observables, 0x40 the view model, 0x100 a full rebind
        AtsRuleViewModel viewModel = this.viewModel;
        // 0x17f combines the six observable bits, the view-model bit and the full bit, so any
        // pending work enters this block. Example: dirty = 0x2 after the second input's field
        // changed matches only 0x142 below, so only secondInput is rewritten.
        if ((dirty & 0x17fL) != 0) {
            if ((dirty & 0x141L) != 0) {
                // With no view model, each field stays null, so its slot is registered to nothing
                // and the input is given null text.
                if (viewModel != null) {
                    thirdNumField = viewModel.getDPayPassword();
                }

                // Re-registers slot 0 to the observable the view model returns now, so a replaced
                // field object is watched instead of the old one.
                updateRegistration(0, thirdNumField);
                if (thirdNumField != null) {
                    thirdNumText = thirdNumField.get();
                }
            }

            if ((dirty & 0x142L) != 0) {
                if (viewModel != null) {
                    subNumField = viewModel.getSubTicketMachineNum();
                }

                updateRegistration(1, subNumField);
                if (subNumField != null) {
                    subNumText = subNumField.get();
                }
            }

            if ((dirty & 0x144L) != 0) {
                if (viewModel != null) {
                    settingStates = viewModel.getSettingStates();
                }

                updateRegistration(2, settingStates);
                Boolean ticketMachineSetting = null;
                if (settingStates != null) {
                    ticketMachineSetting = settingStates.getOrDefault("TICKET_MACHINE_SETTING", null);
                }

                // safeUnbox() turns a missing or null entry into false, so without the
                // TICKET_MACHINE_SETTING key the row is hidden.
                boolean showTicketMachine = safeUnbox(ticketMachineSetting);
                if ((dirty & 0x144L) != 0) {
                    if (showTicketMachine) {
                        dirty |= 1024L;
                    } else {
                        dirty |= 512L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE.
                if (showTicketMachine) {
                    ticketMachineVisibility = 0;
                } else {
                    ticketMachineVisibility = 8;
                }
            }

            if ((dirty & 0x148L) != 0) {
                if (viewModel != null) {
                    airCompanyEnabled = viewModel.getAirCompanyEnabled();
                }

                updateRegistration(3, airCompanyEnabled);
                if (airCompanyEnabled != null) {
                    enabled = airCompanyEnabled.get();
                }
            }

            if ((dirty & 0x150L) != 0) {
                if (viewModel != null) {
                    cascadeModelField = viewModel.getCascadeModel();
                }

                updateRegistration(4, cascadeModelField);
                if (cascadeModelField != null) {
                    cascadeModel = cascadeModelField.get();
                }

                // A missing model counts as type 0
                int payShowTicketType = 0;
                if (cascadeModel != null) {
                    payShowTicketType = cascadeModel.getPayShowTieketType();
                }

                payTypeZero = payShowTicketType == 0;
                payTypeOne = payShowTicketType == 1;

                if ((dirty & 0x150L) != 0) {
                    if (payTypeZero) {
                        dirty |= 4096L;
                    } else {
                        dirty |= 2048L;
                    }
                }

                if ((dirty & 0x150L) != 0) {
                    if (payTypeOne) {
                        dirty |= 16384L;
                    } else {
                        dirty |= 8192L;
                    }
                }

                // Type 0 hides the ticket-type row and shows the pay-type row, and type 1 does the
                // reverse. Any other type, say 2, leaves both rows visible.
                if (payTypeZero) {
                    ticketTypeVisibility = 8;
                } else {
                    ticketTypeVisibility = 0;
                }

                if (payTypeOne) {
                    payTypeVisibility = 8;
                } else {
                    payTypeVisibility = 0;
                }
            }

            if ((dirty & 0x160L) != 0) {
                if (viewModel != null) {
                    ticketMachineField = viewModel.getTicketMachineNum();
                }

                updateRegistration(5, ticketMachineField);
                if (ticketMachineField != null) {
                    ticketMachineText = ticketMachineField.get();
                }
            }
        }

        // One flag drives all four views: whether the title can take focus and whether the three
        // inputs accept edits.
        if ((dirty & 0x148L) != 0) {
            this.titleText.setFocusable(enabled);
            this.ticketMachineInput.setEnabled(enabled);
            this.secondInput.setEnabled(enabled);
            this.thirdInput.setEnabled(enabled);
        }

        if ((dirty & 0x144L) != 0) {
            this.ticketMachineLayout.setVisibility(ticketMachineVisibility);
        }

        if ((dirty & 0x150L) != 0) {
            this.payTypeLayout.setVisibility(payTypeVisibility);
            this.ticketTypeLayout.setVisibility(ticketTypeVisibility);
        }

        if ((dirty & 0x160L) != 0) {
            TextViewBindingAdapter.setText(this.ticketMachineInput, ticketMachineText);
        }

        // Watchers are attached only on a full rebind, since the same listener objects serve every
        // later pass.
        if ((dirty & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.ticketMachineInput, null, null, null, this.ticketMachineInputListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondInputListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, this.thirdInputListener);
        }

        // When typing fires the inverse listener, the field's set() flags this section and the
        // same text comes back here. TextViewBindingAdapter.setText() leaves the view alone when
        // the text is unchanged, so the cursor is not reset and the round trip ends.
        if ((dirty & 0x142L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, subNumText);
        }

        if ((dirty & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.thirdInput, thirdNumText);
        }
    }
    /**
     * Copies the input's text into the view model's ticket-machine field. The write flags bit
     * 0x20, which sends the text back to the same input on the next pass. With no view model or
     * field, the edit stays only in the view.
     */
    private androidx.databinding.InverseBindingListener ticketMachineInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AtsRuleTicketMachineBinding.this.ticketMachineInput);
            AtsRuleViewModel viewModel = AtsRuleTicketMachineBinding.this.viewModel;
            if ((viewModel != null)) {
                androidx.databinding.ObservableField<String> field = viewModel.getTicketMachineNum();
                if ((field != null)) {
                    field.set(text);
                }
            }

        }
    };
    /**
     * Same round trip for the second input and getSubTicketMachineNum(), through bit 0x2.
     */
    private androidx.databinding.InverseBindingListener secondInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AtsRuleTicketMachineBinding.this.secondInput);
            AtsRuleViewModel viewModel = AtsRuleTicketMachineBinding.this.viewModel;
            if ((viewModel != null)) {
                androidx.databinding.ObservableField<String> field = viewModel.getSubTicketMachineNum();
                if ((field != null)) {
                    field.set(text);
                }
            }

        }
    };
    /**
     * Same round trip for the third input and getDPayPassword(), through bit 0x1.
     */
    private androidx.databinding.InverseBindingListener thirdInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AtsRuleTicketMachineBinding.this.thirdInput);
            AtsRuleViewModel viewModel = AtsRuleTicketMachineBinding.this.viewModel;
            if ((viewModel != null)) {
                androidx.databinding.ObservableField<String> field = viewModel.getDPayPassword();
                if ((field != null)) {
                    field.set(text);
                }
            }

        }
    };
}
