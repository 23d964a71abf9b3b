package com.tallevia.etermclouds.flow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;

/**
 * Looks up the fragment's views by id, stores them in its fields and connects three views to its
 * onClick through DebouncingOnClickListener, which debounces repeated taps. Lookups use the
 * findRequired methods, so a layout missing any of these ids fails when binding, and the message
 * quotes the field or method name. unbind undoes this: it nulls the fields, detaches the listeners
 * and only then releases the base bindings.
 */
public class FlowAdministrationFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private FlowAdministrationFragment target;

  /**
   * Kept so that unbind can detach the listener set on it in the constructor.
   */
  private View backIvClickView;

  private View flowTitleClickView;

  private View rechargeClickView;

  public FlowAdministrationFragment_ViewBinding(FlowAdministrationFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mFlowList = Utils.findRequiredViewAsType(source, R.id.flow_list, "field 'mFlowList'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMealSurplus = Utils.findRequiredViewAsType(source, R.id.set_meal_surplus, "field 'mMealSurplus'", TextView.class);
    target.mMealTerm = Utils.findRequiredViewAsType(source, R.id.set_meal_term, "field 'mMealTerm'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.flow_title, "field 'mFlowName' and method 'onClick'");
    target.mFlowName = Utils.castView(view, R.id.flow_title, "field 'mFlowName'", TextView.class);
    flowTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recharge view is only a click source; no field receives it.
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onClick'");
    rechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlowAdministrationFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowList = null;
    target.mBackIv = null;
    target.mMealSurplus = null;
    target.mMealTerm = null;
    target.refreshLayout = null;
    target.mFlowName = null;

    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    flowTitleClickView.setOnClickListener(null);
    flowTitleClickView = null;
    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;

    // The base class bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
