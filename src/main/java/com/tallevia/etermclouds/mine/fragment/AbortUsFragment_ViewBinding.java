/*
 * Attaches the about screen's version label and back button once super has set up the base
 * fragment's bindings. Taps on the back view go through a debouncing listener to back. unbind
 * removes that listener and clears the field before the base bindings are released.
 */
package com.tallevia.etermclouds.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;

public class AbortUsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AbortUsFragment target;

  private View backView;

  public AbortUsFragment_ViewBinding(AbortUsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mVersionTV = Utils.findRequiredViewAsType(source, R.id.mine_hint_version_tv, "field 'mVersionTV'", TextView.class);
    backView = Utils.findRequiredView(source, R.id.abort_us_back, "method 'back'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    AbortUsFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionTV = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
