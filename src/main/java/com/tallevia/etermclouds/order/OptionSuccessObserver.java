/*
 * Shows the option-succeeded toast, then resets and reloads OrderFragment's list when an order
 * operation returns.
 */
package com.tallevia.etermclouds.order;

import android.widget.Toast;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.WFXApplication;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class OptionSuccessObserver extends BaseFragment.ProgressRxHttpHandle {

    final OrderFragment fragment;

    OptionSuccessObserver(OrderFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    /**
     * Only success is handled here. Errors reach the inherited onError, and this class triggers no
     * reload for them.
     */
    @Override
    public void onNext(Object o) {
        BaseOperationResponse result = (BaseOperationResponse) o;
        Toast.makeText(WFXApplication.getContext(),
                fragment.mainActivity.getString(R.string.order_option_succeed), Toast.LENGTH_LONG).show();
        fragment.resetAndReload();
    }
}
