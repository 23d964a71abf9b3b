/*
 * Takes the server's slider image-code response for LoginFragment and writes it into that
 * fragment's state. Each instance is bound to one fragment and one isRefresh flag. The response
 * either redraws the images in the slider popup that is already on screen or opens a new slider
 * popup.
 */
package com.tallevia.etermclouds.login;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.login.model.ImageCodeModel;

import io.reactivex.disposables.Disposable;

class ImageCodeObserver extends BaseFragment.ProgressRxHttpHandle<BaseOperationResponse<ImageCodeModel>> {
    final boolean isRefresh;
    final LoginFragment loginFragment;

    ImageCodeObserver(LoginFragment fragment, boolean isRefresh1) {
        // ProgressRxHttpHandle is an inner class of BaseFragment, so it needs an enclosing fragment
        // instance.
        fragment.super();
        loginFragment = fragment;
        isRefresh = isRefresh1;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        // Also adds the subscription to the fragment's mComDis, besides the base handler's own
        // handling.
        loginFragment.mComDis.add(disposable);
    }

    @Override
    public void onNext(BaseOperationResponse<ImageCodeModel> response) {
        if (response.getData() != null) {
            if (loginFragment.popupWindow != null && loginFragment.popupWindow.isShowing()) {
                // While the popup is showing, only a refresh request replaces the images. A
                // non-refresh response that arrives then is dropped, so the puzzle being dragged
                // is left unchanged.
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
