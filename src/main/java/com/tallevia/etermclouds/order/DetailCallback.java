/*
 * Result callback for OrderDetailFragment. Its mode picks which static fragment method receives
 * the delivered value.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.order.view.JourneyPriceView;

import app.callback.ResultCallback;

public final class DetailCallback implements ResultCallback, JourneyPriceView.PriceChangeListener {
  public final int mode;

  public final OrderDetailFragment fragment;

  public DetailCallback(final OrderDetailFragment fragment, final int mode) {
      super();
      this.mode = mode;
      this.fragment = fragment;
  }

  @Override
  public void onResult(final Object value) {
      // Mode 0 expects a String and starts the payment request. Any other mode expects an Integer
      // and opens the pay type dialog. A value of the other type throws ClassCastException at the
      // cast.
      switch (mode) {
          case 0:
            OrderDetailFragment.startPaymentRequest(fragment, (String)value);
            return;
          default:
            OrderDetailFragment.showPayTypeDialog(fragment, (Integer)value);
            return;
      }
  }
}
