/*
 * Binds a HomeMenuOrder's six clickable views to its fields and click methods. The constructor
 * looks up each required view by id in the given source view. It casts two of them to NumTextView
 * and stores them in the target's fields. Each view gets a debouncing listener that calls one
 * target method. The views are kept in this object's fields so unbind can detach the listeners
 * later. unbind works once: it clears target first, so a second call throws IllegalStateException.
 */
package com.tallevia.etermclouds.main.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

/**
 * 自动生成由butterknife的HomeMenuOrder
 */
public class HomeMenuOrder_ViewBinding implements Unbinder {
  private HomeMenuOrder target;

  private View homeMenuCheckingLayout;

  private View homeMenuOrderingLayout;

  private View homeMenuTripLayout;

  private View homeMenuMyOrderTv;

  private View homeMenuCheckoutFailedLayout;

  private View homeMenuCheckedLayout;

  public HomeMenuOrder_ViewBinding(final HomeMenuOrder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the layout has no view
    // with this id, so a layout change shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.home_menu_checking_layout, "field 'mCheckingTv' and method 'clickCheckingTv'");
    // The same layout view is used as the mCheckingTv field and as the click target, so it must be
    // a NumTextView or castView fails.
    target.mCheckingTv = Utils.castView(view, R.id.home_menu_checking_layout, "field 'mCheckingTv'", NumTextView.class);
    // Kept here rather than read back from the target, because unbind clears the target's fields
    // separately and still needs the view to remove its listener.
    homeMenuCheckingLayout = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap calls clickCheckingTv
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckingTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_ordering_layout, "field 'mOrderingTv' and method 'clickAllOrderTv'");
    target.mOrderingTv = Utils.castView(view, R.id.home_menu_ordering_layout, "field 'mOrderingTv'", NumTextView.class);
    homeMenuOrderingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAllOrderTv();
      }
    });
    // This view only carries a click handler; no target field is assigned from it.
    view = Utils.findRequiredView(source, R.id.home_menu_trip_layout, "method 'clickTripTv'");
    homeMenuTripLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTripTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_my_order_tv, "method 'clickMyOrderTv'");
    homeMenuMyOrderTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyOrderTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_checkout_failed_layout, "method 'clickCheckFailedTv'");
    homeMenuCheckoutFailedLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckFailedTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_checked_layout, "method 'clickCheckedTv'");
    homeMenuCheckedLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckedTv();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and cleared before any other work, so a repeated unbind fails at the
    // null check instead of touching views twice.
    HomeMenuOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckingTv = null;
    target.mOrderingTv = null;

    // Removing each listener drops the anonymous class's reference to the target, so the views no
    // longer keep it reachable.
    homeMenuCheckingLayout.setOnClickListener(null);
    homeMenuCheckingLayout = null;
    homeMenuOrderingLayout.setOnClickListener(null);
    homeMenuOrderingLayout = null;
    homeMenuTripLayout.setOnClickListener(null);
    homeMenuTripLayout = null;
    homeMenuMyOrderTv.setOnClickListener(null);
    homeMenuMyOrderTv = null;
    homeMenuCheckoutFailedLayout.setOnClickListener(null);
    homeMenuCheckoutFailedLayout = null;
    homeMenuCheckedLayout.setOnClickListener(null);
    homeMenuCheckedLayout = null;
  }
}
