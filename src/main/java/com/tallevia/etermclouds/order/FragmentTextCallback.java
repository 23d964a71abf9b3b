/*
 * Takes a time chosen in the picker dialog, writes it into the text view and saves it as
 * OrderFragment's endDate.
 */
package com.tallevia.etermclouds.order;

import android.widget.TextView;

import dialog.TimePickerDialog.OnTimeSelectListener;

class FragmentTextCallback implements OnTimeSelectListener {

    final OrderFragment fragment;
    final TextView textView;

    FragmentTextCallback(OrderFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onTimeSelected(String value) {
        textView.setText(value);
        fragment.endDate = value;
    }

    /**
     * Cancelling keeps the earlier text and endDate.
     */
    @Override
    public void cancel() {

    }
}
