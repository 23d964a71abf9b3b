/*
 * Handles two callbacks for SupplyFragment. onConfirm receives a permission result, and when it is
 * true it starts the scan screen with the saved language mode. onDialogButtonClick dismisses the
 * fragment's dialog.
 */
package com.tallevia.etermclouds.main.view;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.prefs.AppPrefs;

import com.tallevia.dragonli.hybridapp.common.widget.zxing.activity.CaptureActivity;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;

import app.callback.ConfirmCallback;

public final class PermissionResultListener implements CommonNormalDialogFragment.IOnDialogButtonClickListener,ConfirmCallback {
    public final SupplyFragment fragment;
    @Override
    public void onConfirm(Object bln) {
        Fragment homeMenuFragment = this.fragment;
        // The argument must be a Boolean; another type throws ClassCastException, and null fails
        // when unboxed in the if.
        Boolean granted = (Boolean) bln;
        if (granted) {
            Intent intent = new Intent(homeMenuFragment.getContext(), CaptureActivity.class);
            intent.putExtra("LOCALE", AppPrefs.getInstance().getLanguageMode());
            // The result comes back to the fragment under request code 161, which its result
            // handling must match.
            homeMenuFragment.startActivityForResult(intent, 161);
        }

    }

    @Override
    public void onDialogButtonClick(View view) {
        // Any button on the dialog just closes it; the view argument is not inspected.
        SupplyFragment upFragment = this.fragment;
        upFragment.dialog.dismiss();
    }

    public PermissionResultListener(SupplyFragment upFragment,int i) {
        this.fragment = upFragment;
    }
}
