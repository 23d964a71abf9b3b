/*
 * Operations a screen exposes to its logic: progress display, toasts, error dialogs, navigating
 * back, and tracking Rx subscriptions.
 */
package com.tallevia.etermclouds.common.base;

import io.reactivex.disposables.Disposable;

public interface BaseView {

    void showProgress();
    void hideProgress();

    void showToast(String msg);
    void showToast(int msg);

    void goBack();

    void showErrorDialog(int errorMsg);

    void addDisposable(Disposable d);
}
