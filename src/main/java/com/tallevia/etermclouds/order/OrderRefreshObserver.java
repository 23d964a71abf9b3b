/*
 * Shows a success toast, then resets and reloads OrderFragment's list. A failed request skips the
 * toast but still resets and reloads after the base error handling.
 */
package com.tallevia.etermclouds.order;

import android.widget.Toast;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.WFXApplication;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class OrderRefreshObserver extends BaseFragment.ProgressRxHttpHandle {

    final OrderFragment fragment;

    OrderRefreshObserver(OrderFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        fragment.resetAndReload();
    }

    @Override
    public void onNext(Object o) {
        BaseOperationResponse result = (BaseOperationResponse) o;
        Toast.makeText(WFXApplication.getContext(), fragment.mainActivity.getString(R.string.order_option_succeed),
                Toast.LENGTH_LONG).show();
        // The reply contents are not read, so every successful reply leads to the same toast and
        // reload.
        fragment.resetAndReload();
    }
}
