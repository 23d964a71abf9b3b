package com.tallevia.etermclouds.common.widget.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * One block of a GestureLock. Subclasses draw each state and the arrow; the arrow points up and is
 * turned towards the next block of the gesture.
 */
public abstract class GestureLockView extends View {

    public enum LockerState {
        LOCKER_STATE_NORMAL, LOCKER_STATE_SELECTED, LOCKER_STATE_ERROR
    }

    private LockerState state = LockerState.LOCKER_STATE_NORMAL;
    /** Degrees clockwise from up; NaN while no arrow shows. */
    private float arrowDegree = Float.NaN;

    public GestureLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setLockerState(LockerState state) {
        this.state = state;
        invalidate();
    }

    void setArrowDegree(float degree) {
        arrowDegree = degree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        doDraw(state, canvas);
        if (!Float.isNaN(arrowDegree)) {
            canvas.save();
            canvas.rotate(arrowDegree, getWidth() / 2f, getHeight() / 2f);
            doArrowDraw(canvas);
            canvas.restore();
        }
    }

    protected abstract void doDraw(LockerState state, Canvas canvas);

    protected abstract void doArrowDraw(Canvas canvas);
}
