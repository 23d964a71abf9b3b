/*
 * Popup dismiss listener that hides the order list screen's background by calling
 * setBackgroundVisible(false) when the popup closes. Every event type leads to that same call.
 */
package com.tallevia.etermclouds.order;

import android.widget.PopupWindow;

public final class OrderDismissListener implements PopupWindow.OnDismissListener {
    public final int eventType;
    public final OrderFragment fragment;

    @Override
    public final void onDismiss() {
        switch(this.eventType) {
            case 0:
                this.fragment.setBackgroundVisible(false);
                return;
            default:
                this.fragment.setBackgroundVisible(false);
        }
    }

    public OrderDismissListener(OrderFragment fragment, int eventType) {
        this.eventType = eventType;
        this.fragment = fragment;
    }
}
