/*
 * Passes the journey data in the reply to the order service for display, along with a listener
 * built from this observer and the sale item.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.order.model.SaleItemVO;
import com.tallevia.etermclouds.order.model.TYJourneyResponse;

class JourneyObserver extends BaseFragment.ProgressRxHttpHandle {

    final OrderFragment fragment;
    final SaleItemVO saleItem;

    JourneyObserver(OrderFragment fragment, SaleItemVO saleItem) {
        fragment.super();
        this.fragment = fragment;
        this.saleItem = saleItem;
    }

    @Override
    public void onNext(Object o) {
        BaseOperationResponse result = (BaseOperationResponse) o;
        // That listener's constructor sets mode 0. A confirm in the journey view therefore calls
        // queryOrderStatus with the item's order number and the status code mapped from the
        // confirmed String.
        fragment.orderService.showJourney(fragment.mainActivity,
                (TYJourneyResponse) result.getData(), new SaleItemActionListener(this, saleItem));
    }
}
