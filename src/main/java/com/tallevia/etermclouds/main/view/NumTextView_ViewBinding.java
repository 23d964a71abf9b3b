/*
 * Fills NumTextView's three TextView fields from the source view by id. unbind nulls them and
 * throws if called a second time.
 */
package com.tallevia.etermclouds.main.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

/**
 * 自动生成由butterknife的NumTextView
 */
public class NumTextView_ViewBinding implements Unbinder {
  private NumTextView target;

  public NumTextView_ViewBinding(NumTextView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView.
    target.mMenuNameTV = Utils.findRequiredViewAsType(source, R.id.menu_name_textview, "field 'mMenuNameTV'", TextView.class);
    target.mMenuNumTV = Utils.findRequiredViewAsType(source, R.id.menu_num_textview, "field 'mMenuNumTV'", TextView.class);
    target.mMenuAddTV = Utils.findRequiredViewAsType(source, R.id.menu_add_textview, "field 'mMenuAddTV'", TextView.class);
  }

  @Override
  public void unbind() {
    NumTextView target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuNameTV = null;
    target.mMenuNumTV = null;
    target.mMenuAddTV = null;
  }
}
