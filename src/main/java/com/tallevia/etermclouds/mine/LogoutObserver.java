/*
 * Completes a sign-out request from MineFragment.clickLogout by marking the application logged out
 * and clearing the AccountDisplayFormatter singleton, on success and on error alike.
 */
package com.tallevia.etermclouds.mine;

import account.AccountDisplayFormatter;

import com.tallevia.etermclouds.common.WFXApplication;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class LogoutObserver extends BaseFragment.ProgressRxHttpHandle {
    LogoutObserver(MineFragment mineFragment) {
        mineFragment.super();
    }

    @Override
    public void onNext(Object o) {
        BaseOperationResponse response = (BaseOperationResponse) o;
        WFXApplication.getInstance().setLoggedOut(true);
        AccountDisplayFormatter.getInstance().clear();
    }

    @Override
    public void onError(Throwable e) {
        // The base error handling runs first; the local cleanup below then runs whatever the
        // failure was.
        super.onError(e);
        WFXApplication.getInstance().setLoggedOut(true);
        AccountDisplayFormatter.getInstance().clear();
    }
}
