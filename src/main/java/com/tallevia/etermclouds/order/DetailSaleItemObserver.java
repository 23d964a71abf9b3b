/*
 * Passes a price quote reply, together with the sale item it belongs to, to
 * OrderDetailFragment.onQuotePriceResult.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.order.model.SaleItemVO;

class DetailSaleItemObserver extends BaseFragment.ProgressRxHttpHandle {

    final OrderDetailFragment fragment;
    final SaleItemVO saleItem;

    DetailSaleItemObserver(OrderDetailFragment fragment, SaleItemVO saleItem) {
        fragment.super();
        this.fragment = fragment;
        this.saleItem = saleItem;
    }

    @Override
    public void onError(Throwable t) {
        // On failure the base handler runs first, and then the order is reloaded after a delay so
        // the page shows what the server holds.
        super.onError(t);
        fragment.reloadOrderDelayed(fragment.orderNo);
    }

    @Override
    public void onNext(Object o) {
        BaseOperationResponse response = (BaseOperationResponse) o;
        OrderDetailFragment.onQuotePriceResult(fragment, response, saleItem);
    }
}
