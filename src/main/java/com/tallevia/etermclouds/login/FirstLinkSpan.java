/*
 * Clickable text span that opens the user agreement through the fragment's openUserAgreement when
 * tapped.
 */
package com.tallevia.etermclouds.login;

import android.text.style.ClickableSpan;
import android.view.View;

class FirstLinkSpan extends ClickableSpan {
    @Override
    public void onClick(View widget) {
        this.fragment.openUserAgreement();
    }
    final LoginFragment fragment;

    FirstLinkSpan(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
