/*
 * Handles the reply to a manual-handling request made from the order detail screen, on top of the
 * base progress handler. A reply with rules is passed, with the fragment's current sale item, to
 * handleManualResponse for further handling. An error, or a reply whose rule list is empty or
 * null, ends in a reload of the order by its number.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.order.model.ManualHandlerResponse;

import app.di.AndroidUtils;
import app.idcard.CommonUtils;

class DetailManualHandlerObserver extends BaseFragment.ProgressRxHttpHandle {
    final OrderDetailFragment fragment;

    DetailManualHandlerObserver(OrderDetailFragment fragment) {
        // The base handler is an inner class of BaseFragment, so it has to be constructed against
        // this fragment instance.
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
        ManualHandlerResponse data = (ManualHandlerResponse)response.getData();
        // An empty or null rule list counts as success: a tip dialog is shown, then the order is
        // reloaded.
        if (!AndroidUtils.isNullOrEmpty(data.getRules())) {
            OrderDetailFragment.handleManualResponse(this.fragment, data, this.fragment.saleItem);
        } else {
            CommonUtils.showTipDialog(this.fragment.activity.getSupportFragmentManager(), R.string.order_option_succeed, this.fragment.getTag());
            this.fragment.queryOrderDetail(this.fragment.orderNo);
        }

    }
}
