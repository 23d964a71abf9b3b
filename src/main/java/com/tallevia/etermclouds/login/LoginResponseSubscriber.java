/*
 * Progress-showing Rx handler for the login request. A response with code "1000" and non-null data
 * goes to LoginFragment.handleLoginResponse. Any other response has its code mapped through
 * getErrorPrompt and shown as a short toast, unless the mapping is "-1".
 */
package com.tallevia.etermclouds.login;

import android.widget.Toast;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

import app.idcard.CommonUtils;

class LoginResponseSubscriber extends BaseFragment.ProgressRxHttpHandle {

    final LoginFragment fragment;

    LoginResponseSubscriber(LoginFragment fragment) {
        // The qualified super call is needed because ProgressRxHttpHandle is an inner class of
        // BaseFragment and so needs an enclosing fragment instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Object o) {
        // Unchecked cast: an item of any other type throws ClassCastException here.
        BaseOperationResponse response = (BaseOperationResponse) o;
        if (CommonUtils.isEqualNonEmpty("1000", response.getCode()) && response.getData() != null) {
            LoginFragment.handleLoginResponse(this.fragment,response);
        } else if (!"-1".equals(ErrorPromptKt.getErrorPrompt(response.getCode(),fragment.activity))) {
            Toast.makeText(fragment.activity, ErrorPromptKt.getErrorPrompt(response.getCode(),fragment.activity), Toast.LENGTH_SHORT).show();
        }
    }
}
