/*
 * Handles the reply to a registration login. A success with data goes to
 * RegisterFragment.handleBindResult together with the request model kept from construction. Other
 * replies show the error prompt for their code.
 */
package com.tallevia.etermclouds.login;

import android.widget.Toast;

import app.idcard.CommonUtils;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.login.model.TYLoginRequstModel;

class RegisterLoginObserver extends BaseFragment.ProgressRxHttpHandle {
    final TYLoginRequstModel model;
    final RegisterFragment fragment;

    RegisterLoginObserver(RegisterFragment fragment, TYLoginRequstModel model) {
        fragment.super();
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onNext(Object data) {
        BaseOperationResponse response = (BaseOperationResponse) data;
        // Both a "1000" code and non-null data are needed; a "1000" reply without data falls
        // through to the error branch.
        if (CommonUtils.isEqualNonEmpty("1000", response.getCode()) && response.getData() != null) {
            RegisterFragment.handleBindResult(this.fragment, response, this.model);
        } else if (!"-1".equals(ErrorPromptKt.getErrorPrompt(response.getCode(), this.fragment.activity))) {
            Toast.makeText(this.fragment.activity, ErrorPromptKt.getErrorPrompt(response.getCode(), this.fragment.activity), 0).show();
        }

    }
}
