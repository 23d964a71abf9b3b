/*
 * Handles a payment result on the order detail screen. If the response carries a PayRespone with a
 * URL, that URL is opened in the fragment's signing dialog. Otherwise the order detail is reloaded
 * and a payment success toast is shown.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.chunqiu.bean.PayRespone;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

import app.idcard.CommonUtils;

class PayResultObserver extends BaseFragment.ProgressRxHttpHandle {
    final OrderDetailFragment fragment;

    PayResultObserver(OrderDetailFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object result) {
        BaseOperationResponse response = (BaseOperationResponse)result;
        // The checks run left to right and stop at the first null, so a missing response, data or
        // URL each falls through to the success path.
        if (response != null && response.getData() != null && ((PayRespone)response.getData()).getUrl() != null) {
            OrderDetailFragment.showSigningDialog(this.fragment, ((PayRespone)response.getData()).getUrl());
        } else {
            this.fragment.queryOrderDetail(this.fragment.orderNo);
            CommonUtils.showToast(this.fragment.activity, this.fragment.getString(R.string.ticket_pay_success));
        }

    }
}
