/*
 * Supplies the gesture lock widget with the stored gesture, a view for each block, layout sizes
 * and the number of allowed mismatches, which comes from the fragment's live lockNumber.
 */
package com.tallevia.etermclouds.login;

import android.content.Context;

import app.di.StringUtils;
import app.prefs.AppPrefs;
import com.tallevia.etermclouds.common.widget.gesturelock.GestureLock;
import com.tallevia.etermclouds.common.widget.gesturelock.GestureLockView;
import com.tallevia.etermclouds.common.widget.gesturelock.MyStyleLockView;

class GestureLockAdapterImpl implements GestureLock.GestureLockAdapter {
    final GestureCommonFragment fragment;

    GestureLockAdapterImpl(GestureCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int[] getCorrectGestures() {
        String gesturePwd = AppPrefs.getInstance().getGesturePwd();
        byte start = 0;
        // An empty or missing stored gesture yields an empty array rather than null.
        int[] gestures = new int[0];
        if (!StringUtils.isEmpty(gesturePwd)) {
            // the stored gesture is a ':'-separated list of block indexes
            String[] parts = gesturePwd.split(":");
            gestures = new int[parts.length];

            for(int i = start; i < parts.length; ++i) {
                // For example, a stored value "0:4:8" gives {0, 4, 8}.
                gestures[i] = Integer.parseInt(parts[i]);
            }
        }

        return gestures;
    }

    @Override
    public GestureLockView getGestureLockViewInstance(Context context, int blockCount) {
        // blockCount is ignored; every block gets a new MyStyleLockView.
        return new MyStyleLockView(context);
    }

    @Override
    public int getUnmatchedBoundary() {
        // Read on each call, so it follows the decrements that GestureEventListenerImpl makes.
        return fragment.lockNumber;
    }

    @Override
    public int getBlockGapSize() {
        return 120;
    }

    @Override
    public int getDepth() {
        return 3;
    }
}
