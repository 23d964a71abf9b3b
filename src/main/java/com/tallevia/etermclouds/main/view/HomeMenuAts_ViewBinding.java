/*
 * Connects a HomeMenuAts to its inflated views: the constructor finds each required layout by id
 * and attaches a DebouncingOnClickListener that forwards to the matching click method, and unbind
 * detaches them. Construct once per bind and call unbind at most once.
 */
package com.tallevia.etermclouds.main.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class HomeMenuAts_ViewBinding implements Unbinder {
  private HomeMenuAts target;

  private View atsView;

  private View atsRuleView;

  private View atsQueueView;

  public HomeMenuAts_ViewBinding(final HomeMenuAts target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // three views fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.home_menu_ats_layout, "method 'clickTripTv'");
    atsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTripTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_ats_rule_layout, "method 'clickMyOrderTv'");
    atsRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyOrderTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_ats_queue_layout, "method 'clickCheckFailedTv'");
    atsQueueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckFailedTv();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    atsView.setOnClickListener(null);
    atsView = null;
    atsRuleView.setOnClickListener(null);
    atsRuleView = null;
    atsQueueView.setOnClickListener(null);
    atsQueueView = null;
  }
}
