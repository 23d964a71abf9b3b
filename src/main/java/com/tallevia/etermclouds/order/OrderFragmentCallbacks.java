package com.tallevia.etermclouds.order;

import callback.CompleteCallback;
import callback.DataCallback;
import listener.ResultCallback;
import app.ui.panel.RefreshEvent;
import com.tallevia.etermclouds.order.adapter.OrderListAdapter;

/**
 * One object serves as the data, completion, result and order-action callback. Each method
 * forwards to a static method of OrderFragment.
 */
public final class OrderFragmentCallbacks implements DataCallback, CompleteCallback, ResultCallback, OrderListAdapter.OnOrderActionListener {
    public final OrderFragment fragment;

    @Override
    public void onData(RefreshEvent event) {
        OrderFragment.refreshOrders(this.fragment, event);
    }

    @Override
    public void onTextEntered(Object text) {
        // The entered value must be a String, or the cast throws.
        OrderFragment.requestRefund(this.fragment, (String)text);
    }

    @Override
    public void onComplete(RefreshEvent event) {
        OrderFragment.refreshOrNextPage(this.fragment, event);
    }

    public OrderFragmentCallbacks(OrderFragment fragment, int type) {
        this.fragment = fragment;
    }
}
