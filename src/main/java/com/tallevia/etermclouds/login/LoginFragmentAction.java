package com.tallevia.etermclouds.login;

import kotlin.jvm.functions.Function0;

/**
 * The action picks the handler: 0 starts the WeChat login, 1 opens the overseas login, and anything
 * else asks for the slider captcha.
 * invoke() always returns null.
 */
public final class LoginFragmentAction implements Function0<Object> {
    public final LoginFragment fragment;

    public LoginFragmentAction(LoginFragment loginFragment, int action) {
        this.action = action;
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                LoginFragment.onWxLoginClick(fragment);
                return null;
            }
            case 1: {
                LoginFragment.onOverseasLoginClick(fragment);
                return null;
            }
            default: {
                LoginFragment.requestCodeNoSlider(fragment);
                return null;
            }
        }
    }

    public final int action;
}
