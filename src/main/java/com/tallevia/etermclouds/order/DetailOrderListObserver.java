/*
 * Receives a list from an order-detail request and passes it as the first list argument of the
 * fragment's option popup, with the second left null. Nothing is shown when the response or its
 * data is null.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

import java.util.List;

class DetailOrderListObserver extends BaseFragment.ProgressRxHttpHandle {
    final OrderDetailFragment fragment;

    DetailOrderListObserver(OrderDetailFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object result) {
        BaseOperationResponse response = (BaseOperationResponse)result;
        super.onNext(response);
        if (response != null && response.getData() != null) {
            List data = (List)response.getData();
            OrderDetailFragment.showOptionPopup(this.fragment, data, null);
        }

    }
}
