package com.tallevia.etermclouds.main;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.blackscreen.widget.BlackUtil;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;
import com.tallevia.etermclouds.mine.model.TYSelectTwtModel;

import app.prefs.AppPrefs;
import app.idcard.CommonUtils;

class BindAccountObserver extends BaseFragment.ProgressRxHttpHandle {

    final HomeFragment homeFragment;

    BindAccountObserver(HomeFragment homeFragment) {
        homeFragment.super();
        this.homeFragment = homeFragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        HomeFragment.loadUnReadOrders(homeFragment);
    }

    @Override
    public void onNext(Object o) {
        BaseOperationResponse response = (BaseOperationResponse) o;
        if (response == null || response.getData() == null) {
            CommonUtils.showToast(homeFragment.mainActivity, homeFragment.getString(R.string.common_not_data));
            return;
        }
        TYSelectTwtModel selection = (TYSelectTwtModel) response.getData();
        TYBindedTwtReprotModel selectedAccount = BlackUtil.getUseTwt(selection.getTwtList());
        if (selectedAccount == null)
            homeFragment.showBindAccountDialog();
        else {
            AppPrefs appPrefs = AppPrefs.getInstance();
            UserVO userVO = appPrefs.getUserInfo();
            if (userVO != null) {
                userVO.setModel(selectedAccount);
                appPrefs.setUserInfo(userVO);
            }
            HomeFragment.loadUnReadOrders(homeFragment);
        }
    }
}
