/*
 * Reloads AccountChangeFragment's account list after an unbind request succeeds. The reply's
 * contents are not examined.
 */
package com.tallevia.etermclouds.mine.fragment;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class RefreshCallback extends BaseFragment.ProgressRxHttpHandle {
    private final AccountChangeFragment fragment;

    RefreshCallback(AccountChangeFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object value) {
        BaseOperationResponse response = (BaseOperationResponse) value;
        fragment.selectTwtList();
    }

    @Override
    public void onComplete() {
    }
}
