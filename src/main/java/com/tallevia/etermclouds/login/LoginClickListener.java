/*
 * One click listener class serves two login buttons, chosen by the action passed at construction.
 */
package com.tallevia.etermclouds.login;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int action) {
        this.action = action;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 verifies the phone; any other value requests the code, so an unexpected value
        // acts like the get-code button.
        switch (action) {
            case 0:
                LoginFragment.onVerifyPhoneClick(fragment, v);
                return;
            default:
                LoginFragment.onGetCodeClick(fragment, v);
                return;
        }
    }

    public final int action;
}
