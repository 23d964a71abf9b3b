/*
 * Handles the reply to an account-switch request: it saves the chosen account model as the current
 * user in AppPrefs, applies it to the fragment, then leaves the screen through the activity's back
 * navigation.
 */
package com.tallevia.etermclouds.mine.fragment;

import app.prefs.AppPrefs;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;

/**
 * desc : 执行切换TWT云帐号的Subscriber
 */
class AccountChangeSubscriber extends BaseFragment.ProgressRxHttpHandle {

    final AccountChangeFragment fragment;

    final TYBindedTwtReprotModel model;


    /**
     * 切换帐号
     *
     * @param fragment 当前Fragment
     * @param model    切换帐号信息
     */
    AccountChangeSubscriber(AccountChangeFragment fragment, TYBindedTwtReprotModel model) {
        // The base handler is an inner class of BaseFragment, so it needs the fragment as its
        // enclosing instance.
        fragment.super();
        this.fragment = fragment;
        this.model = model;
    }


    @Override
    public void onNext(Object object) {
        BaseOperationResponse response = (BaseOperationResponse) object;
        AppPrefs.getInstance().setUserModel(model);
        fragment.applyUseTwt(model);
        fragment.mainActivity.onBackPressed();
    }

}
