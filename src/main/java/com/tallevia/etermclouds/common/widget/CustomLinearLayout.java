/*
 * A plain LinearLayout whose only constructor takes attributes, so it is meant to be inflated from
 * XML.
 */
package com.tallevia.etermclouds.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
