/*
 * Binds AccountSupplementFragment's six text fields and its confirm view from the inflated layout,
 * calling sure on a debounced click. unbind reverses this, clearing the fragment's fields and the
 * click listener before the parent unbinding. A second unbind throws because the target is already
 * null.
 */
package com.tallevia.etermclouds.flow.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;

public class AccountSupplementFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {
  private AccountSupplementFragment target;

  private View sureView;

  public AccountSupplementFragment_ViewBinding(final AccountSupplementFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type, and the quoted text
    // names the field in that error.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.flow_user_name_tv, "field 'mNameTV'", TextView.class);
    target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.flow_user_phone_tv, "field 'mPhoneTV'", TextView.class);
    target.mEmailTV = Utils.findRequiredViewAsType(source, R.id.flow_user_email_tv, "field 'mEmailTV'", TextView.class);
    target.mMobileTV = Utils.findRequiredViewAsType(source, R.id.flow_user_mobile_tv, "field 'mMobileTV'", TextView.class);
    target.mOfficeTV = Utils.findRequiredViewAsType(source, R.id.flow_user_office_tv, "field 'mOfficeTV'", TextView.class);
    target.mCheckType = Utils.findRequiredViewAsType(source, R.id.hint_check_wxorphone, "field 'mCheckType'", TextView.class);
    // Kept in a field so unbind can detach the listener.
    sureView = Utils.findRequiredView(source, R.id.flow_user_sure_tv, "method 'sure'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call sure twice.
    sureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSupplementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mPhoneTV = null;
    target.mEmailTV = null;
    target.mMobileTV = null;
    target.mOfficeTV = null;
    target.mCheckType = null;

    sureView.setOnClickListener(null);
    sureView = null;

    super.unbind();
  }
}
