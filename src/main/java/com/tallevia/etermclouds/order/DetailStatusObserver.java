package com.tallevia.etermclouds.order;

import android.widget.Toast;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.WFXApplication;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.order.model.SaleItemVO;

/**
 * Handles a status check for a sale item on the detail page. A data value of "false" goes on to
 * requestRefundApplication for that item. Any other value, null included, shows the success toast
 * and reloads the order after a delay.
 */
class DetailStatusObserver extends BaseFragment.ProgressRxHttpHandle {

    final OrderDetailFragment fragment;
    final SaleItemVO saleItem;

    DetailStatusObserver(OrderDetailFragment fragment, SaleItemVO saleItem) {
        fragment.super();
        this.fragment = fragment;
        this.saleItem = saleItem;
    }

    /**
     * This class has no onError override. A failed request therefore gets only the base handler,
     * and the order is not reloaded.
     */
    @Override
    public void onNext(Object o) {
        BaseOperationResponse result = (BaseOperationResponse) o;
        if ("false".equals(result.getData())) {
            OrderDetailFragment.requestRefundApplication(fragment, saleItem);
        } else {
            Toast.makeText(WFXApplication.getContext(),
                    fragment.activity.getString(R.string.order_option_succeed), Toast.LENGTH_LONG).show();
            fragment.reloadOrderDelayed(fragment.orderNo);
        }
    }
}
