package com.tallevia.etermclouds.login;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.login.model.ImageCodeModel;

import k6.b_2;

/**
 * Handles the captcha image response. Whether it opens a new slider popup or refreshes the open
 * one depends on isRefresh.
 */
class ImageCodeObserver extends BaseFragment.ResponseObserver<BaseOperationResponse<ImageCodeModel>> {
    final boolean isRefresh;
    final LoginFragment loginFragment;

    ImageCodeObserver(LoginFragment fragment, boolean isRefresh1) {
        // ResponseObserver is an inner class of BaseFragment, so it needs an enclosing fragment
        // instance.
        fragment.super();
        loginFragment = fragment;
        isRefresh = isRefresh1;
    }

    @Override
    public void onSubscribe(b_2 disposable) {
        super.onSubscribe(disposable);
        loginFragment.mComDis.b(disposable);
    }

    @Override
    public void onNext(BaseOperationResponse<ImageCodeModel> response) {
        if (response.getData() != null) {
            // An open popup is only updated on refresh. With no popup open, a new one is shown.
            if (loginFragment.popupWindow != null && loginFragment.popupWindow.isShowing()) {
                if (isRefresh) {
                    loginFragment.imageCodeModel = response.getData();
                    loginFragment.setupSliderImages(loginFragment.dragImageView, loginFragment.popupWidth);
                }
            } else {
                loginFragment.imageCodeModel = response.getData();
                LoginFragment.showSliderDialog(loginFragment);
            }
        }
    }
}
