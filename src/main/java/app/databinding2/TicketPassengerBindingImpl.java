/*
 * Binds one passenger-entry layout both ways to a TicketPassengerModel. Nine observable fields of
 * the model feed eight text views and two check boxes, and listeners on those views write user
 * edits back into the same fields. Setters and observable callbacks only raise bits in mDirtyFlags
 * and ask for a rebind. executeBindings then takes and clears those bits under the object lock,
 * re-reads only the affected fields, re-registers their observers and pushes the values into the
 * views. The view listeners are attached only in a pass that carries bit 0x400, which
 * invalidateAll sets and the constructor calls.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.chunqiu.model.TicketPassengerModel;

public class TicketPassengerBindingImpl extends TicketPassengerBinding {
    /**
     * Maps the three layout ids that carry no expressions to slots 11–13 of the array that
     * mapBindings fills. The private constructor hands these slots to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nationality, 11);
        sViewsWithIds.put(R.id.cucntr_of_issue_layout, 12);
        sViewsWithIds.put(R.id.save_passenger, 13);
    }
    // views
    @NonNull
    private final CheckBox manCheckBox;
    /**
     * womanCheckBox shows mGenderManOfWoman directly, while manCheckBox shows its negation. Both
     * write back into the same ObservableBoolean.
     */
    @NonNull
    private final CheckBox womanCheckBox;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener idNumberListener = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in nameInput and copies the text into the passenger's
        // mIdNumber. It does nothing when no passenger is bound or the field is null. Setting the
        // field fires slot 8, so the next pass pushes the text back. The setText adapter leaves
        // the view alone when the text already matches, which ends the round trip.
        @Override
        public void onChange() {
            // Inverse of ticketPassenger.mIdNumber.get()
            //         is ticketPassenger.mIdNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // The passenger is read when the event fires, so an edit lands in whichever model
            // setTicketPassenger stored last.
            TicketPassengerModel ticketPassenger = mTicketPassenger;

            // Check if target is available
            final boolean targetAvailable$boolean = ticketPassenger != null;

            if (targetAvailable$boolean) {
                final androidx.databinding.ObservableField<java.lang.String> set$databinding_observable$field = ticketPassenger.getMIdNumber();
                final boolean set$databinding_observable$boolean = set$databinding_observable$field != null;

                if (set$databinding_observable$boolean) {
                    set$databinding_observable$field.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nationalityListener = new androidx.databinding.InverseBindingListener() {
        // Copies nameLabel's text into mNationality, with the same two null guards. The write
        // fires slot 4.
        @Override
        public void onChange() {
            // Inverse of ticketPassenger.mNationality.get()
            //         is ticketPassenger.mNationality.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameLabel);
            TicketPassengerModel ticketPassenger = mTicketPassenger;

            // Check if target is available
            final boolean targetAvailable$boolean = ticketPassenger != null;

            if (targetAvailable$boolean) {
                final androidx.databinding.ObservableField<java.lang.String> set$databinding_observable$field = ticketPassenger.getMNationality();
                final boolean set$databinding_observable$boolean = set$databinding_observable$field != null;

                if (set$databinding_observable$boolean) {
                    set$databinding_observable$field.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener countryOfIssueListener = new androidx.databinding.InverseBindingListener() {
        // Copies idLabel's text into mCountryOfIssue. The write fires slot 0, whose pass pushes
        // the text back into idLabel.
        @Override
        public void onChange() {
            // Inverse of ticketPassenger.mCountryOfIssue.get()
            //         is ticketPassenger.mCountryOfIssue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idLabel);
            TicketPassengerModel ticketPassenger = mTicketPassenger;

            // Check if target is available
            final boolean targetAvailable$boolean = ticketPassenger != null;

            if (targetAvailable$boolean) {
                final androidx.databinding.ObservableField<java.lang.String> set$databinding_observable$field = ticketPassenger.getMCountryOfIssue();
                final boolean set$databinding_observable$boolean = set$databinding_observable$field != null;

                if (set$databinding_observable$boolean) {
                    set$databinding_observable$field.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener genderManListener = new androidx.databinding.InverseBindingListener() {
        // Stores the inverse of manCheckBox's checked state. Example: ticking manCheckBox sets the
        // flag to false, and the next pass with mask 0x602 unticks womanCheckBox.
        @Override
        public void onChange() {
            // Inverse of !ticketPassenger.mGenderManOfWoman.get()
            //         is ticketPassenger.mGenderManOfWoman.set(!callbackArg_0)
            boolean callbackArg_0 = manCheckBox.isChecked();
            TicketPassengerModel ticketPassenger = mTicketPassenger;

            // Check if target is available
            final boolean targetAvailable$boolean = ticketPassenger != null;

            if (targetAvailable$boolean) {
                final ObservableBoolean set$databinding_observable$field = ticketPassenger.getMGenderManOfWoman();
                final boolean set$databinding_observable$boolean = set$databinding_observable$field != null;

                if (set$databinding_observable$boolean) {
                    set$databinding_observable$field.set(!callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener genderWomanListener = new androidx.databinding.InverseBindingListener() {
        // Stores womanCheckBox's checked state as is. Ticking it sets the flag to true, and the
        // next pass sets manCheckBox to !true, unticking it.
        @Override
        public void onChange() {
            // Inverse of ticketPassenger.mGenderManOfWoman.get()
            //         is ticketPassenger.mGenderManOfWoman.set(callbackArg_0)
            boolean callbackArg_0 = womanCheckBox.isChecked();
            TicketPassengerModel ticketPassenger = mTicketPassenger;

            // Check if target is available
            final boolean targetAvailable$boolean = ticketPassenger != null;

            if (targetAvailable$boolean) {
                final ObservableBoolean set$databinding_observable$field = ticketPassenger.getMGenderManOfWoman();
                final boolean set$databinding_observable$boolean = set$databinding_observable$field != null;

                if (set$databinding_observable$boolean) {
                    set$databinding_observable$field.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener dateOfBirthListener = new androidx.databinding.InverseBindingListener() {
        // Copies statusLabel's text into mDateOfBirth. The write fires slot 5, and mask 0x620
        // later refreshes statusLabel.
        @Override
        public void onChange() {
            // Inverse of ticketPassenger.mDateOfBirth.get()
            //         is ticketPassenger.mDateOfBirth.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(statusLabel);
            TicketPassengerModel ticketPassenger = mTicketPassenger;

            // Check if target is available
            final boolean targetAvailable$boolean = ticketPassenger != null;

            if (targetAvailable$boolean) {
                final androidx.databinding.ObservableField<java.lang.String> set$databinding_observable$field = ticketPassenger.getMDateOfBirth();
                final boolean set$databinding_observable$boolean = set$databinding_observable$field != null;

                if (set$databinding_observable$boolean) {
                    set$databinding_observable$field.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener fullNameListener = new androidx.databinding.InverseBindingListener() {
        // Copies numberInput's text into mFullName. The write fires slot 3, and mask 0x608
        // refreshes numberInput.
        @Override
        public void onChange() {
            // Inverse of ticketPassenger.mFullName.get()
            //         is ticketPassenger.mFullName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(numberInput);
            TicketPassengerModel ticketPassenger = mTicketPassenger;

            // Check if target is available
            final boolean targetAvailable$boolean = ticketPassenger != null;

            if (targetAvailable$boolean) {
                final androidx.databinding.ObservableField<java.lang.String> set$databinding_observable$field = ticketPassenger.getMFullName();
                final boolean set$databinding_observable$boolean = set$databinding_observable$field != null;

                if (set$databinding_observable$boolean) {
                    set$databinding_observable$field.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener idNumberTypeListener = new androidx.databinding.InverseBindingListener() {
        // Copies countLabel's text into mIdNumberType. The write fires slot 7, and mask 0x680
        // refreshes countLabel.
        @Override
        public void onChange() {
            // Inverse of ticketPassenger.mIdNumberType.get()
            //         is ticketPassenger.mIdNumberType.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(countLabel);
            TicketPassengerModel ticketPassenger = mTicketPassenger;

            // Check if target is available
            final boolean targetAvailable$boolean = ticketPassenger != null;

            if (targetAvailable$boolean) {
                final androidx.databinding.ObservableField<java.lang.String> set$databinding_observable$field = ticketPassenger.getMIdNumberType();
                final boolean set$databinding_observable$boolean = set$databinding_observable$field != null;

                if (set$databinding_observable$boolean) {
                    set$databinding_observable$field.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        // Copies extraInput's text into mName. The write fires slot 2, and mask 0x604 refreshes
        // extraInput.
        @Override
        public void onChange() {
            // Inverse of ticketPassenger.mName.get()
            //         is ticketPassenger.mName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(extraInput);
            TicketPassengerModel ticketPassenger = mTicketPassenger;

            // Check if target is available
            final boolean targetAvailable$boolean = ticketPassenger != null;

            if (targetAvailable$boolean) {
                final androidx.databinding.ObservableField<java.lang.String> set$databinding_observable$field = ticketPassenger.getMName();
                final boolean set$databinding_observable$boolean = set$databinding_observable$field != null;

                if (set$databinding_observable$boolean) {
                    set$databinding_observable$field.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener validDateListener = new androidx.databinding.InverseBindingListener() {
        // Copies extraLabel's text into mValidDate. The write fires slot 6, and mask 0x640
        // refreshes extraLabel.
        @Override
        public void onChange() {
            // Inverse of ticketPassenger.mValidDate.get()
            //         is ticketPassenger.mValidDate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(extraLabel);
            TicketPassengerModel ticketPassenger = mTicketPassenger;

            // Check if target is available
            final boolean targetAvailable$boolean = ticketPassenger != null;

            if (targetAvailable$boolean) {
                final androidx.databinding.ObservableField<java.lang.String> set$databinding_observable$field = ticketPassenger.getMValidDate();
                final boolean set$databinding_observable$boolean = set$databinding_observable$field != null;

                if (set$databinding_observable$boolean) {
                    set$databinding_observable$field.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree into a 14-slot array. It finds slots 0–10 by their tags
     * and slots 11–13 through sViewsWithIds, then hands the array to the private constructor.
     */
    public TicketPassengerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }
    private TicketPassengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The count 9 is the number of observer slots, matching slots 0–8 that executeBindings
        // registers and onFieldChange handles. The views follow in the order the superclass
        // constructor expects them.
        super(bindingComponent, view, 9
                , (EditText) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (EditText) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (EditText) bindings[2]
                , (android.widget.TextView) bindings[7]
                );
        // Slots 0–10 were located by their tags, so each tag is cleared once its view is held in a
        // field.
        this.nameInput.setTag(null);
        this.nameLabel.setTag(null);
        this.idLabel.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Slot 10 is the man box and slot 9 the woman box. Both are held here rather than in the
        // superclass.
        this.manCheckBox = (android.widget.CheckBox) bindings[10];
        this.manCheckBox.setTag(null);
        this.womanCheckBox = (android.widget.CheckBox) bindings[9];
        this.womanCheckBox.setTag(null);
        this.statusLabel.setTag(null);
        this.numberInput.setTag(null);
        this.countLabel.setTag(null);
        this.extraInput.setTag(null);
        this.extraLabel.setTag(null);
        // Lets the library find this binding again from its root view.
        view.setTag(R.id.dataBinding, this);
        // Replaces the starting all-ones mDirtyFlags with 0x400 alone and requests a rebind. Every
        // field mask includes 0x400, so the first pass reads all nine fields and also attaches
        // every view listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 22 is handled, and it goes to setTicketPassenger. Any other id returns
        // false and leaves the binding unchanged.
        boolean variableSet = true;
        if (22 == variableId) {
            setTicketPassenger((com.tallevia.etermclouds.chunqiu.model.TicketPassengerModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTicketPassenger(@Nullable com.tallevia.etermclouds.chunqiu.model.TicketPassengerModel TicketPassenger) {
        // The model is stored before bit 0x200 is raised, so the pass requested below sees the new
        // reference. Every field mask includes 0x200, so a new or null passenger makes all nine
        // fields be re-read and re-registered.
        this.mTicketPassenger = TicketPassenger;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers under the same id 22 that setVariable accepts, then asks the base
        // class for a rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. Bits that observers raise while this
        // pass runs therefore stay set for the next pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ticketPassenger.mCountryOfIssue.get()
        java.lang.String ticketPassengerMCountryOfIssueGet = null;
        // ticketPassenger.mGenderManOfWoman
        androidx.databinding.ObservableBoolean ticketPassengerMGenderManOfWoman = null;
        // ticketPassenger.mGenderManOfWoman.get()
        boolean ticketPassengerMGenderManOfWomanGet = false;
        // ticketPassenger.mName.get()
        java.lang.String ticketPassengerMNameGet = null;
        // ticketPassenger.mDateOfBirth.get()
        java.lang.String ticketPassengerMDateOfBirthGet = null;
        // ticketPassenger.mValidDate.get()
        java.lang.String ticketPassengerMValidDateGet = null;
        // ticketPassenger.mIdNumberType.get()
        java.lang.String ticketPassengerMIdNumberTypeGet = null;
        // ticketPassenger.mFullName.get()
        java.lang.String ticketPassengerMFullNameGet = null;
        // ticketPassenger.mValidDate
        androidx.databinding.ObservableField<java.lang.String> ticketPassengerMValidDate = null;
        // ticketPassenger.mIdNumber.get()
        java.lang.String ticketPassengerMIdNumberGet = null;
        // ticketPassenger
        com.tallevia.etermclouds.chunqiu.model.TicketPassengerModel ticketPassenger = mTicketPassenger;
        // ticketPassenger.mName
        androidx.databinding.ObservableField<java.lang.String> ticketPassengerMName = null;
        // ticketPassenger.mFullName
        androidx.databinding.ObservableField<java.lang.String> ticketPassengerMFullName = null;
        // ticketPassenger.mNationality
        androidx.databinding.ObservableField<java.lang.String> ticketPassengerMNationality = null;
        // ticketPassenger.mNationality.get()
        java.lang.String ticketPassengerMNationalityGet = null;
        // ticketPassenger.mDateOfBirth
        androidx.databinding.ObservableField<java.lang.String> ticketPassengerMDateOfBirth = null;
        // !ticketPassenger.mGenderManOfWoman.get()
        boolean ticketPassengerMGenderWomanGet = false;
        // ticketPassenger.mIdNumberType
        androidx.databinding.ObservableField<java.lang.String> ticketPassengerMIdNumberType = null;
        // ticketPassenger.mIdNumber
        androidx.databinding.ObservableField<java.lang.String> ticketPassengerMIdNumber = null;
        // ticketPassenger.mCountryOfIssue
        androidx.databinding.ObservableField<java.lang.String> ticketPassengerMCountryOfIssue = null;

        // 0x7ff covers bits 0–10. Each block below re-reads one field when its own bit, the
        // passenger bit 0x200 or the invalidate bit 0x400 is set. Example: after only mName
        // changes, the flags are 0x4, and 0x4 & 0x604 is nonzero while every other mask gives
        // zero. So only mName is read and only extraInput gets new text.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // With no passenger the observable stays null, updateRegistration clears slot 0, and
            // the text pushed into idLabel is null.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (ticketPassenger != null) {
                        // read ticketPassenger.mCountryOfIssue
                        ticketPassengerMCountryOfIssue = ticketPassenger.getMCountryOfIssue();
                    }
                    // Points slot 0's observer at the current mCountryOfIssue, so its later
                    // changes reach onFieldChange as slot 0.
                    updateRegistration(0, ticketPassengerMCountryOfIssue);


                    if (ticketPassengerMCountryOfIssue != null) {
                        // read ticketPassenger.mCountryOfIssue.get()
                        ticketPassengerMCountryOfIssueGet = ticketPassengerMCountryOfIssue.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (ticketPassenger != null) {
                        // read ticketPassenger.mGenderManOfWoman
                        ticketPassengerMGenderManOfWoman = ticketPassenger.getMGenderManOfWoman();
                    }
                    // Slot 1 watches the gender flag, which drives both check boxes.
                    updateRegistration(1, ticketPassengerMGenderManOfWoman);


                    if (ticketPassengerMGenderManOfWoman != null) {
                        // read ticketPassenger.mGenderManOfWoman.get()
                        ticketPassengerMGenderManOfWomanGet = ticketPassengerMGenderManOfWoman.get();
                    }
                    // Value for manCheckBox. With no passenger the flag reads false, so
                    // manCheckBox ends up checked and womanCheckBox unchecked.
                    ticketPassengerMGenderWomanGet = !ticketPassengerMGenderManOfWomanGet;
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (ticketPassenger != null) {
                        // read ticketPassenger.mName
                        ticketPassengerMName = ticketPassenger.getMName();
                    }
                    // Slot numbers here must match the onFieldChange cases and the bit each case
                    // raises. If they drift apart, a change would refresh the wrong view or none
                    // at all.
                    updateRegistration(2, ticketPassengerMName);


                    if (ticketPassengerMName != null) {
                        // read ticketPassenger.mName.get()
                        ticketPassengerMNameGet = ticketPassengerMName.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (ticketPassenger != null) {
                        // read ticketPassenger.mFullName
                        ticketPassengerMFullName = ticketPassenger.getMFullName();
                    }
                    // Slot 3 follows mFullName, which numberInput shows.
                    updateRegistration(3, ticketPassengerMFullName);


                    if (ticketPassengerMFullName != null) {
                        // read ticketPassenger.mFullName.get()
                        ticketPassengerMFullNameGet = ticketPassengerMFullName.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (ticketPassenger != null) {
                        // read ticketPassenger.mNationality
                        ticketPassengerMNationality = ticketPassenger.getMNationality();
                    }
                    // Slot 4 follows mNationality, which nameLabel shows.
                    updateRegistration(4, ticketPassengerMNationality);


                    if (ticketPassengerMNationality != null) {
                        // read ticketPassenger.mNationality.get()
                        ticketPassengerMNationalityGet = ticketPassengerMNationality.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (ticketPassenger != null) {
                        // read ticketPassenger.mDateOfBirth
                        ticketPassengerMDateOfBirth = ticketPassenger.getMDateOfBirth();
                    }
                    // Slot 5 follows mDateOfBirth, which statusLabel shows.
                    updateRegistration(5, ticketPassengerMDateOfBirth);


                    if (ticketPassengerMDateOfBirth != null) {
                        // read ticketPassenger.mDateOfBirth.get()
                        ticketPassengerMDateOfBirthGet = ticketPassengerMDateOfBirth.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (ticketPassenger != null) {
                        // read ticketPassenger.mValidDate
                        ticketPassengerMValidDate = ticketPassenger.getMValidDate();
                    }
                    // Slot 6 follows mValidDate, which extraLabel shows.
                    updateRegistration(6, ticketPassengerMValidDate);


                    if (ticketPassengerMValidDate != null) {
                        // read ticketPassenger.mValidDate.get()
                        ticketPassengerMValidDateGet = ticketPassengerMValidDate.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (ticketPassenger != null) {
                        // read ticketPassenger.mIdNumberType
                        ticketPassengerMIdNumberType = ticketPassenger.getMIdNumberType();
                    }
                    // Slot 7 follows mIdNumberType, which countLabel shows.
                    updateRegistration(7, ticketPassengerMIdNumberType);


                    if (ticketPassengerMIdNumberType != null) {
                        // read ticketPassenger.mIdNumberType.get()
                        ticketPassengerMIdNumberTypeGet = ticketPassengerMIdNumberType.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (ticketPassenger != null) {
                        // read ticketPassenger.mIdNumber
                        ticketPassengerMIdNumber = ticketPassenger.getMIdNumber();
                    }
                    // Slot 8 follows mIdNumber, which nameInput shows.
                    updateRegistration(8, ticketPassengerMIdNumber);


                    if (ticketPassengerMIdNumber != null) {
                        // read ticketPassenger.mIdNumber.get()
                        ticketPassengerMIdNumberGet = ticketPassengerMIdNumber.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x700L) != 0) {

            // All reads are done before any view is touched. A listener fired by one setText
            // therefore cannot change a value this pass is still reading.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, ticketPassengerMIdNumberGet);
        }
        // Listeners are attached only in a pass carrying 0x400, so plain field updates never
        // re-attach them. setTextWatcher removes the watcher it added before, so each
        // invalidateAll swaps listeners without stacking them.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, idNumberListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameLabel, null, null, null, nationalityListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idLabel, null, null, null, countryOfIssueListener);
            // Installs a checked-change listener that calls genderManListener on every toggle,
            // whether the user or setChecked below makes it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.manCheckBox, null, genderManListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.womanCheckBox, null, genderWomanListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.statusLabel, null, null, null, dateOfBirthListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numberInput, null, null, null, fullNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countLabel, null, null, null, idNumberTypeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.extraInput, null, null, null, nameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.extraLabel, null, null, null, validDateListener);
        }
        // nameLabel takes mNationality. Its mask pairs bit 4 with the passenger and invalidate
        // bits.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, ticketPassengerMNationalityGet);
        }
        // idLabel takes mCountryOfIssue, mask bit 0.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idLabel, ticketPassengerMCountryOfIssueGet);
        }
        // The two boxes get opposite values of one flag, so after any pass that sets them exactly
        // one is checked. When the flag is true, womanCheckBox is the checked one.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.manCheckBox, ticketPassengerMGenderWomanGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.womanCheckBox, ticketPassengerMGenderManOfWomanGet);
        }
        // statusLabel takes mDateOfBirth, mask bit 5.
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, ticketPassengerMDateOfBirthGet);
        }
        // numberInput takes mFullName, mask bit 3.
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberInput, ticketPassengerMFullNameGet);
        }
        // countLabel takes mIdNumberType, mask bit 7.
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countLabel, ticketPassengerMIdNumberTypeGet);
        }
        // extraInput takes mName, mask bit 2.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraInput, ticketPassengerMNameGet);
        }
        // extraLabel takes mValidDate, mask bit 6.
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraLabel, ticketPassengerMValidDateGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains. executeBindings clears them all at its
        // start, so this turns false once a pass begins.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Overwriting instead of OR-ing drops no work, because 0x400 appears in every field mask.
        // The next pass still refreshes all fields and also re-attaches every listener.
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * The base class calls this when an observable at localFieldId reports a change. Slot n raises
     * bit 1L << n. A true result makes the base request a rebind, while a fieldId other than 0 or
     * an unknown slot returns false and triggers nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a whole observable of the passenger changed: mark its dirty flag
        switch (localFieldId) {
            // Slot 0 is mCountryOfIssue. Its bit 0x1 matches mask 0x601, which refreshes idLabel.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            // Slot 1 is the gender flag. Bit 0x2 sets both check boxes in the next pass.
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            // Slot 2 is mName, and bit 0x4 refreshes extraInput.
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            // Slot 3 is mFullName, and bit 0x8 refreshes numberInput.
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            // Slot 4 is mNationality, and bit 0x10 refreshes nameLabel.
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            // Slot 5 is mDateOfBirth, and bit 0x20 refreshes statusLabel.
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            // Slot 6 is mValidDate, and bit 0x40 refreshes extraLabel.
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            // Slot 7 is mIdNumberType, and bit 0x80 refreshes countLabel.
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            // Slot 8 is mIdNumber, and bit 0x100 refreshes nameInput.
            case 8 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            // executeBindings registers only slots 0–8, so any other slot id ends here and returns
            // false.
            default :
                return false;
        }
    }
    /* flag mapping
        flag 0 (0x1L): ticketPassenger.mCountryOfIssue
        flag 1 (0x2L): ticketPassenger.mGenderManOfWoman
        flag 2 (0x4L): ticketPassenger.mName
        flag 3 (0x8L): ticketPassenger.mFullName
        flag 4 (0x10L): ticketPassenger.mNationality
        flag 5 (0x20L): ticketPassenger.mDateOfBirth
        flag 6 (0x40L): ticketPassenger.mValidDate
        flag 7 (0x80L): ticketPassenger.mIdNumberType
        flag 8 (0x100L): ticketPassenger.mIdNumber
        flag 9 (0x200L): ticketPassenger
        flag 10 (0x400L): null
    flag mapping end*/
}
