/*
 * Wires the type label, selection icon and row layout of the bind-type holder to their ids in the
 * row layout, and clears them on unbind. Every lookup is required, so a missing id fails as soon
 * as the holder is built.
 */
package com.tallevia.etermclouds.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class AccountBindTypeAdapter$AccountBindTypeViewHolder_ViewBinding implements Unbinder {
  private AccountBindTypeAdapter.AccountBindTypeViewHolder target;

  public AccountBindTypeAdapter$AccountBindTypeViewHolder_ViewBinding(
      AccountBindTypeAdapter.AccountBindTypeViewHolder target, View source) {
    this.target = target;

    target.accountType = Utils.findRequiredViewAsType(source, R.id.mine_bind_type_tv, "field 'accountType'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.mine_bind_type_select_iv, "field 'selectIv'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mine_bind_type_layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountBindTypeAdapter.AccountBindTypeViewHolder target = this.target;
    // Unbinding twice throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountType = null;
    target.selectIv = null;
    target.mLayout = null;
  }
}
