/*
 * Handles a quote price reply for a sale item in OrderFragment. A non-null QtePriceResponse goes
 * to showQtePrice with the item. Missing data or a failed request resets and reloads the list
 * instead.
 */
package com.tallevia.etermclouds.order;

import android.widget.Toast;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.WFXApplication;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.order.model.QtePriceResponse;
import com.tallevia.etermclouds.order.model.SaleItemVO;

class QtePriceObserver extends BaseFragment.ProgressRxHttpHandle {

    final OrderFragment fragment;
    final SaleItemVO saleItem;

    QtePriceObserver(OrderFragment fragment, SaleItemVO saleItem) {
        fragment.super();
        this.fragment = fragment;
        this.saleItem = saleItem;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        fragment.resetAndReload();
    }

    @Override
    public void onNext(Object o) {
        BaseOperationResponse result = (BaseOperationResponse) o;
        QtePriceResponse price = (QtePriceResponse) result.getData();
        // When data is null, only the success toast is shown and the list is reloaded, so no price
        // prompt appears.
        if (price != null) {
            OrderFragment.showQtePrice(fragment, saleItem, price);
        } else {
            Toast.makeText(WFXApplication.getContext(),
                    fragment.mainActivity.getString(R.string.order_option_succeed), Toast.LENGTH_LONG).show();
            fragment.resetAndReload();
        }
    }
}
