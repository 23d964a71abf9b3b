/*
 * Handles the reply to a slider security-code check. A reply with data closes the popup, records
 * the device number and goes on to send the SMS code. Errors reset the drag slider. The request's
 * disposable is registered with the fragment's mComDis when the subscription starts.
 */
package com.tallevia.etermclouds.login;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.http.RxHttpException;
import com.tallevia.etermclouds.common.http.RxHttpHandle;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.common.widget.DragImageView;
import com.tallevia.etermclouds.login.model.CheckSecurityCode;

import app.idcard.CommonUtils;
import io.reactivex.disposables.Disposable;

class CheckSecurityCodeSubscriber extends RxHttpHandle {
    final LoginFragment fragment;
    final DragImageView dragView;

    CheckSecurityCodeSubscriber(LoginFragment fragment, DragImageView dragView) {
        this.fragment = fragment;
        this.dragView = dragView;
    }

    @Override
    public void onError(Throwable e) {
        // Only RxHttpException errors get the code-specific toasts and re-enable
        // mRegisterRegetCode; any other error just resets the slider.
        if (e instanceof RxHttpException) {
            if ("1012".equals(e.getMessage())) {
                CommonUtils.showToast(this.fragment.activity, this.fragment.getString(R.string.net_work_prompt_1012));
            }

            if ("1050".equals(e.getMessage())) {
                CommonUtils.showToast(this.fragment.activity, this.fragment.getString(R.string.net_work_prompt_1050));
            }

            this.fragment.mRegisterRegetCode.setEnabled(true);
        }

        // Runs for every error, so the user must drag again before another check.
        this.dragView.reset();
    }

    @Override
    public void onNext(Object object) {
        BaseOperationResponse result = (BaseOperationResponse) object;
        // A null response or null data ends here with nothing changed, and the popup stays open.
        if (result != null && result.getData() != null) {
            if (this.fragment.popupWindow != null) {
                this.fragment.popupWindow.dismiss();
            }

            // deviceNum is stored first, so it is already set on the fragment by the time
            // sendSmsCodeAfterCheck runs.
            this.fragment.deviceNum = ((CheckSecurityCode) result.getData()).getDeviceNum();
            LoginFragment.sendSmsCodeAfterCheck(this.fragment, (CheckSecurityCode) result.getData());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // Adding the disposable to mComDis ties the request to the fragment's composite, so
        // disposing that composite cancels this request.
        this.fragment.mComDis.add(d);
    }
}
