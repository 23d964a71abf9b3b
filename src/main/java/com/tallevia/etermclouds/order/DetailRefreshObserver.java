/*
 * Reloads the order detail by the fragment's order number once a request finishes, whether it
 * succeeds or fails. The reload runs after the base handler has processed the result or error, and
 * the response contents are never read.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class DetailRefreshObserver extends BaseFragment.ProgressRxHttpHandle {
    final OrderDetailFragment fragment;

    DetailRefreshObserver(OrderDetailFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.fragment.queryOrderDetail(this.fragment.orderNo);
    }

    @Override
    public void onNext(Object result) {
        BaseOperationResponse response = (BaseOperationResponse)result;
        super.onNext(response);
        this.fragment.queryOrderDetail(this.fragment.orderNo);
    }
}
