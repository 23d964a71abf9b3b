/*
 * Maps each click to one static action of AccountDetailFragment by the type fixed at construction,
 * so one listener class can serve several views. Types 0 to 4 select goBack, showMenu,
 * dismissMenu, submitStatusChange and submitStopUpdate in that order. Any other value, including
 * negatives, falls to startEdit, and each handler gets the fragment and the clicked view.
 */
package com.tallevia.etermclouds.flow.fragment;

import android.view.View;

public final class AccountDetailClickListener implements View.OnClickListener
{
    public final int type;
    public final AccountDetailFragment fragment;

    public AccountDetailClickListener(final AccountDetailFragment fragment,final int type)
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
                AccountDetailFragment.goBack(this.fragment,v);
                break;
            case 1:
                AccountDetailFragment.showMenu(this.fragment,v);
                break;
            case 2:
                AccountDetailFragment.dismissMenu(this.fragment,v);
                break;
            case 3:
                AccountDetailFragment.submitStatusChange(this.fragment,v);
                break;
            case 4:
                AccountDetailFragment.submitStopUpdate(this.fragment,v);
                break;
            default:
                AccountDetailFragment.startEdit(this.fragment,v);
                break;
        }
    }
}
