/*
 * Handles the reply to a registration code request: a toast reports failures, and
 * mRegisterRegetCode is started for every reply.
 */
package com.tallevia.etermclouds.login;

import android.widget.Toast;

import app.idcard.CommonUtils;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class RegisterCodeObserver extends BaseFragment.ProgressRxHttpHandle {
    final RegisterFragment fragment;

    RegisterCodeObserver(RegisterFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object data) {
        BaseOperationResponse response = (BaseOperationResponse) data;
        // A reply counts as a failure unless CommonUtils.isEqualNonEmpty matches its code against
        // "1000".
        boolean failed = !CommonUtils.isEqualNonEmpty("1000", response.getCode());
        // A prompt of "-1" from getErrorPrompt means the code has no message, so no toast is shown
        // for it.
        boolean hidden = "-1".equals(ErrorPromptKt.getErrorPrompt(response.getCode(), this.fragment.activity));
        if (failed && !hidden) {
            Toast.makeText(this.fragment.activity, ErrorPromptKt.getErrorPrompt(response.getCode(), this.fragment.activity), 0).show();
        }

        // Started even on failure, so the same timer follows any reply.
        this.fragment.mRegisterRegetCode.start();
    }
}
