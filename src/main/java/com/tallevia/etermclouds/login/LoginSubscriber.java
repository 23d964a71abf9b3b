/*
 * Passes each login reply to LoginFragment.handleLoginResponse and registers the subscription with
 * the fragment's mComDis, so it can be disposed along with the fragment's other requests.
 */
package com.tallevia.etermclouds.login;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import io.reactivex.disposables.Disposable;

class LoginSubscriber extends BaseFragment.ProgressRxHttpHandle {
    final LoginFragment fragment;

    LoginSubscriber(LoginFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object data) {
        BaseOperationResponse response = (BaseOperationResponse) data;
        LoginFragment.handleLoginResponse(this.fragment, response);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        this.fragment.mComDis.add(d);
    }
}
