/*
 * Lets AccountAuthFragment reuse one callback interface for two lists. onCallBack passes the
 * edited FunctionVO list to onCmdDetailsChanged when type is 0, and to onFunDetailsChanged for any
 * other type, not only 1.
 */
package com.tallevia.etermclouds.flow.fragment;

import com.tallevia.etermclouds.flow.model.FunctionVO;

import java.util.List;

/**
 * Hands an edited list back to the fragment: type 0 commands, 1 functions.
 */
public final class AccountAuthCallbackListener implements AccountAuthFragment.AccountAuthCallback
{
    public final int type;
    public final AccountAuthFragment fragment;

    public AccountAuthCallbackListener(final AccountAuthFragment fragment,final int type)
    {
        this.type=type;
        this.fragment=fragment;
    }

    @Override
    public void onCallBack(List<FunctionVO> list)
    {
        if (type == 0) AccountAuthFragment.onCmdDetailsChanged(fragment, list);
        else AccountAuthFragment.onFunDetailsChanged(fragment, list);
    }
}
