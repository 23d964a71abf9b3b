/*
 * Handles the reply to a reminder request from the order detail screen. After the base handler
 * runs, it reloads the order and shows the returned list as the second list of the option popup,
 * with the first left null. It then shows a reminder success toast.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

import java.util.List;

import app.idcard.CommonUtils;

class OrderRemindObserver extends BaseFragment.ProgressRxHttpHandle {
    final OrderDetailFragment fragment;

    OrderRemindObserver(OrderDetailFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object result) {
        BaseOperationResponse response = (BaseOperationResponse)result;
        super.onNext(response);
        this.fragment.loadOrder();
        List data = (List)response.getData();
        OrderDetailFragment.showOptionPopup(this.fragment, null, data);
        CommonUtils.showToast(this.fragment.activity, this.fragment.getString(R.string.order_remind_toast_hint_srcuss));
    }
}
