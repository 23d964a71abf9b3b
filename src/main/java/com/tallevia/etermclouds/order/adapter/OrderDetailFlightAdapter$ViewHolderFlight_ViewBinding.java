/*
 * ButterKnife view binding for the flight row holder. The constructor looks up six TextViews by id
 * in the row view and assigns each to the matching holder field; unbind clears them. The binding
 * keeps its holder only until unbind, which can run once.
 */
package com.tallevia.etermclouds.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class OrderDetailFlightAdapter$ViewHolderFlight_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private OrderDetailFlightAdapter.ViewHolderFlight target;

  public OrderDetailFlightAdapter$ViewHolderFlight_ViewBinding(
      OrderDetailFlightAdapter.ViewHolderFlight target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not a
    // TextView. The quoted field name goes into that error message.
    target.orderFlightAvigationTv = Utils.findRequiredViewAsType(source, R.id.order_flight_avigation_tv, "field 'orderFlightAvigationTv'", TextView.class);
    target.orderFlightNoTv = Utils.findRequiredViewAsType(source, R.id.order_flight_no_tv, "field 'orderFlightNoTv'", TextView.class);
    target.orderFlightOriginTv = Utils.findRequiredViewAsType(source, R.id.order_flight_origin_tv, "field 'orderFlightOriginTv'", TextView.class);
    target.orderFlightDestinationTv = Utils.findRequiredViewAsType(source, R.id.order_flight_destination_tv, "field 'orderFlightDestinationTv'", TextView.class);
    target.orderFlightTimeOfTakeTv = Utils.findRequiredViewAsType(source, R.id.order_flight_time_of_take_tv, "field 'orderFlightTimeOfTakeTv'", TextView.class);
    target.orderFlightTimeOfArrivalTv = Utils.findRequiredViewAsType(source, R.id.order_flight_time_of_arrival_tv, "field 'orderFlightTimeOfArrivalTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailFlightAdapter.ViewHolderFlight target = this.target;
    // A second unbind throws IllegalStateException, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the holder is released even if a later step were to
    // fail.
    this.target = null;

    target.orderFlightAvigationTv = null;
    target.orderFlightNoTv = null;
    target.orderFlightOriginTv = null;
    target.orderFlightDestinationTv = null;
    target.orderFlightTimeOfTakeTv = null;
    target.orderFlightTimeOfArrivalTv = null;
  }
}
