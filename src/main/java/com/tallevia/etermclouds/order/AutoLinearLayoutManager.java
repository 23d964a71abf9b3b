/*
 * Adds nothing to LinearLayoutManager; the constructor only passes the context on, which gives the
 * base class's default vertical layout.
 */
package com.tallevia.etermclouds.order;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * desc : 自调整高度的LinearLayoutManager
 */
public class AutoLinearLayoutManager extends LinearLayoutManager {

    public AutoLinearLayoutManager(Context context) {
        super(context);
    }
}
