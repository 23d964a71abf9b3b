/*
 * Retrofit callback for a LittleSunModel request started from FlowHomeFragment. Both outcomes hide
 * the progress first. A failure is logged and shown as a network-error toast. A missing body, or a
 * body whose BODY is null, shows the model's ERROR text or a fallback scan-error toast. Only a
 * model with BODY opens SunlightBindingFragment in the main content area.
 */
package com.tallevia.etermclouds.flow;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.main.SunlightBindingFragment;
import com.tallevia.etermclouds.main.model.LittleSunModel;

import app.idcard.CommonUtils;
import app.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LittleSunCallback implements Callback<LittleSunModel> {
    final FlowHomeFragment fragment;

    LittleSunCallback(FlowHomeFragment flowHomeFragment) {
        this.fragment = flowHomeFragment;
    }

    @Override
    public void onFailure(Call<LittleSunModel> call, Throwable throwable) {
        this.fragment.hideProgress();
        Logger.errorWithCaller(throwable.getMessage());
        CommonUtils.showToast(this.fragment.activity, this.fragment.getString(R.string.common_netword_error));
    }

    @Override
    public void onResponse(Call<LittleSunModel> call, Response<LittleSunModel> response) {
        // Retrofit's body() is null for unsuccessful HTTP responses as well as empty ones, so both
        // end in the scan-error toast.
        LittleSunModel model = response.body();
        this.fragment.hideProgress();
        if (model == null) {
            CommonUtils.showToast(this.fragment.activity, this.fragment.getString(R.string.sunlight_san_error));
            return;
        }
        if (model.getBODY() == null) {
            // A non-null ERROR is shown as the server sent it. Otherwise the generic scan-error
            // string is used.
            if (model.getERROR() != null) {
                CommonUtils.showToast(this.fragment.activity, model.getERROR());
            } else {
                CommonUtils.showToast(this.fragment.activity, this.fragment.getString(R.string.sunlight_san_error));
            }
            return;
        }
        // The new fragment receives the whole model, not just its BODY.
        this.fragment.activity.replaceFragment(SunlightBindingFragment.newInstance(model), R.id.main_content, false);
    }
}
