/*
 * Handles the account-add response: super.onNext runs first, then a success toast is shown on the
 * fragment this handler was built for.
 */
package com.tallevia.etermclouds.flow.fragment;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class AccountAddResponseSubscriber extends BaseFragment.ProgressRxHttpHandle<BaseOperationResponse> {

    final AccountAddFragment fragment;

    AccountAddResponseSubscriber(final AccountAddFragment fragment) {
        // ProgressRxHttpHandle is an inner class of BaseFragment, so this qualified super call
        // makes the given fragment its enclosing instance.
        fragment.super();
        this.fragment=fragment;
    }

    @Override
    public void onNext(BaseOperationResponse baseReturnCodeVO) {
        super.onNext(baseReturnCodeVO);
        this.fragment.showToast(R.string.order_remind_toast_hint_srcuss);
    }
}
