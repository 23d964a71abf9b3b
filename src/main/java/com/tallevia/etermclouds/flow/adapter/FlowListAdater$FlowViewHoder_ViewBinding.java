/*
 * Fills the six TextView fields of a FlowListAdater row holder from its item view, and clears them
 * again on unbind.
 */
package com.tallevia.etermclouds.flow.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class FlowListAdater$FlowViewHoder_ViewBinding implements Unbinder {
  private FlowListAdater.FlowViewHoder target;

  public FlowListAdater$FlowViewHoder_ViewBinding(FlowListAdater.FlowViewHoder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted text names
    // the field in that error.
    target.setName = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'setName'", TextView.class);
    target.setState = Utils.findRequiredViewAsType(source, R.id.set_state, "field 'setState'", TextView.class);
    target.setFlow = Utils.findRequiredViewAsType(source, R.id.set_flow, "field 'setFlow'", TextView.class);
    target.setPayNumber = Utils.findRequiredViewAsType(source, R.id.set_pay_number, "field 'setPayNumber'", TextView.class);
    target.setMoney = Utils.findRequiredViewAsType(source, R.id.set_money, "field 'setMoney'", TextView.class);
    target.setPayMoney = Utils.findRequiredViewAsType(source, R.id.set_pay_money, "field 'setPayMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    FlowListAdater.FlowViewHoder target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // reaches the holder.
    this.target = null;

    target.setName = null;
    target.setState = null;
    target.setFlow = null;
    target.setPayNumber = null;
    target.setMoney = null;
    target.setPayMoney = null;
  }
}
