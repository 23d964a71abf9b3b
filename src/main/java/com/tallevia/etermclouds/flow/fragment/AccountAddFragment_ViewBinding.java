/*
 * Butter Knife binding for `AccountAddFragment`. It fills the code image and office text fields
 * and routes clicks on the share view to `share()` through a debouncing listener. `unbind` clears
 * those fields and the listener, then the base bindings, and throws if called a second time.
 */
package com.tallevia.etermclouds.flow.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;

//加人
public class AccountAddFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {
  private AccountAddFragment target;

  /**
   * Kept so that `unbind` can detach its click listener.
   */
  private View shareView;

  @UiThread
  public AccountAddFragment_ViewBinding(final AccountAddFragment target, View source) {
    super(target, source);

    this.target = target;
    target.mCodeIV = Utils.findRequiredViewAsType(source, R.id.add_user_code, "field 'mCodeIV'", ImageView.class);
    target.mOfficeTV = Utils.findRequiredViewAsType(source, R.id.add_user_office_tv, "field 'mOfficeTV'", TextView.class);
    shareView = Utils.findRequiredView(source, R.id.add_user_share_tv, "method 'share'");
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AccountAddFragment target = this.target;
    // Clearing `target` first makes a repeated `unbind` fail fast instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeIV = null;
    target.mOfficeTV = null;

    shareView.setOnClickListener(null);
    shareView = null;

    super.unbind();
  }
}
