package com.tallevia.etermclouds.order;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout manager; RecyclerView's auto-measure sizes it to its rows.
 */
public class AutoGridLinearLayoutManager extends GridLayoutManager {

    public AutoGridLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
