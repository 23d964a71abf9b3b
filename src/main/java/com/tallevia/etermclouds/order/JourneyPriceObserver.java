/*
 * Applies a journey price change to the order detail screen, keeping the request that was sent. On
 * success it copies the adult and children quotations from that request into the fragment's sale
 * item and redraws the price view. On error it redraws the view from the unchanged sale item.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.order.model.JourneyPriceRequest;

class JourneyPriceObserver extends BaseFragment.ProgressRxHttpHandle {
    final OrderDetailFragment fragment;
    final JourneyPriceRequest request;

    JourneyPriceObserver(OrderDetailFragment fragment, JourneyPriceRequest request) {
        fragment.super();
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.fragment.mJourneyPriceView.setSaleItem(this.fragment.saleItem);
    }

    @Override
    public void onNext(Object result) {
        super.onNext((BaseOperationResponse)result);
        // The values come from the request, not the response, so the view shows what was
        // submitted.
        this.fragment.saleItem.setAdultQuotation(this.request.getAdultQuotation());
        this.fragment.saleItem.setChildrenQuotation(this.request.getChildrenQuotation());
        this.fragment.mJourneyPriceView.setSaleItem(this.fragment.saleItem);
    }
}
