/*
 * Binds AccountChangeFragment's account list view and header text view by id into its fields after
 * the parent binding. unbind sets both to null before releasing the parent binding. No click
 * listeners are attached here, so there is nothing else to detach.
 */
package com.tallevia.etermclouds.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuRecyclerView;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;

public class AccountChangeFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {
    /**
     * Cleared on unbind and checked there to reject a second call.
     */
    private AccountChangeFragment target;

    public AccountChangeFragment_ViewBinding(AccountChangeFragment target, View source) {
        super(target, source);
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_change_account_rv,
                "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
        target.mBindTv = Utils.findRequiredViewAsType(source, R.id.mine_change_account_tv,
                "field 'mBindTv'", TextView.class);

    }

    @Override
    public void unbind() {
        AccountChangeFragment accountChangeFragment = this.target;
        if (accountChangeFragment == null) {
            // Unbinding twice throws instead of silently succeeding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        accountChangeFragment.mRecyclerView = null;
        accountChangeFragment.mBindTv = null;

        super.unbind();
    }
}
