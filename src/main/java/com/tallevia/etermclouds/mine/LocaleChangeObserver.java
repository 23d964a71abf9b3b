/*
 * Hands the result of a locale-change request to LoginHelper.applyLanguageAndEnter, along with the
 * stored request code and the fragment's activity, and registers its subscription with the
 * fragment's mComDis.
 */
package com.tallevia.etermclouds.mine;

import io.reactivex.disposables.Disposable;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.login.LoginHelper;

class LocaleChangeObserver extends BaseFragment.ProgressRxHttpHandle {
    final MineFragment fragment;
    /**
     * Code passed by LocaleSelectListener through MineFragment.changeLocale: 0, 1 or 2.
     */
    final int requestCode;

    LocaleChangeObserver(MineFragment mineFragment, int i) {
        // ProgressRxHttpHandle is an inner class of BaseFragment, so this qualified super call
        // makes mineFragment the enclosing instance.
        mineFragment.super();
        this.fragment = mineFragment;
        this.requestCode = i;
    }

    @Override
    public void onNext(Object o) {
        BaseOperationResponse baseOperationResponse = (BaseOperationResponse) o;
        LoginHelper.applyLanguageAndEnter(this.requestCode, this.fragment.activity);
    }

    @Override
    public void onSubscribe(Disposable handle) {
        super.onSubscribe(handle);
        this.fragment.mComDis.add(handle);
    }
}
