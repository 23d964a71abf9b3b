package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.order.adapter.SaleItemAdapter;

import callback.CompleteCallback;
import callback.DataCallback;
import confirm.ConfirmCallback;
import app.ui.panel.RefreshEvent;

/**
 * target is held as Object because each constructor stores a different type. Each method casts it
 * back, so onValueSelected works only after the JourneyCallback constructor, and onData and
 * onComplete only after the OrderAdminFragment one. Any other pairing throws ClassCastException.
 */
public final class AdminCallback implements SaleItemAdapter.OnSaleItemClickListener, DataCallback, CompleteCallback, ConfirmCallback {
  public final Object target;

  public @Override void onValueSelected(final Object value) {
    OrderDetailFragment.JourneyCallback callback = ((OrderDetailFragment.JourneyCallback)this.target);
    OrderDetailFragment fragment = callback.fragment;
    // value must be a String; journeyService maps it to the status code sent with the order
    // number.
    OrderDetailFragment.requestVerification(fragment, fragment.orderNo, callback.fragment.journeyService.mapStatusCode((String)value));
 }

 public AdminCallback(final OrderAdminFragment target, int i) {
    super();
    this.target = target;
}
 public AdminCallback(final OrderDetailFragment.JourneyCallback target) {
    super();
    this.target = target;
}
  public @Override void onData(final RefreshEvent event) {
    OrderAdminFragment.refreshOrders(((OrderAdminFragment)this.target), event);
 }

 public @Override void onComplete(final RefreshEvent event) {
    OrderAdminFragment.loadMoreOrders(((OrderAdminFragment)this.target), event);
 }
}
