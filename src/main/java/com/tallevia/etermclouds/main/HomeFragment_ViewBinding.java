package com.tallevia.etermclouds.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  private View viewBindNotify;

  private View viewScan;

  private View viewMore;

  private View viewQmsg;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mHomeSearch = Utils.findRequiredViewAsType(source, R.id.home_search_et, "field 'mHomeSearch'", EditText.class);
    target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.home_menu_layout, "field 'mMenuLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_bind_notify, "field 'mNotifyTextview' and method 'bindAccount'");
    target.mNotifyTextview = Utils.castView(view, R.id.home_bind_notify, "field 'mNotifyTextview'", TextView.class);
    viewBindNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_scan_iv, "method 'clickScan'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_more_iv, "method 'clickMore'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_qmsg_iv, "method 'clickGoQmsg'");
    viewQmsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickGoQmsg();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeSearch = null;
    target.mMenuLayout = null;
    target.mNotifyTextview = null;

    viewBindNotify.setOnClickListener(null);
    viewBindNotify = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewQmsg.setOnClickListener(null);
    viewQmsg = null;

    super.unbind();
  }
}
