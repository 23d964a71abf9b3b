/*
 * Whenever an order operation from the detail screen returns a result, shows a short success toast
 * through the activity and schedules a delayed reload of the order. The response contents are not
 * inspected.
 */
package com.tallevia.etermclouds.order;

import android.widget.Toast;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class OrderOptionSuccessObserver extends BaseFragment.ProgressRxHttpHandle {

    final OrderDetailFragment fragment;

    OrderOptionSuccessObserver(OrderDetailFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object result) {
        BaseOperationResponse response = (BaseOperationResponse)result;
        Toast.makeText(this.fragment.activity, this.fragment.getString(R.string.order_option_succeed), Toast.LENGTH_SHORT).show();
        this.fragment.reloadOrderDelayed(this.fragment.orderNo);
    }
}
