/*
 * Screen with Sure and Cancel buttons under a scan title. Sure sends an agreeLogin request
 * carrying the SECURITYID from the fragment arguments, and ScanCompleteSubscriber handles the
 * reply. Cancel backs out through the host activity.
 */
package com.tallevia.etermclouds.main;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.etermclouds.common.http.Api;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.main.model.TYOrLoginRequestModel;

import app.idcard.AesEcbUtils;
import app.di.CommonUtils;

public class ScanCompleteFragment extends BaseDrawerFragment {
    public static final int DEFAULT_STATE = 0;

    /**
     * Set in setupView, and clickCancel relies on it, so it stays null until the view has been set
     * up.
     */
    transient MainActivity activity;

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_scan_complete;
    }

    @Override
    protected void setupView() {
        // Assumes the host is MainActivity; any other host fails the cast.
        activity = (MainActivity) getActivity();
        mTitleBar.setTitle(R.string.home_scan_code);
        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);
    }

    @OnClick(R.id.home_scan_complete_sure_btn)
    void clickSure() {
        Bundle bundle = getArguments();
        // Without arguments Sure does nothing; if the key is missing, an empty securityId is sent.
        if (bundle != null) {
            String securityId = bundle.getString("SECURITYID", "");
            TYOrLoginRequestModel requestModel = CommonUtils.newRequest(TYOrLoginRequestModel.class);
            requestModel.setSecurityId(securityId);
            Api api = ApiService.api();
            // The request object is turned into a map before sending. The server result passes
            // through handleResult before ScanCompleteSubscriber sees it.
            api.agreeLogin(AesEcbUtils.objectToMap(requestModel)).compose(RxHttpUtils.handleResult()).subscribe(new ScanCompleteSubscriber(this));
        }
    }

    @OnClick(R.id.home_scan_complete_cancel_btn)
    void clickCancel() {
        activity.onBackPressed();
    }
}
