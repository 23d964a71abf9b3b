package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.order.adapter.SaleItemAdapter;

import callback.CompleteCallback;
import callback.DataCallback;
import app.callback.ConfirmCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * target is held as Object because each constructor stores a different type. Each method casts it
 * back, so onConfirm works only after the JourneyCallback constructor, and onData and
 * onComplete only after the OrderAdminFragment one. Any other pairing throws ClassCastException.
 */
public final class AdminCallback implements SaleItemAdapter.OnSaleItemClickListener, DataCallback, CompleteCallback, ConfirmCallback {
  public final Object target;

  public @Override void onConfirm(final Object value) {
    JourneyCallback callback = ((JourneyCallback)this.target);
    OrderDetailFragment fragment = callback.context;
    // value must be a String; journeyService maps it to the status code sent with the order
    // number.
    OrderDetailFragment.requestVerification(fragment, fragment.orderNo, callback.context.journeyService.mapStatusCode((String)value));
 }

 public AdminCallback(final OrderAdminFragment target, int i) {
    super();
    this.target = target;
}
 public AdminCallback(final JourneyCallback target) {
    super();
    this.target = target;
}
  public @Override void onData(final RefreshLayout event) {
    OrderAdminFragment.refreshOrders(((OrderAdminFragment)this.target), event);
 }

 public @Override void onComplete(final RefreshLayout event) {
    OrderAdminFragment.loadMoreOrders(((OrderAdminFragment)this.target), event);
 }
}
