/*
 * Puts the help page's WebView from the inflated layout into the fragment's mWebView field and
 * clears it again on unbind; the super calls leave the base fragment's own views to
 * BaseFragment_ViewBinding.
 */
package com.tallevia.etermclouds.blackscreen;

import android.view.View;

import android.webkit.WebView;

import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;

public class BlackHelpFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BlackHelpFragment target;

    public BlackHelpFragment_ViewBinding(BlackHelpFragment target, View source) {
        super(target, source);
        this.target = target;
        // Throws at once if the layout has no black_help_webview of type WebView, rather than
        // leaving the field null.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.black_help_webview, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        BlackHelpFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before anything else, so a second unbind() hits the exception above.
        this.target = null;
        target.mWebView = null;
        super.unbind();
    }
}
