/*
 * Adapter that forwards the common dialog's button-click and dismiss callbacks to static handlers
 * on PasswordVerifyFragment. It passes along the fragment it holds, so a single object can be
 * registered as both listeners.
 */
package com.tallevia.etermclouds.login;

import android.content.DialogInterface;
import android.view.View;

import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;

/**
 * 密码校验: 对话框事件监听器
 */
public final class DialogButtonListener implements CommonNormalDialogFragment.IOnDialogButtonClickListener,
        CommonNormalDialogFragment.OnDismissListenerDiolag {

    /**
     * The fragment handed to both static handlers. It is fixed at construction.
     */
    public final PasswordVerifyFragment handler;

    public DialogButtonListener(PasswordVerifyFragment fragment, int i) {
        this.handler = fragment;
    }

    @Override
    public void dismissDiolag(DialogInterface dialogInterface) {
        PasswordVerifyFragment.onDialogDismissed(this.handler, dialogInterface);
    }

    @Override
    public void onDialogButtonClick(View view) {
        PasswordVerifyFragment.onDialogButtonClicked(this.handler, view);
    }
}
