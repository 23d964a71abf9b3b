/*
 * Binds GestureFragment's three views from the inflated layout and clears them again in unbind.
 * Each lookup throws if its id is absent or the view is of the wrong type. The super constructor
 * runs before these lookups, and super.unbind runs after the fields are cleared.
 */
package com.tallevia.etermclouds.main;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;
import com.tallevia.etermclouds.common.widget.gesturelock.GestureLock;
import com.tallevia.etermclouds.common.widget.gesturelock.GestureStateView;

public class GestureFragment_ViewBinding extends BaseFragment_ViewBinding {
    private GestureFragment target;

    public GestureFragment_ViewBinding(GestureFragment gestureFragment, View view) {
        super(gestureFragment, view);
        this.target = gestureFragment;
        gestureFragment.mGestureView = Utils.findRequiredViewAsType(view, R.id.home_gesture_lock, "field 'mGestureView'", GestureLock.class);
        gestureFragment.mGestureStateView = Utils.findRequiredViewAsType(view, R.id.home_gesture_view, "field 'mGestureStateView'", GestureStateView.class);
        gestureFragment.mNotifyTv = Utils.findRequiredViewAsType(view, R.id.home_gesture_notify_tv, "field 'mNotifyTv'", TextView.class);
    }

    @Override // com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        GestureFragment gestureFragment = this.target;
        // target is set to null on the first unbind, so a second call lands here and throws
        // instead of clearing the fields twice.
        if (gestureFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        gestureFragment.mGestureView = null;
        gestureFragment.mGestureStateView = null;
        gestureFragment.mNotifyTv = null;
        super.unbind();
    }
}
