/*
 * Binds OrderFragment's views for ButterKnife. The constructor finds each required view in source
 * by ID, casts it and stores it in a fragment field, and wires the search and back icons to
 * debounced click handlers. The two clickable views are also kept here so unbind can detach their
 * listeners later.
 */
package com.tallevia.etermclouds.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;

public class OrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OrderFragment target;

  private View searchClickView;

  private View backClickView;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    super(target, source);

    this.target = target;

    // If an ID is missing from source, or the view has the wrong type, ButterKnife throws
    // IllegalStateException with the quoted description, so a mismatched layout fails at bind
    // time.
    target.mOrderListView = Utils.findRequiredViewAsType(source, R.id.order_list_rv, "field 'mOrderListView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.home_more_iv, "field 'mSearchImageView' and method 'clickSearch'");
    target.mSearchImageView = Utils.castView(view, R.id.home_more_iv, "field 'mSearchImageView'", ImageView.class);
    searchClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls clickSearch
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_scan_iv, "field 'mBackImageView' and method 'clickBack'");
    target.mBackImageView = Utils.castView(view, R.id.home_scan_iv, "field 'mBackImageView'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    target.mSearchOrder = Utils.findRequiredViewAsType(source, R.id.home_search_et, "field 'mSearchOrder'", EditText.class);
    target.orderLinearLayout = Utils.findRequiredViewAsType(source, R.id.order_linear_layout_bg, "field 'orderLinearLayout'", LinearLayout.class);
    target.mBackgrounders = Utils.findRequiredView(source, R.id.order_background_view, "field 'mBackgrounders'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderListView = null;
    target.mSearchImageView = null;
    target.mBackImageView = null;
    target.mSearchOrder = null;
    target.orderLinearLayout = null;
    target.mBackgrounders = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the released fragment.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    super.unbind();
  }
}
