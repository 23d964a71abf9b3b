/*
 * One click listener type serves two date pickers on the order list screen. The event type chosen
 * at construction picks which static OrderFragment method opens, and the target TextView and
 * clicked view are passed along.
 */
package com.tallevia.etermclouds.order;

import android.view.View;
import android.widget.TextView;

public final class OrderClickListener implements View.OnClickListener {

    public final int eventType;
    public final OrderFragment fragment;
    public final TextView textView;

    public OrderClickListener(OrderFragment fragment, TextView textView, int eventType) {
        this.eventType = eventType;
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch(this.eventType) {
            // Type 0 opens the end-date picker; any other value, for example 1, opens the
            // start-date picker.
            case 0:
                OrderFragment.showEndDatePicker(this.fragment, this.textView, view);
                return;
            default:
                OrderFragment.showStartDatePicker(this.fragment, this.textView, view);
        }
    }
}
