/*
 * Wires a HomeMenuBoth to its inflated views. The constructor looks up nine required views by id;
 * for the four badge ids it also casts the view to NumTextView and stores it in the matching
 * target field, and every view gets a DebouncingOnClickListener that calls the corresponding click
 * method. unbind reverses this: it nulls the target's badge fields, removes each listener and
 * drops its own references. It must be called at most once per binding.
 */
package com.tallevia.etermclouds.main.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class HomeMenuBoth_ViewBinding implements Unbinder {
  private HomeMenuBoth target;

  /**
   * Each View field keeps the exact view given a listener, so unbind can remove that listener
   * later.
   */
  private View waitOptingView;

  private View optingView;

  private View notCheckView;

  private View checkingView;

  private View tripView;

  private View myOrderView;

  private View checkFailedView;

  private View checkedView;

  private View allOrderView;

  /**
   * target is final in the signature so the anonymous listeners can call its click methods.
   */
  public HomeMenuBoth_ViewBinding(final HomeMenuBoth target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, naming the field and method in
    // its message, so a layout without this view fails during binding.
    view = Utils.findRequiredView(source, R.id.home_menu_wait_opting_layout, "field 'mWaitOptingTv' and method 'clickWaitOptingTv'");
    // castView throws if the view found is not a NumTextView; the same view object then serves as
    // both the badge and the click target.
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
    view = Utils.findRequiredView(source, R.id.home_menu_not_chcek_layout, "field 'mNotCheckTv' and method 'clickNotCheckTv'");
    target.mNotCheckTv = Utils.castView(view, R.id.home_menu_not_chcek_layout, "field 'mNotCheckTv'", NumTextView.class);
    notCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNotCheckTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_checking_layout, "field 'mCheckingTv' and method 'clickCheckingTv'");
    target.mCheckingTv = Utils.castView(view, R.id.home_menu_checking_layout, "field 'mCheckingTv'", NumTextView.class);
    checkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckingTv();
      }
    });
    // The remaining five ids only get click listeners; no field on the target holds them.
    view = Utils.findRequiredView(source, R.id.home_menu_trip_tv, "method 'clickTripTv'");
    tripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTripTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_my_order_tv, "method 'clickMyOrderTv'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyOrderTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_checkout_failed_layout, "method 'clickCheckFailedTv'");
    checkFailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckFailedTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_checked_layout, "method 'clickCheckedTv'");
    checkedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckedTv();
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
    // The target is copied to a local before this.target is cleared, so its badge fields can still
    // be nulled below.
    HomeMenuBoth target = this.target;
    // A second unbind throws here because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaitOptingTv = null;
    target.mOptingTv = null;
    target.mNotCheckTv = null;
    target.mCheckingTv = null;

    // Removing each listener lets the views drop their reference to the listener, which holds the
    // target.
    waitOptingView.setOnClickListener(null);
    waitOptingView = null;
    optingView.setOnClickListener(null);
    optingView = null;
    notCheckView.setOnClickListener(null);
    notCheckView = null;
    checkingView.setOnClickListener(null);
    checkingView = null;
    tripView.setOnClickListener(null);
    tripView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    checkFailedView.setOnClickListener(null);
    checkFailedView = null;
    checkedView.setOnClickListener(null);
    checkedView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
  }
}
