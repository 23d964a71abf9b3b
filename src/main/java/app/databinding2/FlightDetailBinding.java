/*
 * Binds a flight row by copying five data values into TextViews and setting one visibility: the
 * takeoff segment, the arrival segment, the fares, the flights object and a price string. Each
 * setter stores its value, ORs one bit into mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * bits are set. invalidateAll sets the all-views bit, so the constructor's call makes the first
 * pass fill every view. Views come from mapBindings, which fills slots from binding tags in the
 * layout plus the id map below.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.chunqiu.bean.FaresVO;
import com.tallevia.etermclouds.chunqiu.bean.FlightsVO;
import com.tallevia.etermclouds.chunqiu.bean.SegmentsVO;

import java.util.List;

public class FlightDetailBinding extends FlightInfoBinding {

    /**
     * Maps the layout ids of views that carry no binding tag to their slot in the bindings array.
     * The ticket item goes to slot 10, after the ten tagged views in slots 0 to 9.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.item_ticket, 10);
    }


    public FlightDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 11 slots, so every index from 0 to 10 used by the private constructor is in
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private FlightDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands three views to the base class: the ticket layout (slot 10), the arrival time view
        // (slot 5) and the root layout (slot 0). The other tagged views are kept in this class.
        super(bindingComponent,  root, 0, (LinearLayout) bindings[10], (TextView) bindings[5], (LinearLayout) bindings[0]);
        this.takeoffTimeView = (TextView) bindings[1];
        // Clearing the tag drops the layout's binding marker once the view has been found.
        this.takeoffTimeView.setTag(null);
        this.takeoffCityView = (TextView) bindings[2];
        this.takeoffCityView.setTag(null);
        this.flyTimeView = (TextView) bindings[3];
        this.flyTimeView.setTag(null);
        this.flyTimeContainer = (TextView) bindings[4];
        this.flyTimeContainer.setTag(null);
        this.priceLabel = (TextView) bindings[6];
        this.priceLabel.setTag(null);
        this.arriveCityView = (TextView) bindings[7];
        this.arriveCityView.setTag(null);
        this.fareView = (TextView) bindings[8];
        this.fareView.setTag(null);
        this.flightInfoView = (TextView) bindings[9];
        this.flightInfoView.setTag(null);
        this.arriveTimeView.setTag(null);
        this.infoLayout.setTag(null);
        // Registering this binding on the root lets ViewDataBinding find it from the view.
        // invalidateAll comes last so the first binding pass sees every view field assigned.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private final TextView takeoffTimeView;
    private final TextView takeoffCityView;
    private final TextView flyTimeView;
    private final TextView flyTimeContainer;
    private final TextView priceLabel;
    private final TextView arriveCityView;
    private final TextView fareView;
    private final TextView flightInfoView;
    /**
     * Bit set of pending changes: 0x1 takeoff segment, 0x2 fares, 0x4 flights, 0x8 price, 0x10
     * arrival segment, 0x20 everything. It starts at all ones, but the constructor's invalidateAll
     * replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Each case id matches the id the setter passes to notifyPropertyChanged. An unknown id
        // returns false, telling the caller the variable does not belong to this layout.
        switch (variableId) {
            case 20:
                setTakeoffSegment((SegmentsVO) variable);
                variableSet = true;
                break;
            case 5:
                setFares((FaresVO) variable);
                variableSet = true;
                break;
            case 6:
                setFlights((FlightsVO) variable);
                variableSet = true;
                break;
            case 7:
                setPrice((String) variable);
                variableSet = true;
                break;
            case 1:
                setSegment((SegmentsVO) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSegment(SegmentsVO Segment) {
        this.segment = Segment;
        // The lock guards mDirtyFlags against executeBindings, which reads and clears the bits
        // under the same lock. The data field itself is assigned before the lock is taken.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFares(FaresVO Fares) {
        this.fares = Fares;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setFlights(FlightsVO Flights) {
        this.flights = Flights;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setPrice(String Price) {
        this.price = Price;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setTakeoffSegment(SegmentsVO TakeoffSegment) {
        this.takeoffSegment = TakeoffSegment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and resets them in one locked step. A setter that runs during
        // this pass adds fresh bits, which wait for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String takeoffSegmentFlightInfo = null;
        String takeoffSegmentTakeoffTime = null;
        String takeoffSegmentTakeoffCity = null;
        String stringValueOfFaresAdtFare = null;
        int flyTimeContainerVisibility = 0;
        String stringValueOfFlightsFlyTime = null;
        String segmentArriveCity = null;
        String segmentArriveTime = null;
        // Each variable is read once into a local, so every view in this pass uses the same
        // objects even if a setter swaps one meanwhile.
        com.tallevia.etermclouds.chunqiu.bean.SegmentsVO takeoffSegment = this.takeoffSegment;
        com.tallevia.etermclouds.chunqiu.bean.FaresVO fares = this.fares;
        com.tallevia.etermclouds.chunqiu.bean.FlightsVO flights = this.flights;
        String price = this.price;
        com.tallevia.etermclouds.chunqiu.bean.SegmentsVO segment = this.segment;

        // 0x21 is the takeoff segment bit plus the all bit. A null takeoff segment leaves the
        // three strings null, which clears those texts in the write phase below.
        if ((dirtyFlags & 0x21L) != 0) {
                if (takeoffSegment != null) {
                    // read takeoffSegment.flightInfo
                    takeoffSegmentFlightInfo = takeoffSegment.getFlightInfo();
                    // read takeoffSegment.takeoffTime
                    takeoffSegmentTakeoffTime = takeoffSegment.getTakeoffTime();
                    // read takeoffSegment.takeoffCity
                    takeoffSegmentTakeoffCity = takeoffSegment.getTakeoffCity();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {
                if (fares != null) {
                    // read fares.adtFare
                    stringValueOfFaresAdtFare = fares.getAdtFare();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {
                List<SegmentsVO> flightsSegments = null;
                if (flights != null) {
                    // read flights.segments
                    flightsSegments = flights.getSegments();
                    // read flights.flyTime
                    stringValueOfFlightsFlyTime = flights.getFlyTime();
                }
                // flights.segments.size == 1
                boolean singleSegment = (flightsSegments != null ? flightsSegments.size() : 0) == 1;
            if((dirtyFlags & 0x24L) != 0) {
                if(singleSegment) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // flights.segments.size == 1 ? INVISIBLE : VISIBLE
                flyTimeContainerVisibility = (singleSegment) ? (4) : (0);
        }

        if ((dirtyFlags & 0x30L) != 0) {
                if (segment != null) {
                    // read segment.arriveCity
                    segmentArriveCity = segment.getArriveCity();
                    // read segment.arriveTime
                    segmentArriveTime = segment.getArriveTime();
                }
        }
        // The write phase uses the same masks as the read phase, so a view is written only when
        // its source was read in this pass. The arrival texts also go to the base class's
        // arriveTimeView.
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.takeoffTimeView, takeoffSegmentTakeoffTime);
            TextViewBindingAdapter.setText(this.takeoffCityView, takeoffSegmentTakeoffCity);
            TextViewBindingAdapter.setText(this.flightInfoView, takeoffSegmentFlightInfo);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.flyTimeView, stringValueOfFlightsFlyTime);
            this.flyTimeContainer.setVisibility(flyTimeContainerVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.priceLabel, price);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.arriveCityView, segmentArriveCity);
            TextViewBindingAdapter.setText(this.arriveTimeView, segmentArriveTime);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.fareView, stringValueOfFaresAdtFare);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because the all bit already covers every view.
            mDirtyFlags = 0x20L;
        }
        super.requestRebind();
    }
}
