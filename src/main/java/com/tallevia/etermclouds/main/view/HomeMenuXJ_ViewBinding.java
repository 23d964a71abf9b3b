/*
 * Binds HomeMenuXJ's three section layouts to its click methods. The constructor finds each
 * required view by id in the source view and attaches a debouncing listener that calls the
 * matching package-private method on the target. It sets no target fields. unbind removes the
 * three listeners and works once; target is cleared on the first call.
 */
package com.tallevia.etermclouds.main.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

/**
 * 自动生成由butterknife的HomeMenuXJ
 */
public class HomeMenuXJ_ViewBinding implements Unbinder {
  private HomeMenuXJ target;

  private View homeMenuXjLayout;

  private View homeMenuXjWhiteLayout;

  private View homeMenuXjOrderLayout;

  public HomeMenuXJ_ViewBinding(final HomeMenuXJ target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail with an error naming clickTripTv.
    view = Utils.findRequiredView(source, R.id.home_menu_xj_layout, "method 'clickTripTv'");
    homeMenuXjLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTripTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_xj_white_layout, "method 'clickMyOrderTv'");
    homeMenuXjWhiteLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyOrderTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_xj_order_layout, "method 'clickCheckFailedTv'");
    homeMenuXjOrderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckFailedTv();
      }
    });
  }

  @Override
  public void unbind() {
    HomeMenuXJ target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view references are dropped after their listeners, so nothing here keeps the menu
    // reachable once unbind returns.
    homeMenuXjLayout.setOnClickListener(null);
    homeMenuXjLayout = null;
    homeMenuXjWhiteLayout.setOnClickListener(null);
    homeMenuXjWhiteLayout = null;
    homeMenuXjOrderLayout.setOnClickListener(null);
    homeMenuXjOrderLayout = null;
  }
}
