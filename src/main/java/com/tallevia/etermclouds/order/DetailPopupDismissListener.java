/*
 * Restores the detail fragment's window to full opacity when a popup window closes.
 */
package com.tallevia.etermclouds.order;

import android.widget.PopupWindow;

public final class DetailPopupDismissListener implements PopupWindow.OnDismissListener {
  public final int mode;

  public final OrderDetailFragment fragment;

  public DetailPopupDismissListener(final OrderDetailFragment fragment, final int mode) {
      super();
      this.mode = mode;
      this.fragment = fragment;
  }

  @Override
  public final void onDismiss() {
      // Mode 0 and every other mode take the same action and set alpha to 1.0f.
      switch (mode) {
          case 0:
            fragment.setWindowAlpha(1.0f);
            return;
          default:
            fragment.setWindowAlpha(1.0f);
            return;
      }
  }
}
