package com.tallevia.etermclouds.order;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.LayoutMeasureHelper;

/**
 * desc : 自调整高度的LinearLayoutManager
 */
public class AutoLinearLayoutManager extends LinearLayoutManager {

    /**
     * Same sizing as AutoGridLinearLayoutManager, for a linear list.
     */
    public AutoLinearLayoutManager(Context context) {
        super(context);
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
