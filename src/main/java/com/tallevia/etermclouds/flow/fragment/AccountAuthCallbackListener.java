package com.tallevia.etermclouds.flow.fragment;

/**
 * Holds the fragment and a type code; it declares no methods of its own.
 */
public final class AccountAuthCallbackListener implements AccountAuthFragment.Callback2
{
    public final int type;
    public final AccountAuthFragment fragment;

    public AccountAuthCallbackListener(final AccountAuthFragment fragment,final int type)
    {
        this.type=type;
        this.fragment=fragment;
    }
}
