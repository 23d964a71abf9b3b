/*
 * Ties a request to a BaseView: on subscription it hands the Disposable to the view and shows
 * progress; when the stream ends it hides progress and drops the view so later events cannot reach
 * it. It does not call super.onSubscribe, so disposal is left to the view.
 */
package com.tallevia.etermclouds.common.http;

import io.reactivex.disposables.Disposable;

import com.tallevia.etermclouds.common.base.BaseView;

public abstract class ProgressHttpHandle<T> extends RxHttpHandle<T> {


    private BaseView view;


    public ProgressHttpHandle(BaseView view) {
        this.view = view;
    }



    @Override
    public void onEnd() {
        super.onEnd();
        if (null != view) {
            view.hideProgress();
            view = null;
        }
    }



    @Override
    public void onSubscribe(Disposable d) {
        if (null != view) {
            view.addDisposable(d);
            view.showProgress();
        }

    }
}
