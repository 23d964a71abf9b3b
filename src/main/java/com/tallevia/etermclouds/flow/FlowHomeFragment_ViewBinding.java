/*
 * Butter Knife binding for FlowHomeFragment. The constructor finds the search field and two tag
 * text views and stores them on the fragment. It then finds twelve clickable views and gives each
 * a DebouncingOnClickListener that calls the matching fragment method. Six menu layouts share
 * onAtsClick and receive the clicked view, so the fragment must tell them apart by id. unbind
 * undoes all of this once: it clears the fragment fields, detaches every listener, then unbinds
 * the base class.
 */
package com.tallevia.etermclouds.flow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;

public class FlowHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * This is non-null between construction and unbind. unbind uses null to mark that bindings are
   * already cleared.
   */
  private FlowHomeFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewHomeQmsg;

  private View viewFlowScan;

  private View viewFlowMore;

  private View viewFlowEmp;

  private View viewFlowCombo;

  private View viewFlowPermission;

  private View viewMenuAts;

  private View viewMenuAtsRule;

  private View viewMenuAtsQueue;

  private View viewMenuXj;

  private View viewMenuXjWhite;

  private View viewMenuXjOrder;

  public FlowHomeFragment_ViewBinding(final FlowHomeFragment target, View source) {
    // The base binding runs first, so its own views are bound before this class binds the
    // fragment's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mHomeSearch = Utils.findRequiredViewAsType(source, R.id.flow_search_et, "field 'mHomeSearch'", EditText.class);
    target.mEmpTv = Utils.findRequiredViewAsType(source, R.id.flow_emp_tag_tv, "field 'mEmpTv'", TextView.class);
    target.mComboTv = Utils.findRequiredViewAsType(source, R.id.flow_combo_tag_tv, "field 'mComboTv'", TextView.class);
    // Views bound only for clicks use findRequiredView without a cast. The quoted text names the
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.home_qmsg_iv, "method 'clickGoQmsg'");
    viewHomeQmsg = view;
    // Debouncing drops a repeat click that arrives in quick succession, so the fragment method
    // runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGoQmsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_scan_iv, "method 'clickScan'");
    viewFlowScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_more_iv, "method 'clickMore'");
    viewFlowMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_emp_layout, "method 'empClick'");
    viewFlowEmp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.empClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_combo_layout, "method 'comboClick'");
    viewFlowCombo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comboClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_permission_layout, "method 'permissionClick'");
    viewFlowPermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.permissionClick();
      }
    });
    // The six menu layouts from here on all call onAtsClick with the clicked view. Adding a menu
    // item needs a field, a binding here and a cleanup pair in unbind.
    view = Utils.findRequiredView(source, R.id.home_menu_ats_layout, "method 'onAtsClick'");
    viewMenuAts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAtsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_ats_rule_layout, "method 'onAtsClick'");
    viewMenuAtsRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAtsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_ats_queue_layout, "method 'onAtsClick'");
    viewMenuAtsQueue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAtsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_xj_layout, "method 'onAtsClick'");
    viewMenuXj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAtsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_xj_white_layout, "method 'onAtsClick'");
    viewMenuXjWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAtsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu_xj_order_layout, "method 'onAtsClick'");
    viewMenuXjOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAtsClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FlowHomeFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the binding counts as cleared even while the rest
    // is being released.
    this.target = null;

    // These fields are nulled so the fragment stops holding its views after unbind.
    target.mHomeSearch = null;
    target.mEmpTv = null;
    target.mComboTv = null;

    // Removing each listener stops the views from calling back into the fragment after unbind.
    viewHomeQmsg.setOnClickListener(null);
    viewHomeQmsg = null;
    viewFlowScan.setOnClickListener(null);
    viewFlowScan = null;
    viewFlowMore.setOnClickListener(null);
    viewFlowMore = null;
    viewFlowEmp.setOnClickListener(null);
    viewFlowEmp = null;
    viewFlowCombo.setOnClickListener(null);
    viewFlowCombo = null;
    viewFlowPermission.setOnClickListener(null);
    viewFlowPermission = null;
    viewMenuAts.setOnClickListener(null);
    viewMenuAts = null;
    viewMenuAtsRule.setOnClickListener(null);
    viewMenuAtsRule = null;
    viewMenuAtsQueue.setOnClickListener(null);
    viewMenuAtsQueue = null;
    viewMenuXj.setOnClickListener(null);
    viewMenuXj = null;
    viewMenuXjWhite.setOnClickListener(null);
    viewMenuXjWhite = null;
    viewMenuXjOrder.setOnClickListener(null);
    viewMenuXjOrder = null;

    // The base class unbinds last, after this class has released its own fields.
    super.unbind();
  }
}
