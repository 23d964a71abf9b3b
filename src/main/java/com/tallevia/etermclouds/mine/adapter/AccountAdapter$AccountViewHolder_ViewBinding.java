/*
 * Wires the five row views of an account list holder to views found by id in the row's inflated
 * layout, and clears them again on unbind. Each lookup is required, so a layout missing any of
 * these ids fails when the binding is built rather than leaving a null field behind.
 */
package com.tallevia.etermclouds.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class AccountAdapter$AccountViewHolder_ViewBinding implements Unbinder {
  private AccountAdapter.AccountViewHolder target;

  public AccountAdapter$AccountViewHolder_ViewBinding(AccountAdapter.AccountViewHolder target,
      View source) {
    this.target = target;

    target.sysType = Utils.findRequiredViewAsType(source, R.id.mine_account_sys_tv, "field 'sysType'", TextView.class);
    target.accountType = Utils.findRequiredViewAsType(source, R.id.mine_account_count_tv, "field 'accountType'", TextView.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.mine_account_type_tv, "field 'userType'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.mine_account_use_iv, "field 'selectIv'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mine_account_sys_layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountAdapter.AccountViewHolder target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sysType = null;
    target.accountType = null;
    target.userType = null;
    target.selectIv = null;
    target.mLayout = null;
  }
}
