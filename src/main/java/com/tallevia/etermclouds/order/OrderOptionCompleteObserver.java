/*
 * Handles an order operation started from the detail screen. Each onNext shows a long success
 * toast through the application context. onComplete first runs the base handler's own completion,
 * then schedules a delayed reload of the order.
 */
package com.tallevia.etermclouds.order;

import android.widget.Toast;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.WFXApplication;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class OrderOptionCompleteObserver extends BaseFragment.ProgressRxHttpHandle {
    final OrderDetailFragment fragment;

    OrderOptionCompleteObserver(OrderDetailFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // The reload is tied to completion rather than to each item, so it runs once per stream.
        this.fragment.reloadOrderDelayed(this.fragment.orderNo);
    }

    @Override
    public void onNext(Object result) {
        BaseOperationResponse response = (BaseOperationResponse)result;
        Toast.makeText(WFXApplication.getAppContext(), this.fragment.activity.getString(R.string.order_option_succeed), Toast.LENGTH_LONG).show();
    }
}
