/*
 * Binds SupplyFragment's seven clickable views to its click methods, on top of the bindings made
 * by BaseFragment_ViewBinding. The constructor calls super first, then finds each required view by
 * id and attaches a debouncing listener that calls one fragment method. unbind detaches these
 * listeners and then calls super.unbind, so the base bindings are cleared after this class's own.
 */
package com.tallevia.etermclouds.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;

/**
 * 自动生成由butterknife的SupplyFragment
 */
public class SupplyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held with the subclass type so the listeners and unbind can reach SupplyFragment's own
   * methods.
   */
  private SupplyFragment target;

  private View homeScanIv;

  private View homeMoreIv;

  private View flProductRule;

  private View flSupplierInfo;

  private View ntvFavorablePrice;

  private View ntvWhiteSearch;

  private View ntvOrder;

  public SupplyFragment_ViewBinding(final SupplyFragment target, View source) {
    // The base class binds its views from the same source before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // Every lookup here is required; a layout without one of these ids fails the whole bind.
    view = Utils.findRequiredView(source, R.id.home_scan_iv, "method 'clickScan'");
    homeScanIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's click method runs on the main thread from the view's click dispatch.
        target.clickScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_more_iv, "method 'clickMore'");
    homeMoreIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_product_rule, "method 'clickProductRule'");
    flProductRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProductRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_supplier_info, "method 'clickSupplierInfo'");
    flSupplierInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSupplierInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ntv_favorable_price, "method 'clickFavorablePrice'");
    ntvFavorablePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFavorablePrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ntv_white_search, "method 'clickWhiteSearch'");
    ntvWhiteSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWhiteSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ntv_order, "method 'clickOrder'");
    ntvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrder();
      }
    });
  }

  @Override
  public void unbind() {
    SupplyFragment target = this.target;
    // A second unbind throws here, before the base class's unbind is reached again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed so the views stop referencing the fragment through the anonymous
    // classes.
    homeScanIv.setOnClickListener(null);
    homeScanIv = null;
    homeMoreIv.setOnClickListener(null);
    homeMoreIv = null;
    flProductRule.setOnClickListener(null);
    flProductRule = null;
    flSupplierInfo.setOnClickListener(null);
    flSupplierInfo = null;
    ntvFavorablePrice.setOnClickListener(null);
    ntvFavorablePrice = null;
    ntvWhiteSearch.setOnClickListener(null);
    ntvWhiteSearch = null;
    ntvOrder.setOnClickListener(null);
    ntvOrder = null;

    // Called last, so the base binding cleans up only after this class's views are released.
    super.unbind();
  }
}
