package com.tallevia.etermclouds.order;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.LayoutMeasureHelper;

/**
 * Grid layout manager whose measured size comes from LayoutMeasureHelper rather than the default
 * measurement.
 */
public class AutoGridLinearLayoutManager extends GridLayoutManager {

    public AutoGridLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(
            RecyclerView.Recycler recycler,
            RecyclerView.State state,
            int widthSpec,
            int heightSpec) {
        // Super is not called, so setMeasuredDimension below is required; the layout state is not
        // used.
        int width = LayoutMeasureHelper.measureWidth(this, recycler, widthSpec);
        int height = LayoutMeasureHelper.measureHeight(this, recycler, heightSpec);
        setMeasuredDimension(width, height);
    }
}
