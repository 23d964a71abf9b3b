/*
 * Binds one TicketDetailedModel to a ticket detail layout. The bound parts are the route and date
 * texts, the adult, child and infant fare rows, section visibility, a regulations check icon, a
 * passenger list and two editable contact inputs. Setters and observable callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, rereads only the model parts whose bits are set, re-registers their observables and writes
 * the matching views. Typing in either contact input runs an inverse listener that writes the text
 * back into the model, which marks that field dirty again. The model is held in the inherited
 * ticketDetailed field and may be null, so every bound value falls back to null, false or GONE.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AuthItemBindingAdapter;

import com.tallevia.etermclouds.chunqiu.bean.FlightPriceInfoVO;
import com.tallevia.etermclouds.chunqiu.bean.PassengerVO;
import com.tallevia.etermclouds.chunqiu.model.TicketDetailedModel;
import com.tallevia.etermclouds.common.widget.CustomLinearLayout;

public class TicketDetailedBinding extends TicketDetailBaseBinding  {

    /**
     * Maps the layout ids of views that carry no binding tag to fixed slots 29 to 40 of the array
     * that mapBindings fills. The constructors then pick those views out by index alongside the
     * tagged views in slots 0 to 28.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the constructor casts from bindings; a
        // changed number would hand the wrong view, or null, to the base class.
        sViewsWithIds.put(com.tallevia.etermclouds.R.id.ticket_detailed_info_layout, 29);
        sViewsWithIds.put(com.tallevia.etermclouds.R.id.ticket_go_layout, 30);
        sViewsWithIds.put(com.tallevia.etermclouds.R.id.ticket_detailed_layout, 31);
        sViewsWithIds.put(com.tallevia.etermclouds.R.id.tv_ticket_back_type, 32);
        sViewsWithIds.put(com.tallevia.etermclouds.R.id.layout_regulations, 33);
        sViewsWithIds.put(com.tallevia.etermclouds.R.id.show_flights_toast, 34);
        sViewsWithIds.put(com.tallevia.etermclouds.R.id.mask, 35);
        sViewsWithIds.put(com.tallevia.etermclouds.R.id.price_layout, 36);
        sViewsWithIds.put(com.tallevia.etermclouds.R.id.adt_name, 37);
        sViewsWithIds.put(com.tallevia.etermclouds.R.id.chd_name, 38);
        sViewsWithIds.put(com.tallevia.etermclouds.R.id.inf_name, 39);
        sViewsWithIds.put(com.tallevia.etermclouds.R.id.ticket_bottom_botton, 40);
    }

    /**
     * The two inputs are kept as fields because the inverse listeners read their text on every
     * edit, apart from the writes done in executeBindings.
     */
    private final EditText contactsNameInput;
    private final EditText contactsMobileInput;

    /**
     * These views are not exposed through the base class; they are written only from the write
     * phase of executeBindings.
     */
    private final CustomLinearLayout rootLayout2;
    private final ImageView headerIcon;
    private final ImageView regulationsCheck;
    private final LinearLayout adultLayout;
    private final TextView adultTotalText;
    private final TextView adultFareText;
    private final TextView adultTaxText;
    private final LinearLayout childLayout;
    private final TextView childTotalText;
    private final TextView childFareText;
    private final TextView childTaxText;
    private final LinearLayout infantLayout;
    private final TextView infantTotalText;
    private final TextView infantFareText;
    private final TextView infantTaxText;
    private final LinearLayout buttonLayout;
    private final TextView paymentText;
    private final TextView ticketTotalText;
    private final TextView departureDateText;
    private final TextView departureText;
    private final RelativeLayout arrivalLayout;
    private final TextView arrivalDateText;
    private final TextView arrivalText;

    // Two-way binding: writes the edited contact name back to the model
    private InverseBindingListener contactsNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The model is read from ticketDetailed at the moment of each edit, not captured once,
            // so edits go to whichever model setTicketDetailed installed last.
            String txtVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contactsNameInput);
            TicketDetailedModel ticketDetailedViewModel = ticketDetailed;
            // pageView != null
            boolean pageViewContactsNameJavaLangObjectNull = (ticketDetailedViewModel) != (null);
            // With no model bound, or a model whose contact name field is null, the edit is
            // dropped and the text lives only in the EditText.
            if (pageViewContactsNameJavaLangObjectNull) {
                // pageView.contactsName
                ObservableField<String> ticketDetailedViewModelContactsName = ticketDetailedViewModel.getMContactsName();
                // pageView.contactsName.set(value)
                if ((ticketDetailedViewModelContactsName) != (null)) {
                    // Setting the field fires onFieldChange case 15, which sets bit 0x8000 and
                    // schedules a rebind. That rebind writes the same string back through
                    // TextViewBindingAdapter.setText, which returns early when the text is
                    // unchanged, so the edit does not loop or move the cursor.
                    ticketDetailedViewModelContactsName.set(txtVal);
                }
            }
        }
    };

    // Two-way binding: writes the edited contact mobile back to the model
    private InverseBindingListener contactsMobileListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back path as the name listener, but for the mobile input and the model's
            // contact mobile field.
            String txtVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contactsMobileInput);
            TicketDetailedModel ticketDetailedViewModel = ticketDetailed;
            // pageView != null
            boolean pageViewContactsMobileJavaLangObjectNull = (ticketDetailedViewModel) != (null);
            if (pageViewContactsMobileJavaLangObjectNull) {
                // pageView.contactsMobile
                ObservableField<String> ticketDetailedViewModelContactsMobile = ticketDetailedViewModel.getMContactsMobile();
                // pageView.contactsMobile.set(value)
                if ((ticketDetailedViewModelContactsMobile) != (null)) {
                    // This set fires onFieldChange case 13 (bit 0x2000), so the rebind rewrites
                    // contactsMobileInput with identical text, which the adapter skips.
                    ticketDetailedViewModelContactsMobile.set(txtVal);
                }
            }
        }
    };
    /**
     * Bits 0 to 17 mark one observable each, in the order of the localFieldId cases in
     * onFieldChange. Bit 18 (0x40000) marks a replaced model and bit 19 (0x80000) a full rebind.
     * Starting at -1 keeps every bit set until the constructor's call to invalidateAll() replaces the value.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills a 41-slot array, 0 to 40. Tagged views land
     * at their tag index and the ids in sViewsWithIds land at slots 29 to 40.
     */
    public TicketDetailedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }

    /**
     * The base constructor must run first and receives the views the base class exposes as fields.
     * The cast indexes must agree with the slot numbers in the layout tags and sViewsWithIds.
     */
    private TicketDetailedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the count of observable slots, one per case in onFieldChange and one per
        // updateRegistration id in executeBindings(). Adding a field means raising this count and giving the
        // field a new bit below 0x40000.
        super(bindingComponent, root, 18
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (TextView) bindings[39]
                , (LinearLayout) bindings[33]
                , (View) bindings[35]
                , (LinearLayout) bindings[36]
                , (TextView) bindings[34]
                , (TextView) bindings[40]
                , (RelativeLayout) bindings[29]
                , (LinearLayout) bindings[31]
                , (RelativeLayout) bindings[30]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[28]
                , (TextView) bindings[32]

        );
        // Clearing each tag removes the binding marker mapBindings used to find the view, so the
        // view's tag is free again once binding has started.
        this.flightNoText.setTag(null);
        this.priceText.setTag(null);
        // Slot 0 is the root view itself, typed as the custom layout, and its visibility is driven
        // by the model's isShow flag.
        this.rootLayout2 = (CustomLinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.headerIcon = (ImageView) bindings[1];
        this.headerIcon.setTag(null);
        this.contactsNameInput = (EditText) bindings[10];
        this.contactsNameInput.setTag(null);
        this.contactsMobileInput = (EditText) bindings[11];
        this.contactsMobileInput.setTag(null);
        this.regulationsCheck = (ImageView) bindings[12];
        this.regulationsCheck.setTag(null);
        this.adultLayout = (LinearLayout) bindings[13];
        this.adultLayout.setTag(null);
        this.adultTotalText = (TextView) bindings[14];
        this.adultTotalText.setTag(null);
        this.adultFareText = (TextView) bindings[15];
        this.adultFareText.setTag(null);
        this.adultTaxText = (TextView) bindings[16];
        this.adultTaxText.setTag(null);
        this.childLayout = (LinearLayout) bindings[17];
        this.childLayout.setTag(null);
        this.childTotalText = (TextView) bindings[18];
        this.childTotalText.setTag(null);
        this.childFareText = (TextView) bindings[19];
        this.childFareText.setTag(null);
        this.childTaxText = (TextView) bindings[20];
        this.childTaxText.setTag(null);
        this.infantLayout = (LinearLayout) bindings[21];
        this.infantLayout.setTag(null);
        this.infantTotalText = (TextView) bindings[22];
        this.infantTotalText.setTag(null);
        this.infantFareText = (TextView) bindings[23];
        this.infantFareText.setTag(null);
        this.infantTaxText = (TextView) bindings[24];
        this.infantTaxText.setTag(null);
        this.buttonLayout = (LinearLayout) bindings[25];
        this.buttonLayout.setTag(null);
        this.paymentText = (TextView) bindings[26];
        this.paymentText.setTag(null);
        this.ticketTotalText = (TextView) bindings[27];
        this.ticketTotalText.setTag(null);
        this.departureDateText = (TextView) bindings[3];
        this.departureDateText.setTag(null);
        this.departureText = (TextView) bindings[4];
        this.departureText.setTag(null);
        this.arrivalLayout = (RelativeLayout) bindings[5];
        this.arrivalLayout.setTag(null);
        this.arrivalDateText = (TextView) bindings[6];
        this.arrivalDateText.setTag(null);
        this.arrivalText = (TextView) bindings[7];
        this.arrivalText.setTag(null);
        // passengerList, totalText, flightNoText and priceText came through the base constructor,
        // so their tags are cleared through the inherited fields.
        this.passengerList.setTag(null);
        this.totalText.setTag(null);
        // Storing the binding on the root under the dataBinding id lets it be looked up again from
        // the root view.
        root.setTag(com.tallevia.etermclouds.R.id.dataBinding, this);
        // This marks a full rebind, so the first pass of executeBindings() fills every view and attaches the
        // input listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because observable callbacks may set bits while
        // executeBindings is taking a snapshot.
        synchronized (this) {
            // This assigns rather than ORs. Bit 19 alone already sends every block in executeBindings() through
            // the 0xc0000 part of its mask, so no other bit is needed.
            mDirtyFlags = 0x80000L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reports pending work while any bit is set, including the full-rebind bit left by
        // invalidateAll().
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the variable id that setTicketDetailed also passes to notifyPropertyChanged. Any
        // other id leaves the binding untouched and returns false so the caller knows it was not
        // handled.
        if (22 == variableId) {
            setTicketDetailed((TicketDetailedModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTicketDetailed(TicketDetailedModel pageView) {
        // The field is written before the dirty bit is set, so a pass that sees bit 18 always
        // reads the new model.
        this.ticketDetailed = pageView;
        synchronized (this) {
            // Bit 18 appears in the mask of every read block. One pass therefore rereads the whole
            // model and re-registers each slot against the new model's observables, which drops
            // the listeners on the old model's observables.
            mDirtyFlags |= 0x40000L;
        }
        // Tells anyone observing this binding that variable 22 changed; the view refresh itself
        // comes from the following requestRebind.
        notifyPropertyChanged(22);
        requestRebind();
    }

    /**
     * Called by the base class when an observable registered through updateRegistration reports a
     * change. localFieldId is the slot it was registered in, and a true return asks the base class
     * to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the ids passed to updateRegistration in executeBindings(). A mismatch would
        // set the wrong dirty bit and refresh views that do not depend on the changed field.
        switch (localFieldId) {
        case 0 :
            return onChangePageViewIsShowCHD((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangePageViewIsShowArrival((ObservableBoolean) object, fieldId);
        case 2 :
            return onChangePageViewIsShowINF((ObservableBoolean) object, fieldId);
        case 3 :
            return onChangePageViewDeparture((ObservableField<String>) object, fieldId);
        case 4 :
            return onChangePageViewIsCheckRegulations((ObservableBoolean) object, fieldId);
        case 5 :
            return onChangePageViewTicketPassenger((ObservableList<PassengerVO>) object, fieldId);
        case 6 :
            return onChangePageViewDepartureDate((ObservableField<String>) object, fieldId);
        case 7 :
            return onChangePageViewArrival((ObservableField<String>) object, fieldId);
        case 8 :
            return onChangePageViewIsShowADT((ObservableBoolean) object, fieldId);
        case 9 :
            return onChangePageViewPriceDateild((ObservableField<FlightPriceInfoVO>) object, fieldId);
        case 10 :
            return onChangePageViewIsShowPaymentMabe((ObservableBoolean) object, fieldId);
        case 11 :
            return onChangePageViewIsShow((ObservableBoolean) object, fieldId);
        case 12 :
            return onChangePageViewIsShowDetailed((ObservableBoolean) object, fieldId);
        case 13 :
            return onChangePageViewContactsMobile((ObservableField<String>) object, fieldId);
        case 14 :
            return onChangePageViewIsShowButton((ObservableBoolean) object, fieldId);
        case 15 :
            return onChangePageViewContactsName((ObservableField<String>) object, fieldId);
        case 16 :
            return onChangePageViewIsEditable((ObservableBoolean) object, fieldId);
        case 17 :
            return onChangePageViewArrivalDate((ObservableField<String>) object, fieldId);
        }
        // An unknown slot id leaves the dirty bits as they are and does not trigger a rebind.
        return false;
    }
    /**
     * fieldId 0 signals a change of the whole value, which is how these observables report a set.
     * Any other fieldId is ignored. Bit 0 (0x1) reruns only the blocks masked 0xc0001, which
     * toggle childLayout.
     */
    private boolean onChangePageViewIsShowCHD(ObservableBoolean pageViewIsShowCHD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) reruns the 0xc0002 blocks, which set flightNoText and headerIcon to opposite
     * visibilities and pass the flag to arrivalLayout.
     */
    private boolean onChangePageViewIsShowArrival(ObservableBoolean pageViewIsShowArrival, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) reruns the 0xc0004 blocks that show or hide infantLayout.
     */
    private boolean onChangePageViewIsShowINF(ObservableBoolean pageViewIsShowINF, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) rereads the departure string and rewrites departureText.
     */
    private boolean onChangePageViewDeparture(ObservableField<String> pageViewDeparture, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) reloads the check or uncheck drawable for regulationsCheck.
     */
    private boolean onChangePageViewIsCheckRegulations(ObservableBoolean pageViewIsCheckRegulations, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The list slot is notified for changes to the list, and bit 5 (0x20) hands the same list
     * object to passengerList again.
     */
    private boolean onChangePageViewTicketPassenger(ObservableList<PassengerVO> pageViewTicketPassenger, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) rereads the departure date string into departureDateText.
     */
    private boolean onChangePageViewDepartureDate(ObservableField<String> pageViewDepartureDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) rereads the arrival string into arrivalText.
     */
    private boolean onChangePageViewArrival(ObservableField<String> pageViewArrival, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) reruns the blocks that show or hide adultLayout.
     */
    private boolean onChangePageViewIsShowADT(ObservableBoolean pageViewIsShowADT, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) rereads the price info object and rewrites all ten fare, tax and total texts
     * together, even if only one value differs.
     */
    private boolean onChangePageViewPriceDateild(ObservableField<FlightPriceInfoVO> pageViewPriceDateild, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) reruns the blocks that toggle paymentText.
     */
    private boolean onChangePageViewIsShowPaymentMabe(ObservableBoolean pageViewIsShowPaymentMabe, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) reruns the blocks that toggle the whole root layout.
     */
    private boolean onChangePageViewIsShow(ObservableBoolean pageViewIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) reruns the blocks that toggle totalText.
     */
    private boolean onChangePageViewIsShowDetailed(ObservableBoolean pageViewIsShowDetailed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) rewrites contactsMobileInput. It is also the bit the mobile inverse listener
     * triggers indirectly on every keystroke.
     */
    private boolean onChangePageViewContactsMobile(ObservableField<String> pageViewContactsMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) reruns the blocks that toggle buttonLayout.
     */
    private boolean onChangePageViewIsShowButton(ObservableBoolean pageViewIsShowButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) rewrites contactsNameInput and is reached on each edit through the name
     * inverse listener.
     */
    private boolean onChangePageViewContactsName(ObservableField<String> pageViewContactsName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) is the only field bit in the 0xd0000 mask. It updates priceText's enabled
     * state and the focusability of both contact inputs.
     */
    private boolean onChangePageViewIsEditable(ObservableBoolean pageViewIsEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) is the field bit in the 0xe0000 mask that rewrites arrivalDateText.
     */
    private boolean onChangePageViewArrivalDate(ObservableField<String> pageViewArrivalDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that lands while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0. A local is only used by a write block whose mask
        // equals the mask of the read block that fills it, so no default reaches a view unless
        // that read produced it.
        String pageViewContactsName = null;
        TicketDetailedModel pageView = ticketDetailed;
        Drawable pageViewIsCheckRegulationsJavaLangObjectnullViewRegulationsCheckAndroidGraphicsDrawableDrawableRegulationsCheckContextPageViewIsCheckRegulationsBooleangetDrawable = null;
        String pageViewContactsMobile = null;
        String pageViewPriceDateildInfFare = null;
        String pageViewPriceDateildChdTotal = null;
        int pageViewIsShowPaymentMabeViewGONEViewVISIBLE = 0;
        int pageViewIsShowArrivalViewGONEViewVISIBLE = 0;
        int pageViewIsShowArrivalViewVISIBLEViewGONE = 0;
        int pageViewIsShowINFViewGONEViewVISIBLE = 0;
        int pageViewIsShowADTViewGONEViewVISIBLE = 0;
        int pageViewIsShowDetailedViewGONEViewVISIBLE = 0;
        int pageViewIsShowViewGONEViewVISIBLE = 0;
        String pageViewPriceDateildAdtTotal = null;
        String pageViewPriceDateildAdtTax = null;
        String pageViewDepartureJavaLangObjectNullPageViewDepartureget = null;
        String pageViewPriceDateildChdTax = null;
        String pageViewPriceDateildInfTax = null;
        boolean pageViewIsShowArrival = false;
        String pageViewPriceDateildTicketTotal = null;
        String pageViewPriceDateildAdtFare = null;
        boolean pageViewIsEditable = false;
        String pageViewArrivalJavaLangObjectNullPageViewArrivalget = null;
        String pageViewPriceDateildInfTotal = null;
        String pageViewDepartureDate = null;
        ObservableList<PassengerVO> pageViewTicketPassenger = null;
        int pageViewIsShowButtonViewGONEViewVISIBLE = 0;
        String pageViewArrivalDate = null;
        int pageViewIsShowCHDViewGONEViewVISIBLE = 0;
        String pageViewPriceDateildChdFare = null;

        // 0xfffff covers bits 0 to 19. When none is set the read phase is skipped, and every write
        // mask below also misses.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // Example: if only isShowCHD changed, the bits are 0x1 and only this read block and
            // the childLayout write run. After setTicketDetailed the bits include 0x40000, so
            // every block runs.
            if ((dirtyFlags & 0xc0001L) != 0) {
                // read pageView.isShowCHD
                ObservableBoolean pageViewIsShowCHDObservable = pageView != null ? pageView.getMIsShowCHD() : null;
                // Registering in slot 0 makes a later change to this observable come back as
                // localFieldId 0. Passing null, as happens with no model, clears the slot.
                updateRegistration(0, pageViewIsShowCHDObservable);
                // A missing observable counts as false, so with no model the child row is GONE.
                boolean pageViewIsShowCHD = pageViewIsShowCHDObservable != null && pageViewIsShowCHDObservable.get();
                dirtyFlags |= pageViewIsShowCHD ? 0x800000000L : 0x400000000L;
                pageViewIsShowCHDViewGONEViewVISIBLE = pageViewIsShowCHD ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                // read pageView.isShowArrival
                ObservableBoolean pageViewIsShowArrivalObservable = pageView != null ? pageView.getMIsShowArrival() : null;
                updateRegistration(1, pageViewIsShowArrivalObservable);
                // Kept outside the block because the arrival write block also passes the raw flag
                // to arrivalLayout.
                pageViewIsShowArrival = pageViewIsShowArrivalObservable != null && pageViewIsShowArrivalObservable.get();
                if (pageViewIsShowArrival) {
                    dirtyFlags |= 0x80000000L | 0x200000000L;
                } else {
                    dirtyFlags |= 0x40000000L | 0x100000000L;
                }
                // The two visibilities are opposites: with the flag true flightNoText is VISIBLE
                // and headerIcon is GONE, and with it false the reverse.
                pageViewIsShowArrivalViewVISIBLEViewGONE = pageViewIsShowArrival ? View.GONE : View.VISIBLE;
                pageViewIsShowArrivalViewGONEViewVISIBLE = pageViewIsShowArrival ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                // read pageView.isShowINF
                ObservableBoolean pageViewIsShowINFObservable = pageView != null ? pageView.getMIsShowINF() : null;
                updateRegistration(2, pageViewIsShowINFObservable);
                boolean pageViewIsShowINF = pageViewIsShowINFObservable != null && pageViewIsShowINFObservable.get();
                dirtyFlags |= pageViewIsShowINF ? 0x800000L : 0x400000L;
                pageViewIsShowINFViewGONEViewVISIBLE = pageViewIsShowINF ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                // read pageView.departure
                ObservableField<String> pageViewDeparture = pageView != null ? pageView.getMDeparture() : null;
                // With no model or no departure field the text becomes null and departureText is
                // cleared.
                updateRegistration(3, pageViewDeparture);
                // read pageView.departure != null ? pageView.departure.get() : null
                pageViewDepartureJavaLangObjectNullPageViewDepartureget = pageViewDeparture != null ? pageViewDeparture.get() : null;
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                // read pageView.isCheckRegulations
                ObservableBoolean pageViewIsCheckRegulationsObservable = pageView != null ? pageView.getMIsCheckRegulations() : null;
                updateRegistration(4, pageViewIsCheckRegulationsObservable);
                boolean pageViewIsCheckRegulations = pageViewIsCheckRegulationsObservable != null && pageViewIsCheckRegulationsObservable.get();
                // The drawable is resolved through AppCompatResources with regulationsCheck's
                // context. A missing model or field picks the unchecked image.
                dirtyFlags |= pageViewIsCheckRegulations ? 0x2000000L : 0x1000000L;
                // read pageView.isCheckRegulations ? @drawable/flow_check : @drawable/flow_uncheck
                pageViewIsCheckRegulationsJavaLangObjectnullViewRegulationsCheckAndroidGraphicsDrawableDrawableRegulationsCheckContextPageViewIsCheckRegulationsBooleangetDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(regulationsCheck.getContext(), pageViewIsCheckRegulations ? com.tallevia.etermclouds.R.drawable.flow_check : com.tallevia.etermclouds.R.drawable.flow_uncheck);
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                // read pageView.TicketPassenger
                pageViewTicketPassenger = pageView != null ? pageView.getMTicketPassenger() : null;
                // Registering the list as slot 5 means changes to it, not only a replaced list,
                // come back through onFieldChange case 5.
                updateRegistration(5, pageViewTicketPassenger);
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                // read pageView.departureDate
                ObservableField<String> pageViewDepartureDateObservable = pageView != null ? pageView.getMDepartureDate() : null;
                updateRegistration(6, pageViewDepartureDateObservable);
                // read pageView.departureDate != null ? pageView.departureDate.get() : null
                pageViewDepartureDate = pageViewDepartureDateObservable != null ? pageViewDepartureDateObservable.get() : null;
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                // read pageView.arrival
                ObservableField<String> pageViewArrival = pageView != null ? pageView.getMArrival() : null;
                updateRegistration(7, pageViewArrival);
                // read pageView.arrival != null ? pageView.arrival.get() : null
                pageViewArrivalJavaLangObjectNullPageViewArrivalget = pageViewArrival != null ? pageViewArrival.get() : null;
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                // read pageView.isShowADT
                ObservableBoolean pageViewIsShowADTObservable = pageView != null ? pageView.getMIsShowADT() : null;
                updateRegistration(8, pageViewIsShowADTObservable);
                boolean pageViewIsShowADT = pageViewIsShowADTObservable != null && pageViewIsShowADTObservable.get();
                dirtyFlags |= pageViewIsShowADT ? 0x8000000L : 0x4000000L;
                pageViewIsShowADTViewGONEViewVISIBLE = pageViewIsShowADT ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                // read pageView.priceDateild
                ObservableField<FlightPriceInfoVO> pageViewPriceDateild = pageView != null ? pageView.getMPriceDateild() : null;
                // Only the holder is registered; later changes inside the price object itself do
                // not notify this binding, and only a new value set on the holder does.
                updateRegistration(9, pageViewPriceDateild);
                // read pageView.priceDateild != null ? pageView.priceDateild.get() : null
                FlightPriceInfoVO pageViewPriceDateildGet = pageViewPriceDateild != null ? pageViewPriceDateild.get() : null;

                // When the price info is null all ten strings stay null, so every fare, tax and
                // total text is cleared rather than left stale.
                if (pageViewPriceDateildGet != null) {
                    pageViewPriceDateildInfFare = pageViewPriceDateildGet.getInfFare();
                    pageViewPriceDateildAdtTax = pageViewPriceDateildGet.getAdtTax();
                    pageViewPriceDateildChdFare = pageViewPriceDateildGet.getChdFare();
                    pageViewPriceDateildInfTax = pageViewPriceDateildGet.getInfTax();
                    pageViewPriceDateildTicketTotal = pageViewPriceDateildGet.getTicketTotal();
                    pageViewPriceDateildAdtFare = pageViewPriceDateildGet.getAdtFare();
                    pageViewPriceDateildChdTotal = pageViewPriceDateildGet.getChdTotal();
                    pageViewPriceDateildAdtTotal = pageViewPriceDateildGet.getAdtTotal();
                    pageViewPriceDateildChdTax = pageViewPriceDateildGet.getChdTax();
                    pageViewPriceDateildInfTotal = pageViewPriceDateildGet.getInfTotal();
                }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                // read pageView.isShowPaymentMabe
                ObservableBoolean pageViewIsShowPaymentMabeObservable = pageView != null ? pageView.getMIsShowPaymentMabe() : null;
                updateRegistration(10, pageViewIsShowPaymentMabeObservable);
                // A missing flag counts as false, which hides paymentText.
                boolean pageViewIsShowPaymentMabe = pageViewIsShowPaymentMabeObservable != null && pageViewIsShowPaymentMabeObservable.get();
                dirtyFlags |= pageViewIsShowPaymentMabe ? 0x20000000L : 0x10000000L;
                pageViewIsShowPaymentMabeViewGONEViewVISIBLE = pageViewIsShowPaymentMabe ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                // read pageView.isShow
                ObservableBoolean pageViewIsShowObservable = pageView != null ? pageView.getMIsShow() : null;
                updateRegistration(11, pageViewIsShowObservable);
                // With this false the whole root layout is GONE.
                boolean pageViewIsShow = pageViewIsShowObservable != null && pageViewIsShowObservable.get();
                dirtyFlags |= pageViewIsShow ? 0x8000000000L : 0x4000000000L;
                pageViewIsShowViewGONEViewVISIBLE = pageViewIsShow ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                // read pageView.isShowDetailed
                ObservableBoolean pageViewIsShowDetailedObservable = pageView != null ? pageView.getMIsShowDetailed() : null;
                updateRegistration(12, pageViewIsShowDetailedObservable);
                // This flag only drives totalText; the fare rows have their own flags.
                boolean pageViewIsShowDetailed = pageViewIsShowDetailedObservable != null && pageViewIsShowDetailedObservable.get();
                dirtyFlags |= pageViewIsShowDetailed ? 0x200000L : 0x100000L;
                pageViewIsShowDetailedViewGONEViewVISIBLE = pageViewIsShowDetailed ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                // read pageView.contactsMobile
                ObservableField<String> pageViewContactsMobileObservable = pageView != null ? pageView.getMContactsMobile() : null;
                updateRegistration(13, pageViewContactsMobileObservable);
                // read pageView.contactsMobile != null ? pageView.contactsMobile.get() : null
                pageViewContactsMobile = pageViewContactsMobileObservable != null ? pageViewContactsMobileObservable.get() : null;
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                // read pageView.isShowButton
                ObservableBoolean pageViewIsShowButtonObservable = pageView != null ? pageView.getMIsShowButton() : null;
                updateRegistration(14, pageViewIsShowButtonObservable);
                // A missing flag counts as false, which hides buttonLayout.
                boolean pageViewIsShowButton = pageViewIsShowButtonObservable != null && pageViewIsShowButtonObservable.get();
                dirtyFlags |= pageViewIsShowButton ? 0x2000000000L : 0x1000000000L;
                pageViewIsShowButtonViewGONEViewVISIBLE = pageViewIsShowButton ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                // read pageView.contactsName
                ObservableField<String> pageViewContactsNameObservable = pageView != null ? pageView.getMContactsName() : null;
                updateRegistration(15, pageViewContactsNameObservable);
                // read pageView.contactsName != null ? pageView.contactsName.get() : null
                pageViewContactsName = pageViewContactsNameObservable != null ? pageViewContactsNameObservable.get() : null;
            }
            if ((dirtyFlags & 0xd0000L) != 0) {
                // read pageView.isEditable
                ObservableBoolean pageViewIsEditableObservable = pageView != null ? pageView.getMIsEditable() : null;
                updateRegistration(16, pageViewIsEditableObservable);
                // Kept outside the block because the write block below passes it to three views.
                // false makes both inputs unfocusable.
                pageViewIsEditable = pageViewIsEditableObservable != null && pageViewIsEditableObservable.get();
            }
            if ((dirtyFlags & 0xe0000L) != 0) {
                // read pageView.arrivalDate
                ObservableField<String> pageViewArrivalDateObservable = pageView != null ? pageView.getMArrivalDate() : null;
                // This is the only read block keyed on bit 17, matching the arrivalDateText write
                // below.
                updateRegistration(17, pageViewArrivalDateObservable);
                // read pageView.arrivalDate != null ? pageView.arrivalDate.get() : null
                pageViewArrivalDate = pageViewArrivalDateObservable != null ? pageViewArrivalDateObservable.get() : null;
            }
        }

        // The write phase starts here. Each block uses the same mask as the read block that filled
        // its local, so a view is only touched when its source was just reread.
        if ((dirtyFlags & 0xc0002L) != 0) {
            this.flightNoText.setVisibility(pageViewIsShowArrivalViewGONEViewVISIBLE);
            this.headerIcon.setVisibility(pageViewIsShowArrivalViewVISIBLEViewGONE);
            // The raw flag is handed to AuthItemBindingAdapter.setEnabledState for arrivalLayout,
            // unlike the visibility ints above.
            AuthItemBindingAdapter.setEnabledState(this.arrivalLayout, pageViewIsShowArrival);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            // The same flag drives priceText through setEnabledState and the focusability of both
            // inputs, so one change updates all three.
            AuthItemBindingAdapter.setEnabledState(this.priceText, pageViewIsEditable);
            this.contactsNameInput.setFocusable(pageViewIsEditable);
            this.contactsMobileInput.setFocusable(pageViewIsEditable);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            // Bit 11 controls the root view, so a false isShow hides every other view in the
            // layout regardless of their own flags.
            this.rootLayout2.setVisibility(pageViewIsShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            // The adapter skips this write when the text is unchanged, so a write-back from the
            // inverse listener does not disturb typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactsNameInput, pageViewContactsName);
        }
        // Only bit 19 reaches this block, so the inverse listeners for the two inputs are attached
        // on a full rebind from invalidateAll(). They are not attached again each time the model is replaced
        // or a field changes.
        if ((dirtyFlags & 0x80000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactsNameInput, null, null, null, contactsNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactsMobileInput, null, null, null, contactsMobileListener);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            // Written after the listeners are attached on a full rebind, so this initial write
            // passes through the text watcher and, when the text changes, echoes the value back
            // into the model field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactsMobileInput, pageViewContactsMobile);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            // A null drawable would clear the image, but the read block always resolves one of the
            // two drawables.
            this.regulationsCheck.setImageDrawable(pageViewIsCheckRegulationsJavaLangObjectnullViewRegulationsCheckAndroidGraphicsDrawableDrawableRegulationsCheckContextPageViewIsCheckRegulationsBooleangetDrawable);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            this.adultLayout.setVisibility(pageViewIsShowADTViewGONEViewVISIBLE);
        }
        // All ten price texts share bit 9 and are written together from the same snapshot of the
        // price info.
        if ((dirtyFlags & 0xc0200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adultTotalText, pageViewPriceDateildAdtTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adultFareText, pageViewPriceDateildAdtFare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adultTaxText, pageViewPriceDateildAdtTax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childTotalText, pageViewPriceDateildChdTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childFareText, pageViewPriceDateildChdFare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childTaxText, pageViewPriceDateildChdTax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infantTotalText, pageViewPriceDateildInfTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infantFareText, pageViewPriceDateildInfFare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infantTaxText, pageViewPriceDateildInfTax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketTotalText, pageViewPriceDateildTicketTotal);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            // Rows for adults, children and infants are toggled independently, so any combination
            // of the three can be visible.
            this.childLayout.setVisibility(pageViewIsShowCHDViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            this.infantLayout.setVisibility(pageViewIsShowINFViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            // buttonLayout and paymentText have separate flags and are toggled independently.
            this.buttonLayout.setVisibility(pageViewIsShowButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            this.paymentText.setVisibility(pageViewIsShowPaymentMabeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            // Departure date and departure text have separate observables and bits, so each
            // refreshes on its own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureDateText, pageViewDepartureDate);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureText, pageViewDepartureJavaLangObjectNullPageViewDepartureget);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            // Only bits 17, 18 or 19 reach this write.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalDateText, pageViewArrivalDate);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalText, pageViewArrivalJavaLangObjectNullPageViewArrivalget);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            // A null list, from a missing model or field, is passed on as null.
            AuthItemBindingAdapter.setItems(this.passengerList, pageViewTicketPassenger);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            // totalText is the only view tied to the isShowDetailed flag.
            this.totalText.setVisibility(pageViewIsShowDetailedViewGONEViewVISIBLE);
        }
    }
}
