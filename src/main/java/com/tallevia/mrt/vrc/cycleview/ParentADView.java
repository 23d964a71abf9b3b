/*
 * A ViewPager that lets a nested carousel keep horizontal drags. ParentPageChangeListener updates
 * currentView as pages scroll; onInterceptTouchEvent declines to intercept when the touch lies
 * inside currentView and viewStates maps that view to false, and otherwise defers to ViewPager's
 * normal interception.
 */
package com.tallevia.mrt.vrc.cycleview;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class ParentADView extends ViewPager {

    VRCPictureCarouselView currentView;
    SparseArray<VRCPictureCarouselView> viewsByPosition = new SparseArray<>();

    private Map<VRCPictureCarouselView, Boolean> viewStates = new HashMap<>();

    public ParentADView(Context context) {
        super(context);
        addOnPageChangeListener(new ParentPageChangeListener(this));
    }

    public ParentADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new ParentPageChangeListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View current = this.currentView;
        boolean flag = false;
        if (current != null) {
            Point point = new Point((int) ev.getRawX(), (int) ev.getRawY());
            if (current != null) {
                try {
                    int[] location = new int[2];
                    current.getLocationOnScreen(location);
                    int left = location[0];
                    int top = location[1];
                    int right = left + current.getMeasuredWidth();
                    int bottom = top + current.getMeasuredHeight();
                    // Raw screen coordinates are compared with the view's on-screen box, edges
                    // included.
                    if (point.x >= left && point.x <= right && point.y >= top && point.y <= bottom) {
                        flag = true;
                    }
                } catch (Exception e) {
                    Log.e("ParentADView", e.getMessage());
                }
            }
        }
        boolean parentFlag = false;
        // A view missing from viewStates, including a null currentView without an entry, leaves
        // parentFlag false, so normal interception applies.
        if (viewStates.containsKey(currentView)) {
            parentFlag = !viewStates.get(currentView);
        }

        // A touch inside the carousel with state false makes parentFlag and flag both true, so
        // false is returned and the child keeps the gesture.
        return !(parentFlag && flag) && super.onInterceptTouchEvent(ev);
    }
}
