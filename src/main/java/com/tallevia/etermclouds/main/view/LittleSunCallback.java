/*
 * Retrofit callback for a LittleSunModel request made for a SupplyFragment. Both outcomes hide the
 * fragment's progress indicator first. A failure is logged, and a network-error toast is shown. A
 * response opens SunlightBindingFragment in main_content only when the model has a BODY. Otherwise
 * it shows the model's ERROR text, or a generic error when that is also null.
 */
package com.tallevia.etermclouds.main.view;

import app.idcard.CommonUtils;
import app.util.Logger;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.main.SunlightBindingFragment;
import com.tallevia.etermclouds.main.model.LittleSunModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LittleSunCallback implements Callback<LittleSunModel> {
    final SupplyFragment fragment;
    LittleSunCallback(SupplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<LittleSunModel> call, Throwable t) {
        fragment.hideProgress();
        Logger.errorWithCaller(t.getMessage());
        CommonUtils.showToast(fragment.activity, fragment.getString(R.string.common_netword_error));
    }

    @Override
    public void onResponse(Call<LittleSunModel> call, Response<LittleSunModel> response) {
        // Retrofit gives a null body for a non-success HTTP status or an empty body, which leads
        // to the generic error toast below.
        LittleSunModel littleSunModel = response.body();
        fragment.hideProgress();
        if (littleSunModel != null) {
            // A model without BODY is treated as a server-side rejection.
            if (littleSunModel.getBODY() == null) {
                if (littleSunModel.getERROR() != null) {
                    CommonUtils.showToast(fragment.activity, littleSunModel.getERROR());

                } else {
                    // Neither BODY nor ERROR was sent, so a fixed error message is used.
                    CommonUtils.showToast(fragment.activity, fragment.getString(R.string.sunlight_san_error));
                }

            } else {
                //跳转页面
                fragment.activity.replaceFragment(SunlightBindingFragment
                        .newInstance(littleSunModel), R.id.main_content, false);
            }
        } else {
            CommonUtils.showToast(fragment.activity, fragment.getString(R.string.sunlight_san_error));
        }

    }
}
