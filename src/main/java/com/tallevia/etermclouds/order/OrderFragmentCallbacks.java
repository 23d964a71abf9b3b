package com.tallevia.etermclouds.order;

import callback.CompleteCallback;
import callback.DataCallback;
import app.callback.ResultCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tallevia.etermclouds.order.adapter.OrderListAdapter;

/**
 * One object serves as the data, completion, result and order-action callback. Each method
 * forwards to a static method of OrderFragment.
 */
public final class OrderFragmentCallbacks implements DataCallback, CompleteCallback, ResultCallback, OrderListAdapter.OnOrderActionListener {
    public final OrderFragment fragment;

    @Override
    public void onData(RefreshLayout event) {
        OrderFragment.refreshOrders(this.fragment, event);
    }

    @Override
    public void onResult(Object text) {
        // The entered value must be a String, or the cast throws.
        OrderFragment.requestRefund(this.fragment, (String)text);
    }

    @Override
    public void onComplete(RefreshLayout event) {
        OrderFragment.refreshOrNextPage(this.fragment, event);
    }

    public OrderFragmentCallbacks(OrderFragment fragment, int type) {
        this.fragment = fragment;
    }
}
