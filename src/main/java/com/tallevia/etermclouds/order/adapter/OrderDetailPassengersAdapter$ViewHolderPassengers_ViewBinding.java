/*
 * ButterKnife view binding for a passenger row. The constructor finds five TextViews by id and
 * assigns them to the holder; unbind nulls them, once only. findRequiredViewAsType throws if a
 * view is missing or is not a TextView.
 */
package com.tallevia.etermclouds.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class OrderDetailPassengersAdapter$ViewHolderPassengers_ViewBinding implements Unbinder {

  private OrderDetailPassengersAdapter.ViewHolderPassengers target;

  public OrderDetailPassengersAdapter$ViewHolderPassengers_ViewBinding(OrderDetailPassengersAdapter.ViewHolderPassengers target, View source) {
    this.target = target;

    target.orderPassengersNameTv = Utils.findRequiredViewAsType(source, R.id.order_passengers_name_tv, "field 'orderPassengersNameTv'", TextView.class);
    target.orderPassengersPhoneTv = Utils.findRequiredViewAsType(source, R.id.order_passengers_phone_tv, "field 'orderPassengersPhoneTv'", TextView.class);
    target.certificateTypeTv = Utils.findRequiredViewAsType(source, R.id.order_passengers_certificate_type_tv, "field 'certificateTypeTv'", TextView.class);
    target.certificateNumberTv = Utils.findRequiredViewAsType(source, R.id.order_passengers_certificate_number_tv, "field 'certificateNumberTv'", TextView.class);
    // ticketState is read from the view with id price_info, so any layout change to that view
    // changes what the refund marker shows.
    target.ticketState = Utils.findRequiredViewAsType(source, R.id.price_info, "field 'ticketState'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailPassengersAdapter.ViewHolderPassengers target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the holder once unbind returns.
    this.target = null;

    target.orderPassengersNameTv = null;
    target.orderPassengersPhoneTv = null;
    target.certificateTypeTv = null;
    target.certificateNumberTv = null;
    target.ticketState = null;
  }
}
