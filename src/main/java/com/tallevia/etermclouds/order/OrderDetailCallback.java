/*
 * Receives the loaded order from OrderHelper.getOrderDetail and, when data is present, fills the
 * detail screen, buttons and price editor of OrderDetailFragment.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.order.model.SaleItemVO;

class OrderDetailCallback extends BaseFragment.ProgressRxHttpHandle {

    final OrderDetailFragment context;

    OrderDetailCallback(OrderDetailFragment v) {
        v.super();
        this.context = v;
    }

    @Override
    public void onNext(Object result) {
        SaleItemVO saleItem = (SaleItemVO) ((BaseOperationResponse) result).getData();
        if (saleItem != null) {
            OrderDetailFragment.bindOrderDetail(context, saleItem);
            // saleItem must be stored before the next two calls, because updateOrderOptions
            // returns early and updateJourneyPrice fails while it is null.
            context.saleItem = saleItem;
            OrderDetailFragment.updateOrderOptions(context, saleItem.getOrdState());
            OrderDetailFragment.updateJourneyPrice(context, saleItem);
        }
    }
}
