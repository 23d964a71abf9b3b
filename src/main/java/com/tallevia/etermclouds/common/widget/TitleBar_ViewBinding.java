/*
 * Finds the five TitleBar child views by id under a source view and writes them into the bar's
 * package-visible fields; unbind nulls them again. ButterKnife.bind in TitleBar creates this
 * object with the bar itself as the source.
 */
package com.tallevia.etermclouds.common.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class TitleBar_ViewBinding implements Unbinder {
  private TitleBar target;

  public TitleBar_ViewBinding(TitleBar target) {
    // The bar is both the target and the search root, so every id must sit inside its own inflated
    // hierarchy.
    this(target, target);
  }

  public TitleBar_ViewBinding(TitleBar target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears in that error message.
    target.mTitleBarLeftImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_left_image_view, "field 'mTitleBarLeftImageView'", ImageView.class);
    target.mTitleBarRightImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image_view, "field 'mTitleBarRightImageView'", ImageView.class);
    target.mTitleBarTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleBarTitleTextView'", TextView.class);
    target.mTitleBarOperationTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_operation_text_view, "field 'mTitleBarOperationTextView'", TextView.class);
    target.mTitleBarCustomLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_custom_layout, "field 'mTitleBarCustomLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TitleBar target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarLeftImageView = null;
    target.mTitleBarRightImageView = null;
    target.mTitleBarTitleTextView = null;
    target.mTitleBarOperationTextView = null;
    target.mTitleBarCustomLayout = null;
  }
}
