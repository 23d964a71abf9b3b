/*
 * Opens OrderFragment's selection popup with the returned orders in the first list argument and
 * null in the second.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

import java.util.List;

class OrderListObserver extends BaseFragment.ProgressRxHttpHandle {

    final OrderFragment fragment;

    OrderListObserver(OrderFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        BaseOperationResponse result = (BaseOperationResponse) o;
        super.onNext(result);
        // A null reply or null data shows no popup, even though the base handler has already run.
        if (result != null && result.getData() != null) {
            final List orders = (List) result.getData();
            OrderFragment.showSelectionPopup(fragment, orders, null);
        }
    }
}
