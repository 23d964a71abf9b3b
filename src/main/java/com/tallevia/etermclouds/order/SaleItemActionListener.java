/*
 * Confirm callback with two uses. Its mode comes from the constructor called: 0 for a
 * JourneyObserver with a SaleItemVO, and 1 for an OrderDetailFragment with a String. Both fields
 * are held as Object and cast back inside onConfirm.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.order.model.SaleItemVO;

import app.callback.ConfirmCallback;

public final class SaleItemActionListener implements ConfirmCallback {
  public final Object saleItem;

  public final Object target;

  public final int mode;

  public final @Override void onConfirm(final Object value) {
      switch (mode) {
          case 0:
            JourneyObserver target = ((JourneyObserver)this.target);
            Object tmpTarget = this.saleItem;
            // The confirmed String is mapped to a status code by orderService, and
            // queryOrderStatus then runs for the item's order number.
            OrderFragment.queryOrderStatus(target.fragment, ((SaleItemVO)tmpTarget).getOrderNo(), target.fragment.orderService.mapStatusCode((String)value));
            return;
          default:
            OrderDetailFragment target2 = ((OrderDetailFragment)this.target);
            tmpTarget = this.saleItem;
            // On this path saleItem is a String and the confirmed value must be a Long, or the
            // casts throw ClassCastException.
            OrderDetailFragment.reloadOrder(target2, (String)tmpTarget, (Long)value);
            return;
      }
  }

  public SaleItemActionListener(final OrderDetailFragment target, final String saleItem) {
      super();
      this.mode = 1;
      this.target = target;
      this.saleItem = saleItem;
  }
  public SaleItemActionListener(final JourneyObserver target, final SaleItemVO saleItem) {
      super();
      this.mode = 0;
      this.target = target;
      this.saleItem = saleItem;
  }
}
