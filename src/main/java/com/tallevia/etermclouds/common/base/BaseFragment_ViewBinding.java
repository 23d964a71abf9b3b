/*
 * Connects a BaseFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and routes reload-button clicks to onReload. unbind
 * reverses all of it. The binder keeps the target and the reload button so that unbind can clear
 * exactly what the constructor set, and unbind may succeed only once per binder.
 */
package com.tallevia.etermclouds.common.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.widget.TitleBar;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  private View reloadButton;

  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    // Each findRequired call throws an exception naming the field or method when the id is absent
    // from source, so every one of these views must exist in the layout.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.base_progress_bar, "field 'mProgressBar'", ImageView.class);
    target.mBaseProgressBarLayout = Utils.findRequiredViewAsType(source, R.id.base_progress_bar_layout, "field 'mBaseProgressBarLayout'", FrameLayout.class);
    target.mBaseErrorHintLayout = Utils.findRequiredViewAsType(source, R.id.base_error_hint_layout, "field 'mBaseErrorHintLayout'", LinearLayout.class);
    target.mBaseErrorHintTextView = Utils.findRequiredViewAsType(source, R.id.base_error_hint_text_view, "field 'mBaseErrorHintTextView'", TextView.class);
    target.mBackgroundView = Utils.findRequiredView(source, R.id.base_background_view, "field 'mBackgroundView'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'mTitleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.base_reload_button, "method 'onReload'");
    reloadButton = view;
    // DebouncingOnClickListener suppresses clicks that arrive before the first one has been
    // handled and re-enabled, so a rapid double tap calls onReload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReload();
      }
    });
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mBaseProgressBarLayout = null;
    target.mBaseErrorHintLayout = null;
    target.mBaseErrorHintTextView = null;
    target.mBackgroundView = null;
    target.mTitleBar = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    reloadButton.setOnClickListener(null);
    reloadButton = null;
  }
}
