package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.order.adapter.SaleItemAdapter;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.callback.ConfirmCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * target is held as Object because each constructor stores a different type. Each method casts it
 * back, so onConfirm works only after the JourneyCallback constructor, and onRefresh and
 * onLoadMore only after the OrderAdminFragment one. Any other pairing throws ClassCastException.
 */
public final class AdminCallback implements SaleItemAdapter.OnSaleItemClickListener, OnRefreshListener, OnLoadMoreListener, ConfirmCallback {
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
  public @Override void onRefresh(final RefreshLayout event) {
    OrderAdminFragment.refreshOrders(((OrderAdminFragment)this.target), event);
 }

 public @Override void onLoadMore(final RefreshLayout event) {
    OrderAdminFragment.loadMoreOrders(((OrderAdminFragment)this.target), event);
 }
}
