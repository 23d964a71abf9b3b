/*
 * Butter Knife binding that fills `mCmdRecycler` from the layout and nulls it again on `unbind`.
 * The base class binding handles the shared drawer views. Calling `unbind` twice throws
 * `IllegalStateException`.
 */
package com.tallevia.etermclouds.flow.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;

public class AccountAuthCmdFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {
  private AccountAuthCmdFragment target;

  @UiThread
  public AccountAuthCmdFragment_ViewBinding(AccountAuthCmdFragment target, View source) {
    super(target, source);

    this.target = target;
    target.mCmdRecycler = Utils.findRequiredViewAsType(source, R.id.account_auth_cmd_recycle, "field 'mCmdRecycler'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AccountAuthCmdFragment target = this.target;
    // `target` is cleared before the field so that a second call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCmdRecycler = null;

    super.unbind();
  }
}
