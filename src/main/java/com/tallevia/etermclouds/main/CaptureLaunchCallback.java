/*
 * Receives a confirmation result as a Boolean and, when it is true, starts the scanner activity
 * from the held HomeFragment with request code 161. The fragment's activity-result handling then
 * receives that code.
 */
package com.tallevia.etermclouds.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tallevia.dragonli.hybridapp.common.widget.zxing.activity.CaptureActivity;

import app.prefs.AppPrefs;
import app.callback.ConfirmCallback;

public final class CaptureLaunchCallback implements ConfirmCallback {

    public final HomeFragment fragment;

    /**
     * The int argument is not stored; only the fragment is kept.
     */
    public CaptureLaunchCallback(HomeFragment fragment, int i) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(Object obj) {
        Fragment fragment = this.fragment;
        // The cast assumes obj is a Boolean; false does nothing.
        Boolean granted = (Boolean) obj;
        if (granted) {
            // opens the QR code scanner
            Intent intent = new Intent(fragment.getContext(), CaptureActivity.class);
            intent.putExtra("LOCALE", AppPrefs.getInstance().getLanguageMode());
            fragment.startActivityForResult(intent, 161);
        }
    }
}
