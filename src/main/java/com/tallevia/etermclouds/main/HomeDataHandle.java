/*
 * Handles the home menu request for HomeFragment. On success it rebuilds the menu from the
 * response's data list, clears the activity's message indicator, then refreshes the unread dot
 * from the same list. On error it only clears the indicator. Each subscription is also added to
 * the fragment's mComDis container.
 */
package com.tallevia.etermclouds.main;

import com.tallevia.etermclouds.common.http.RxHttpHandle;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

import java.util.List;

import io.reactivex.disposables.Disposable;

class HomeDataHandle extends RxHttpHandle {
    final HomeFragment fragment;

    HomeDataHandle(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onError(Throwable th) {
        this.fragment.mainActivity.setMessageIndicator(false);
    }

    @Override
    public void onNext(Object obj) {
        this.fragment.buildMenu((List) ((BaseOperationResponse) obj).getData());
        this.fragment.mainActivity.setMessageIndicator(false);
        HomeFragment.refreshUnreadDot(this.fragment, (List) ((BaseOperationResponse) obj).getData());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        this.fragment.mComDis.add(disposable);
    }
}
