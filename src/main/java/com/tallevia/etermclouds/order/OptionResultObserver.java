/*
 * Resets and reloads OrderFragment's list after an order operation, whether it succeeded or
 * failed. The base handler processes the result or error first in both cases, and no toast is
 * shown from this class.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class OptionResultObserver extends BaseFragment.ProgressRxHttpHandle {

    final OrderFragment fragment;

    OptionResultObserver(OrderFragment fragment) {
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
        super.onNext(result);
        fragment.resetAndReload();
    }
}
