/*
 * Linear layout manager that caps the list's measured height at 600 pixels, so shorter content
 * wraps and longer content scrolls within the cap.
 */
package com.tallevia.etermclouds.blackscreen.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MaxHeightLinearLayoutManager extends LinearLayoutManager {

    private int maxHeight = 600;

    public MaxHeightLinearLayoutManager(Context context) {
        super(context);
    }

    public MaxHeightLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MaxHeightLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        // The incoming hSpec is discarded, so even an exact height from the parent is replaced by
        // at most 600.
        super.setMeasuredDimension(childrenBounds, wSpec,
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
    }

}
