/*
 * Wires a HomeMenuCheck to its inflated views: the constructor finds three required views by id,
 * casts two of them to NumTextView for the target's badge fields, and gives all three a
 * DebouncingOnClickListener that calls the matching click method. unbind nulls the badge fields,
 * removes the listeners and clears its references, and may run only once.
 */
package com.tallevia.etermclouds.main.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class HomeMenuCheck_ViewBinding implements Unbinder {
  private HomeMenuCheck target;

  private View waitOptingView;

  private View optingView;

  private View allOrderView;

  public HomeMenuCheck_ViewBinding(final HomeMenuCheck target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, and castView throws if the view is not a
    // NumTextView, so layout mismatches fail at bind time.
    view = Utils.findRequiredView(source, R.id.home_menu_wait_opting_layout, "field 'mWaitOptingTv' and method 'clickWaitOptingTv'");
    target.mWaitOptingTv = Utils.castView(view, R.id.home_menu_wait_opting_layout, "field 'mWaitOptingTv'", NumTextView.class);
    waitOptingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWaitOptingTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_opting_layout, "field 'mOptingTv' and method 'clickOptingTv'");
    target.mOptingTv = Utils.castView(view, R.id.home_menu_opting_layout, "field 'mOptingTv'", NumTextView.class);
    optingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOptingTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_all_order_layout, "method 'clickAllOrderTv'");
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAllOrderTv();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the badge fields can be cleared after this.target is nulled.
    HomeMenuCheck target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaitOptingTv = null;
    target.mOptingTv = null;

    waitOptingView.setOnClickListener(null);
    waitOptingView = null;
    optingView.setOnClickListener(null);
    optingView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
  }
}
