/*
 * Fills a RuleAdapter.ViewHolder's check icon and rule text from a row view, and nulls them again
 * on unbind. A missing id makes binding throw, and a second unbind throws IllegalStateException.
 */
package com.tallevia.etermclouds.order.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class RuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark this binding as cleared.
   */
  private RuleAdapter.ViewHolder target;

  public RuleAdapter$ViewHolder_ViewBinding(RuleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.rule_select, "field 'mCheckBox'", ImageView.class);
    target.mRule = Utils.findRequiredViewAsType(source, R.id.rule_text, "field 'mRule'", TextView.class);
  }

  @Override
  public void unbind() {
    RuleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.mRule = null;
  }
}
