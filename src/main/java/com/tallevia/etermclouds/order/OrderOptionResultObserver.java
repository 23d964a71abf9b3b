/*
 * Handles the reply to an order operation identified by an option code. Unless the option is "6"
 * and the reply data equals "false", it shows a success toast and schedules a delayed reload. In
 * that one case it instead starts a refund application for the sale item given at construction.
 */
package com.tallevia.etermclouds.order;

import android.widget.Toast;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.WFXApplication;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.order.model.SaleItemVO;

class OrderOptionResultObserver extends BaseFragment.ProgressRxHttpHandle {
    final OrderDetailFragment fragment;
    final String option;
    final SaleItemVO item;

    OrderOptionResultObserver(OrderDetailFragment fragment, String option, SaleItemVO item) {
        fragment.super();
        this.fragment = fragment;
        this.option = option;
        this.item = item;
    }

    @Override
    public void onNext(Object result) {
        BaseOperationResponse response = (BaseOperationResponse)result;
        // Option "6" with data "false" leads to requestRefundApplication. Option "6" with "true",
        // or option "3" with "false", shows the toast. A null data value counts as not "false".
        if (!"false".equals(response.getData()) || !"6".equals(this.option)) {
            Toast.makeText(WFXApplication.getAppContext(), this.fragment.activity.getString(R.string.order_option_succeed), Toast.LENGTH_LONG).show();
            this.fragment.reloadOrderDelayed(this.fragment.orderNo);
        } else {
            OrderDetailFragment.requestRefundApplication(this.fragment, this.item);
        }

    }
}
