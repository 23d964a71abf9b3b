/*
 * Click listener for a recharge row's count buttons: it remembers the adapter and the row
 * position, and passes both, with the clicked view, to the adapter's static reduce or push
 * handler.
 */
package com.tallevia.etermclouds.flow.adapter;

import android.view.View;

// Action 0 handles the reduce button, any other action the push button.
public final class FlowRechargeClickListener implements View.OnClickListener {
  public final int action;

  public final FlowRechargeAdapter adapter;

  /**
   * Row index fixed when the listener is created at bind time.
   */
  public final int position;

  public FlowRechargeClickListener(FlowRechargeAdapter adapter, int position, int action) {
    this.action = action;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        FlowRechargeAdapter.onReduceClick(adapter, position, view);
        break;
      }
      default: {
        FlowRechargeAdapter.onPushClick(adapter, position, view);
        break;
      }
    }
  }
}
