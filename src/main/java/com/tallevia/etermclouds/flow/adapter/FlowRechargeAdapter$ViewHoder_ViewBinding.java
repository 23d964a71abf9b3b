/*
 * Looks up the reduce and push icons and the three text views of a recharge row, stores them in
 * the holder, and clears them on unbind.
 */
package com.tallevia.etermclouds.flow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class FlowRechargeAdapter$ViewHoder_ViewBinding implements Unbinder {
  private FlowRechargeAdapter.ViewHoder target;

  public FlowRechargeAdapter$ViewHoder_ViewBinding(FlowRechargeAdapter.ViewHoder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or has a
    // different view type.
    target.mReduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'mReduce'", ImageView.class);
    target.mFlowNumber = Utils.findRequiredViewAsType(source, R.id.flow_number, "field 'mFlowNumber'", TextView.class);
    target.mFlowPrice = Utils.findRequiredViewAsType(source, R.id.flow_price, "field 'mFlowPrice'", TextView.class);
    target.mFlowCheckNunber = Utils.findRequiredViewAsType(source, R.id.flow_check_number, "field 'mFlowCheckNunber'", TextView.class);
    target.mPush = Utils.findRequiredViewAsType(source, R.id.push, "field 'mPush'", ImageView.class);
  }

  @Override
  public void unbind() {
    FlowRechargeAdapter.ViewHoder target = this.target;
    // Unbinding twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReduce = null;
    target.mFlowNumber = null;
    target.mFlowPrice = null;
    target.mFlowCheckNunber = null;
    target.mPush = null;
  }
}
