/*
 * Handles a manual-handling reply for a sale item in OrderFragment. When there are no rules it
 * ends the flow with a tip and a reload. Otherwise the reply and the item go to
 * handleManualResponse.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.order.model.ManualHandlerResponse;
import com.tallevia.etermclouds.order.model.SaleItemVO;

import app.di.AndroidUtils;
import app.idcard.CommonUtils;

class ManualHandlerObserver extends BaseFragment.ProgressRxHttpHandle {

    final OrderFragment fragment;
    final SaleItemVO saleItem;

    ManualHandlerObserver(OrderFragment fragment, SaleItemVO item) {
        fragment.super();
        this.fragment = fragment;
        this.saleItem = item;
    }

    @Override
    public void onError(Throwable t) {
        // A failed request still resets and reloads the list once the base handler has run.
        super.onError(t);
        fragment.resetAndReload();
    }

    @Override
    public void onNext(Object o) {
        BaseOperationResponse response = (BaseOperationResponse) o;
        // The base onNext runs before the reply data is read.
        super.onNext(response);
        ManualHandlerResponse manualHandler = (ManualHandlerResponse) response.getData();
        // The tip dialog is shown through the activity's fragment manager under this fragment's
        // tag, and the list is then reset and reloaded.
        if (AndroidUtils.isNullOrEmpty(manualHandler.getRules())) {
            CommonUtils.showTipDialog(fragment.mainActivity.getSupportFragmentManager(),
                    R.string.order_option_succeed, fragment.getTag());
            fragment.resetAndReload();
        } else {
            OrderFragment.handleManualResponse(fragment, manualHandler, saleItem);
        }
    }
}
