package com.tallevia.etermclouds.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The swipe-back pane of the drawer screens: the library's SlidingPaneLayout under the name the
 * layouts and fragments use.
 */
public class SlidingPaneLayout extends androidx.slidingpanelayout.widget.SlidingPaneLayout {

    public SlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
