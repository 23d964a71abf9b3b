package com.tallevia.etermclouds.main.view;

import com.tallevia.etermclouds.common.http.RxHttpHandle;

import io.reactivex.disposables.Disposable;

/**
 * Observer of the supplier's unread-order query: the supply page shows no count, so it only ties
 * the request to the fragment's subscriptions.
 */
final class UnReadOrdersConsumer extends RxHttpHandle<Object> {
    private final SupplyFragment fragment;

    UnReadOrdersConsumer(SupplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        fragment.mComDis.add(disposable);
    }
}
