/*
 * Limits a RecyclerView's height to a size read from its layout attributes. Shorter content
 * shrinks the list to fit, and taller content scrolls within the limit.
 */
package com.tallevia.etermclouds.order.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.attrs.AttrIds;

/**
 * <p>使RecyclerView支持设置最大高度的属性</p>
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight = 0;

    public MaxHeightRecyclerView(Context context) {
        // With no attributes, maxHeight stays 0, which means no limit.
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.MAX_HEIGHT_RECYCLER_VIEW);
        // Reads the first attribute of AttrIds.MAX_HEIGHT_RECYCLER_VIEW. match_parent and
        // wrap_content come back negative, so like a missing value they set no limit.
        maxHeight = a.getLayoutDimension(0, maxHeight);
        a.recycle();
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.MAX_HEIGHT_RECYCLER_VIEW);
        maxHeight = a.getLayoutDimension(0, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int targetHeightSpec = heightSpec;
        // Replaces the parent's height spec entirely. With a 600px limit, 1000px of rows measure
        // to 600 and scroll, while 300px of rows measure to 300.
        if (maxHeight > 0)
            targetHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, targetHeightSpec);
    }
}
