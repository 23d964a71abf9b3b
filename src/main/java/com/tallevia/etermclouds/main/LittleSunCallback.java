/*
 * Retrofit callback for the LittleSunModel request started from HomeFragment. Both outcomes first
 * hide the fragment's progress. A failure logs the error and shows a network-error toast. A
 * response either opens SunlightBindingFragment in main_content or shows an error toast.
 */
package com.tallevia.etermclouds.main;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.main.model.LittleSunModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.idcard.CommonUtils;
import app.util.Logger;

class LittleSunCallback implements Callback<LittleSunModel> {
    final HomeFragment fragment;

    LittleSunCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onFailure(Call<LittleSunModel> call, Throwable throwable) {
        this.fragment.hideProgress();
        Logger.errorWithCaller(throwable.getMessage());
        CommonUtils.showToast(this.fragment.mainActivity, this.fragment.getString(R.string.common_netword_error));
    }

    @Override
    public void onResponse(Call<LittleSunModel> call, Response<LittleSunModel> response) {
        // body() is null for non-2xx responses, and those reach the generic error toast at the
        // end.
        LittleSunModel littleSunModel = response.body();
        this.fragment.hideProgress();
        if (littleSunModel != null) {
            // A model without BODY counts as an error: its ERROR text is shown when present,
            // otherwise the generic sunlight error string.
            if (littleSunModel.getBODY() == null) {
                if (littleSunModel.getERROR() != null) {
                    CommonUtils.showToast(this.fragment.mainActivity, littleSunModel.getERROR());
                } else {
                    CommonUtils.showToast(this.fragment.mainActivity, this.fragment.getString(R.string.sunlight_san_error));
                }
                return;
            }
            this.fragment.mainActivity.replaceFragment(SunlightBindingFragment.newInstance(littleSunModel), R.id.main_content, false);
            return;
        }
        CommonUtils.showToast(this.fragment.mainActivity, this.fragment.getString(R.string.sunlight_san_error));
    }
}
