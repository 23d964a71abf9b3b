/*
 * Forwards a click to a static handler on AccountAddFragment, chosen by the type fixed at
 * construction. Type 0 goes to shareQrToWeChat and every other value goes to showMailDialog, each
 * getting the fragment and the clicked view.
 */
package com.tallevia.etermclouds.flow.fragment;

import android.view.View;

public final class AccountAddClickListener implements View.OnClickListener
{
    public final int type;
    public final AccountAddFragment fragment;

    public AccountAddClickListener(final AccountAddFragment fragment,final int type)
    {
        this.type=type;
        this.fragment=fragment;
    }

    @Override
    public final void onClick(View v)
    {
        switch (this.type)
        {
            case 0:
                AccountAddFragment.shareQrToWeChat(this.fragment,v);
                break;
            default:
                AccountAddFragment.showMailDialog(this.fragment,v);
                break;
        }
    }
}
