/*
 * Handles clicks on an account row's label badge. When an account is bound, it puts the account
 * name, user label, real name and a false IS_AUTH flag into a Bundle. It then swaps a new
 * AccountAuthFragment into the activity's main content area.
 */
package com.tallevia.etermclouds.flow;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseActivity;
import com.tallevia.etermclouds.flow.fragment.AccountAuthFragment;
import com.tallevia.etermclouds.flow.model.AccountVO;

public final class AccountAuthClickListener implements View.OnClickListener {
    public final FlowAccountAdapter adapter;
    public final AccountVO account;

    public AccountAuthClickListener(FlowAccountAdapter flowAccountAdapter, AccountVO accountVO) {
        this.adapter = flowAccountAdapter;
        this.account = accountVO;
    }

    @Override
    public final void onClick(View view) {
        // A null account makes the click do nothing. The activity is reached through the adapter's
        // list fragment only after this check passes.
        if (this.account != null) {
            String realName = this.account.getRealName();
            BaseActivity activity = this.adapter.listFragment.activity;
            String accountName = this.account.getAccountName();
            String userLabel = this.account.getUserLabel();
            Bundle bundle = new Bundle();
            bundle.putString("TW_NAME", accountName);
            bundle.putString("USER_LABEL", userLabel);
            bundle.putBoolean("IS_AUTH", false);
            // The account's real name goes under the PHONE key, so the receiving fragment must
            // read it from that key.
            bundle.putString("PHONE", realName);
            Fragment fragment = new AccountAuthFragment();
            fragment.setArguments(bundle);
            activity.replaceFragment(fragment, R.id.main_content, false);
        }
    }
}
