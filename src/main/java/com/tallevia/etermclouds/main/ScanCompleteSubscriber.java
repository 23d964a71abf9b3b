/*
 * Subscriber for the scan-result request of a ScanCompleteFragment: on success it shows a hint
 * toast and backs out of the screen, ignoring the response body.
 */
package com.tallevia.etermclouds.main;

import android.widget.Toast;

import io.reactivex.disposables.Disposable;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

/**
 * 扫码结果请求的订阅者
 */
class ScanCompleteSubscriber extends BaseFragment.ProgressRxHttpHandle<BaseOperationResponse> {

    final ScanCompleteFragment fragment;

    ScanCompleteSubscriber(final ScanCompleteFragment fragment) {
        // ProgressRxHttpHandle is an inner class of BaseFragment, so it needs this fragment as its
        // enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(final Disposable d) {
        super.onSubscribe(d);
        fragment.mComDis.add(d);
    }

    @Override
    public void onNext(final BaseOperationResponse result) {
        Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.home_scan_code_hint_succeed), Toast.LENGTH_SHORT).show();
        fragment.activity.onBackPressed();
    }
}
