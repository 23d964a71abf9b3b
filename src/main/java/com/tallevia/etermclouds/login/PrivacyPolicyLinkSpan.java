/*
 * Clickable span that opens PrivacyPolicyActivity on a fixed external privacy page, using the
 * default URL type.
 */
package com.tallevia.etermclouds.login;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tallevia.etermclouds.policy.PrivacyPolicyActivity;

class PrivacyPolicyLinkSpan extends ClickableSpan {
    final LoginFragment fragment;

    PrivacyPolicyLinkSpan(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(this.fragment.getActivity(), PrivacyPolicyActivity.class);
        intent.putExtra("url_type", PrivacyPolicyActivity.DEFAULT_URL_TYPE);
        // The page address goes under the URL_LOCAL extra key, alongside url_type.
        intent.putExtra("URL_LOCAL", "https://www.getui.com/privacy");
        this.fragment.startActivity(intent);
    }
}
