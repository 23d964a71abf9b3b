/*
 * Handles the reply to a login code request with the fragment's progress handling, then starts
 * mRegisterRegetCode whether the request succeeded or failed.
 */
package com.tallevia.etermclouds.login;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class LoginCodeSubscriber extends BaseFragment.ProgressRxHttpHandle {
    final LoginFragment fragment;

    LoginCodeSubscriber(LoginFragment fragment) {
        // The qualified superclass constructor call binds the inner ProgressRxHttpHandle to this
        // fragment as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.fragment.mRegisterRegetCode.start();
    }

    @Override
    public void onNext(Object data) {
        super.onNext((BaseOperationResponse) data);
        this.fragment.mRegisterRegetCode.start();
    }
}
