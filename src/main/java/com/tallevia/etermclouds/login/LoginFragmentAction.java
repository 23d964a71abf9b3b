package com.tallevia.etermclouds.login;

/**
 * The action picks the handler: 0 accepts the agreement, 1 logs in, and anything else dismisses.
 * invoke() always returns null.
 */
public final class LoginFragmentAction implements k7.a_2 {
    public final LoginFragment fragment;

    public LoginFragmentAction(LoginFragment loginFragment, int action) {
        this.action = action;
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                LoginFragment.onAgreementAccepted(fragment);
                return null;
            }
            case 1: {
                LoginFragment.onLoginAction(fragment);
                return null;
            }
            default: {
                LoginFragment.onDismissAction(fragment);
                return null;
            }
        }
    }

    public final int action;
}
