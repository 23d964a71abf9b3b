/*
 * Binds the order detail fragment's views and click handlers to its fields, then releases them
 * again in unbind. The constructor first lets the base drawer binding do its lookups. It then
 * finds each view by id in the source view and assigns it to the matching field on the target. For
 * every clickable view it also keeps a private reference, so that unbind can detach that view's
 * listener later. unbind must be called once after construction; it clears the target's fields and
 * listeners before calling the superclass last.
 */
package com.tallevia.etermclouds.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;
import com.tallevia.etermclouds.order.view.JourneyPriceView;

public class OrderDetailFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {

  /**
   * Holds the fragment being bound; unbind sets it to null, and a null value marks the bindings as
   * already cleared.
   */
  private OrderDetailFragment target;
  
  /**
   * The button views are kept here only so unbind can remove the click listeners that hold a
   * reference to the target.
   */
  private View btn1View;
  
  private View btn2View;
  
  private View btn3View;
  
  private View ticketBottomView;
  
  private View ticketShowDetailedView;

  /**
   * The source view must contain every id looked up below, because the required-view lookups throw
   * when an id is missing; the description string only names the field in that error message.
   */
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    super(target, source);

    this.target = target;

      target.mOrderNumber  = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mOrderNumber'", TextView.class);
      target.mOrderPnr = Utils.findRequiredViewAsType(source, R.id.order_pnr_tv, "field 'mOrderPnr'", TextView.class);
      target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'mOrderStatus'", TextView.class);
      target.mOrderTrip = Utils.findRequiredViewAsType(source, R.id.order_trip_tv, "field 'mOrderTrip'", TextView.class);
      target.mOrderScheduledTime = Utils.findRequiredViewAsType(source, R.id.order_scheduled_time_tv, "field 'mOrderScheduledTime'", TextView.class);
      target.mOrderLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_layout, "field 'mOrderLayout'", LinearLayout.class);
      target.mOrderDetailPassengerRv = Utils.findRequiredViewAsType(source, R.id.order_detail_passenger_rv, "field 'mOrderDetailPassengerRv'", RecyclerView.class);
      target.mOrderDetailFlightRv = Utils.findRequiredViewAsType(source, R.id.order_detail_flight_rv, "field 'mOrderDetailFlightRv'", RecyclerView.class);
      target.mSegmentLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_segments_layout, "field 'mSegmentLayout'", LinearLayout.class);
      target.mOrderTicketNumber = Utils.findRequiredViewAsType(source, R.id.order_ticket_number_tv, "field 'mOrderTicketNumber'", TextView.class);
      target.mOrderTicketNumberLayout = Utils.findRequiredViewAsType(source, R.id.order_ticket_number_layout, "field 'mOrderTicketNumberLayout'", LinearLayout.class);
      target.mSpayType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'mSpayType'", TextView.class);
      
      View view;
      // For views that need both a field and a listener, the view is found once, type-checked by
      // castView for the field, and then reused for the listener and the saved reference.
      view = Utils.findRequiredView(source, R.id.order_detail_btn1, "field 'mOptingBtn1' and method 'clickBtn1'");
      target.mOptingBtn1 = Utils.castView(view, R.id.order_detail_btn1, "field 'mOptingBtn1'", TextView.class);
      btn1View = view;
      // The debouncing listener suppresses repeated clicks in quick succession, so a fast double
      // tap does not call clickBtn1 twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.clickBtn1();
          }
      });
      view = Utils.findRequiredView(source, R.id.order_detail_btn2, "field 'mOptingBtn2' and method 'clickBtn2'");
      target.mOptingBtn2 = Utils.castView(view, R.id.order_detail_btn2, "field 'mOptingBtn2'", TextView.class);
      btn2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.clickBtn2();
          }
      });
      view = Utils.findRequiredView(source, R.id.order_detail_btn3, "field 'mOptingBtn3' and method 'clickBtn3'");
      target.mOptingBtn3 = Utils.castView(view, R.id.order_detail_btn3, "field 'mOptingBtn3'", TextView.class);
      btn3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.clickBtn3();
          }
      });
      target.mJourneyPriceView = Utils.findRequiredViewAsType(source, R.id.journey_price_view, "field 'mJourneyPriceView'", JourneyPriceView.class);
      target.mOrderOption = Utils.findRequiredViewAsType(source, R.id.order_detail_option_layout, "field 'mOrderOption'", LinearLayout.class);
      target.m9cLayoutl = Utils.findRequiredViewAsType(source, R.id.layout_9c, "field 'm9cLayoutl'", LinearLayout.class);
      
      // This view and the show-detailed view both route to onViewClicked with the clicked view, so
      // that handler must tell them apart by the view it receives.
      view = Utils.findRequiredView(source, R.id.ticket_bottom_botton, "field 'ticketBottom' and method 'onViewClicked'");
      target.ticketBottom = Utils.castView(view, R.id.ticket_bottom_botton, "field 'ticketBottom'", TextView.class);
      ticketBottomView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
          public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mPriceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'mPriceView'", TextView.class);
      // No field is bound for this view, only its click handler, so the reference saved below is
      // the only one the binding keeps.
      view = Utils.findRequiredView(source, R.id.ticket_show_detailed, "method 'onViewClicked'");
      ticketShowDetailedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
          public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of touching views that were already released.
    OrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from keeping references to views after they are
    // unbound.
    target.mOrderNumber = null;
    target.mOrderPnr = null;
    target.mOrderStatus = null;
    target.mOrderTrip = null;
    target.mOrderScheduledTime = null;
    target.mOrderLayout = null;
    target.mOrderDetailPassengerRv = null;
    target.mOrderDetailFlightRv = null;
    target.mSegmentLayout = null;
    target.mOrderTicketNumber = null;
    target.mOrderTicketNumberLayout = null;
    target.mSpayType = null;
    target.mOptingBtn1 = null;
    target.mOptingBtn2 = null;
    target.mOptingBtn3 = null;
    target.mJourneyPriceView = null;
    target.mOrderOption = null;
    target.m9cLayoutl = null;
    target.ticketBottom = null;
    target.mPriceView = null;
    
    // Removing each listener drops that listener's reference to the target before the saved view
    // reference is cleared.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    ticketBottomView.setOnClickListener(null);
    ticketBottomView = null;
    ticketShowDetailedView.setOnClickListener(null);
    ticketShowDetailedView = null;

    // The superclass releases the base bindings last, after this class's fields are cleared.
    super.unbind();
  }
}
