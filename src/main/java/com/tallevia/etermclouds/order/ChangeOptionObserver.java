/*
 * Handles the server reply to an order option change from OrderFragment. It either opens a
 * confirmation for the sale item or shows a success toast and reloads the list.
 */
package com.tallevia.etermclouds.order;

import android.widget.Toast;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.WFXApplication;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.order.model.SaleItemVO;

class ChangeOptionObserver extends BaseFragment.ProgressRxHttpHandle {

    final OrderFragment fragment;
    final String option;
    final SaleItemVO saleItem;

    ChangeOptionObserver(OrderFragment fragment, String option, SaleItemVO saleItem) {
        // ProgressRxHttpHandle is an inner class of BaseFragment, so this qualified super call
        // makes the given fragment its enclosing instance.
        fragment.super();
        this.fragment = fragment;
        this.option = option;
        this.saleItem = saleItem;
    }

    @Override
    public void onNext(Object o) {
        BaseOperationResponse result = (BaseOperationResponse) o;
        // Both checks are string equality. Data "false" with option "6" opens the confirmation.
        // Data "true" with option "6", or "false" with any other option, takes the
        // toast-and-reload branch.
        if ("false".equals(result.getData()) && "6".equals(option)) {
            OrderFragment.showOrderConfirmation(fragment, saleItem);
        } else {
            Toast.makeText(WFXApplication.getContext(),
                    fragment.mainActivity.getString(R.string.order_option_succeed),
                    Toast.LENGTH_LONG).show();
            fragment.resetAndReload();
        }
    }
}
