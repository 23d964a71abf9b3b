/*
 * Click handler for an OrderAdminFragment date field. Each click passes the fragment, the bound
 * text view and the clicked view to one of two static picker methods, chosen by mode.
 */
package com.tallevia.etermclouds.order;

import android.view.View;
import android.widget.TextView;

public final class AdminClickListener implements View.OnClickListener {
  public final int mode;

  public final OrderAdminFragment fragment;

  public final TextView textView;

  public AdminClickListener(final OrderAdminFragment fragment, final TextView textView, final int mode) {
      super();
      this.mode = mode;
      this.fragment = fragment;
      this.textView = textView;
  }

  @Override
public final void onClick(final View view) {
      // Mode 0 opens the end-date picker. Every other value, such as 1, opens the start-date
      // picker.
      switch (mode) {
          case 0:
              OrderAdminFragment.pickEndDate(fragment, textView, view);
              return;
          default:
              OrderAdminFragment.pickStartDate(fragment, textView, view);
              return;
      }
  }
}
