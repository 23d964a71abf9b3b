/*
 * Routes refresh-layout and result callbacks to static methods of OrderFragment. A pull-to-refresh
 * calls refreshOrders and a load-more calls refreshOrNextPage, both with the RefreshLayout. A
 * result callback passes its value to requestRefund.
 */
package com.tallevia.etermclouds.order;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.callback.ResultCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tallevia.etermclouds.order.adapter.OrderListAdapter;

public final class OrderFragmentCallbacks implements OnRefreshListener, OnLoadMoreListener, ResultCallback, OrderListAdapter.OnOrderActionListener {
    public final OrderFragment fragment;

    @Override
    public void onRefresh(RefreshLayout event) {
        OrderFragment.refreshOrders(this.fragment, event);
    }

    @Override
    public void onResult(Object text) {
        // The value must be a String or null, otherwise the cast throws ClassCastException.
        OrderFragment.requestRefund(this.fragment, (String)text);
    }

    @Override
    public void onLoadMore(RefreshLayout event) {
        OrderFragment.refreshOrNextPage(this.fragment, event);
    }

    public OrderFragmentCallbacks(OrderFragment fragment, int type) {
        this.fragment = fragment;
    }
}
