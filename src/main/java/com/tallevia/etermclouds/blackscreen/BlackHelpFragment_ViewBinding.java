package com.tallevia.etermclouds.blackscreen;

import android.view.View;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class BlackHelpFragment_ViewBinding implements Unbinder {
    private BlackHelpFragment target;

    public BlackHelpFragment_ViewBinding(BlackHelpFragment target, View source) {
        this.target = target;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.black_help_webview, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        BlackHelpFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mWebView = null;
    }
}
