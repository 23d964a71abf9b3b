/*
 * Handles the bind request's result for AccountBindInputFragment. Replies go to its static
 * handleBindResult, and errors get the base handling and then a fresh captcha.
 */
package com.tallevia.etermclouds.mine.fragment;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class BindInputCallback extends BaseFragment.ProgressRxHttpHandle {
    private final AccountBindInputFragment fragment;

    BindInputCallback(AccountBindInputFragment fragment) {
        // ProgressRxHttpHandle is an inner class of BaseFragment, so the fragment is passed as its
        // enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object value) {
        BaseOperationResponse result = (BaseOperationResponse) value;
        AccountBindInputFragment.handleBindResult(fragment, result);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Runs after the base error handling so the retry starts with a new captcha.
        fragment.loadCaptcha();
    }
}
