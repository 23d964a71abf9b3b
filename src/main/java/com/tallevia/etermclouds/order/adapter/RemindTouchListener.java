/*
 * Makes a touch released on a remind list act as a click on its sale row.
 */
package com.tallevia.etermclouds.order.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * touch item, behave like click item
 */
public final class RemindTouchListener implements View.OnTouchListener {
    public final SaleItemAdapter.SaleItemViewHolder holder;

    public RemindTouchListener(SaleItemAdapter.SaleItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            holder.orderLayout.performClick();
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it too.
        return false;
    }
}
