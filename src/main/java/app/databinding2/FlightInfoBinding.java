/*
 * Abstract base for flight row bindings. It holds three views passed in by the subclass
 * constructor and the five data fields that subclass setters fill and executeBindings reads.
 * getFlights returns the stored flights object, which is null until setFlights is called. The
 * setters are abstract so each subclass can mark its own dirty bits when a value changes.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.chunqiu.bean.FaresVO;
import com.tallevia.etermclouds.chunqiu.bean.FlightsVO;
import com.tallevia.etermclouds.chunqiu.bean.SegmentsVO;

public abstract class FlightInfoBinding extends ViewDataBinding {

    public final LinearLayout ticketLayout;
    public final TextView arriveTimeView;
    public final LinearLayout infoLayout;

    protected FlightInfoBinding(Object componentProvider, View v, int viewCount, LinearLayout ticketLayout, TextView arriveTimeView, LinearLayout infoLayout) {
        // viewCount is the number of observable fields the base class tracks for this binding.
        super(componentProvider, v, viewCount);
        this.ticketLayout = ticketLayout;
        this.arriveTimeView = arriveTimeView;
        this.infoLayout = infoLayout;
    }

    public com.tallevia.etermclouds.chunqiu.bean.FlightsVO getFlights() {
        return flights;
    }

    public abstract void setSegment(com.tallevia.etermclouds.chunqiu.bean.SegmentsVO vo);
    public abstract void setFares(com.tallevia.etermclouds.chunqiu.bean.FaresVO vo);
    public abstract void setFlights(com.tallevia.etermclouds.chunqiu.bean.FlightsVO vo);
    public abstract void setPrice(String price);
    public abstract void setTakeoffSegment(com.tallevia.etermclouds.chunqiu.bean.SegmentsVO vo);
    protected SegmentsVO takeoffSegment;

    protected SegmentsVO segment;

    protected FaresVO fares;


    protected FlightsVO flights;

    protected String price;
}
