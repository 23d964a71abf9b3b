/*
 * Clickable span that opens the privacy policy through the fragment's openPrivacyPolicy when
 * tapped.
 */
package com.tallevia.etermclouds.login;

import android.text.style.ClickableSpan;
import android.view.View;

class SecondLinkSpan extends ClickableSpan {
    final LoginFragment fragment;

    SecondLinkSpan(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        this.fragment.openPrivacyPolicy();
    }
}
