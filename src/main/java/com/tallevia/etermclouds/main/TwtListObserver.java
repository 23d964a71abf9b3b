/*
 * Handles the Twt list response for HomeFragment and updates the stored user model from it; every
 * path, error included, calls loadUnReadOrders. A missing or empty list marks the fragment
 * unbound. If BlackUtil reports every entry as auditing, or finds no usable entry, the stored
 * model and the menu are also cleared. Otherwise the chosen entry becomes the stored user's model.
 */
package com.tallevia.etermclouds.main;

import com.tallevia.etermclouds.blackscreen.widget.BlackUtil;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;
import com.tallevia.etermclouds.mine.model.TYSelectTwtModel;

import app.prefs.AppPrefs;
import app.di.AndroidUtils;

class TwtListObserver extends BaseFragment.ProgressRxHttpHandle {
    final HomeFragment fragment;

    TwtListObserver(HomeFragment homeFragment) {
        homeFragment.super();
        this.fragment = homeFragment;
    }

    @Override
    public void onError(Throwable throwable) {
        // The base error handling runs first; unread orders still load on failure.
        super.onError(throwable);
        HomeFragment.loadUnReadOrders(this.fragment);
    }

    @Override
    public void onNext(Object obj) {
        BaseOperationResponse baseOperationResponse = (BaseOperationResponse) obj;
        if (baseOperationResponse == null
                || baseOperationResponse.getData() == null
                || AndroidUtils.isNullOrEmpty(((TYSelectTwtModel) baseOperationResponse.getData()).getTwtList())) {
            HomeFragment.loadUnReadOrders(this.fragment);
            HomeFragment.applyBoundState(this.fragment, false);
            return;
        }
        TYBindedTwtReprotModel tYBindedTwtReprotModel = BlackUtil.getUseTwt(((TYSelectTwtModel) baseOperationResponse.getData()).getTwtList());
        // hasTwtBinding takes the isAllAuditing result; when it is true, the model is cleared even
        // if getUseTwt found an entry.
        this.fragment.hasTwtBinding = BlackUtil.isAllAuditing(((TYSelectTwtModel) baseOperationResponse.getData()).getTwtList());
        if (this.fragment.hasTwtBinding || tYBindedTwtReprotModel == null) {
            AppPrefs.getInstance().setUserModel(null);
            HomeFragment.clearMenu(this.fragment);
            HomeFragment.loadUnReadOrders(this.fragment);
            HomeFragment.applyBoundState(this.fragment, false);
            return;
        }
        AppPrefs appPrefs = AppPrefs.getInstance();
        UserVO userInfo = appPrefs.getUserInfo();
        // Without stored user info the found entry is not saved, but unread orders still load and
        // applyBoundState is not called.
        if (userInfo != null) {
            userInfo.setModel(tYBindedTwtReprotModel);
            appPrefs.setUserInfo(userInfo);
        }
        HomeFragment.loadUnReadOrders(this.fragment);
    }
}
