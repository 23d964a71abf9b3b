/*
 * Fills a PriceAdapter.ViewHolder's check icon and price text from a row view, and nulls them
 * again on unbind. A missing id makes binding throw, and a second unbind throws
 * IllegalStateException.
 */
package com.tallevia.etermclouds.order.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class PriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark this binding as cleared.
   */
  private PriceAdapter.ViewHolder target;

  public PriceAdapter$ViewHolder_ViewBinding(PriceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.price_select, "field 'mCheckBox'", ImageView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'mPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.mPrice = null;
  }
}
