/*
 * Loads a sale item into the order detail screen. When the response carries a SaleItemVO, it is
 * bound through the fragment and the journey price view is hidden. A null data value leaves the
 * screen unchanged.
 */
package com.tallevia.etermclouds.order;

import android.view.View;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.order.model.SaleItemVO;

class SaleItemObserver extends BaseFragment.ProgressRxHttpHandle {
    final OrderDetailFragment fragment;

    SaleItemObserver(OrderDetailFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object result) {
        BaseOperationResponse response = (BaseOperationResponse)result;
        SaleItemVO data = (SaleItemVO)response.getData();
        if (data != null) {
            OrderDetailFragment.bindOrderDetail(this.fragment, data);
            this.fragment.mJourneyPriceView.setVisibility(View.GONE);
        }

    }
}
