/*
 * Abstract base for the home-screen menu panels: subclasses fill in refreshOrderCounts and report
 * clicks through notifyItemClicked, which passes the callback's fragment and the clicked view id
 * to HomeFragment.onMenuClick.
 */
package com.tallevia.etermclouds.main.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.tallevia.etermclouds.main.CaptureLaunchCallback;
import com.tallevia.etermclouds.main.HomeFragment;
import com.tallevia.etermclouds.order.model.TYOrderUnRead;

import java.util.List;

/**
 * Home主页Fragment选项的基类
 *
 */

public abstract class BaseMenuLayout extends LinearLayout {

    private transient CaptureLaunchCallback listener;

    public BaseMenuLayout(Context context) {
        super(context);
    }

    public abstract void refreshOrderCounts(List<TYOrderUnRead> orders);

    /**
     * Does nothing until setCallback has supplied a non-null callback.
     */
    protected void notifyItemClicked(int id) {
        if (listener != null) {
            HomeFragment.onMenuClick(listener.fragment, id);
        }
    }

    public void setCallback(CaptureLaunchCallback callback) {
        listener = callback;
    }
}
