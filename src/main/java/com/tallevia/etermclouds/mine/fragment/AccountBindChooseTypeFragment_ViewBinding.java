/*
 * Attaches the hint label and type list of the choose-type screen after the drawer base has bound
 * its own views, and routes debounced taps on the add-account button to nextClick. unbind clears
 * the two fields and the button listener, then releases the base bindings. Each lookup is
 * required, so a layout missing one of the ids fails when the binding is built.
 */
package com.tallevia.etermclouds.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;

public class AccountBindChooseTypeFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {
  private AccountBindChooseTypeFragment target;

  private View nextButton;

  public AccountBindChooseTypeFragment_ViewBinding(AccountBindChooseTypeFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mBindTextView = Utils.findRequiredViewAsType(source, R.id.mine_bind_account_notify_tv, "field 'mBindTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_bind_account_type_rv, "field 'mRecyclerView'", RecyclerView.class);
    nextButton = Utils.findRequiredView(source, R.id.mine_add_account_btn, "method 'nextClick'");
    nextButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountBindChooseTypeFragment target = this.target;
    // Calling unbind a second time throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindTextView = null;
    target.mRecyclerView = null;

    nextButton.setOnClickListener(null);
    nextButton = null;

    super.unbind();
  }
}
