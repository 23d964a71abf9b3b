/*
 * setAdapter builds the block children; onMeasure and onLayout size and place them in a grid;
 * onTouchEvent feeds finger positions to selectAt, which appends each newly touched block and
 * turns the previous block's arrow toward it; and finishGesture checks the list when the finger
 * lifts. dispatchDraw joins the selected blocks' centres with lines. The selection list and
 * unmatchedCount live across touches: only clear() empties the selection, and the failure count
 * only grows.
 */
package com.tallevia.etermclouds.common.widget.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Gesture lock: a square grid of depth x depth blocks from the adapter. A finger drawn over the
 * blocks selects them in order (block ids 0..depth*depth-1, row by row); lifting it compares the
 * ids with the adapter's correct gesture and reports the outcome.
 */
public class GestureLock extends ViewGroup {

    public interface GestureLockAdapter {
        int getDepth();

        int[] getCorrectGestures();

        int getUnmatchedBoundary();

        int getBlockGapSize();

        GestureLockView getGestureLockViewInstance(Context context, int position);
    }

    public interface OnGestureEventListener {
        void onBlockSelected(int id);

        void onGestureEvent(boolean matched);

        void onUnmatchedExceedBoundary();
    }

    /**
     * Block ids in the order the finger reached them; the same list drives the check in
     * finishGesture and the lines in dispatchDraw.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureLockAdapter adapter;
    private OnGestureEventListener listener;
    private boolean showLine = true;
    /**
     * Failed lifts so far, counted even when no listener is set.
     */
    private int unmatchedCount;

    public GestureLock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        linePaint.setColor(0xFF4696E7);
        linePaint.setStrokeWidth(8);
    }

    /**
     * Nothing measures, lays out or takes touches until this is called; each call drops the old
     * children and adds depth*depth new ones, whose child index is their block id.
     */
    public void setAdapter(GestureLockAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        int depth = adapter.getDepth();
        for (int i = 0; i < depth * depth; i++) {
            addView(adapter.getGestureLockViewInstance(getContext(), i));
        }
        requestLayout();
    }

    public void setOnGestureEventListener(OnGestureEventListener listener) {
        this.listener = listener;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
        invalidate();
    }

    /** Back to the start: no block selected, no arrow. */
    public void clear() {
        // Needed between gestures: otherwise the old states and lines stay, and a new touch adds
        // to the old list.
        selected.clear();
        for (int i = 0; i < getChildCount(); i++) {
            GestureLockView view = (GestureLockView) getChildAt(i);
            view.setLockerState(GestureLockView.LockerState.LOCKER_STATE_NORMAL);
            view.setArrowDegree(Float.NaN);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is square on the smaller side, e.g. 600 by 800 gives 600; if that side is 0,
        // the larger one is used instead.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (size == 0) {
            size = Math.max(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
        if (adapter == null) {
            return;
        }
        int depth = adapter.getDepth();
        // Example: size 600, gap 30, depth 3 gives (600 - 60) / 3 = 180 per block. Integer
        // division leaves any remainder unused at the right and bottom, and the max keeps the size
        // from going negative when the gaps exceed the view.
        int block = Math.max(0, (size - adapter.getBlockGapSize() * (depth - 1)) / depth);
        int spec = MeasureSpec.makeMeasureSpec(block, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (adapter == null) {
            return;
        }
        int depth = adapter.getDepth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example with 180-pixel blocks and gap 30: step 210, so block 5 at depth 3 is column
            // 2, row 1, at left 420, top 210.
            int step = child.getMeasuredWidth() + adapter.getBlockGapSize();
            int left = (i % depth) * step, top = (i / depth) * step;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                selectAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // A lift with nothing selected is not counted as an attempt.
                if (!selected.isEmpty()) {
                    finishGesture();
                }
                break;
            default:
                break;
        }
        // Redrawn after every event so the lines follow the selection.
        invalidate();
        return true;
    }

    private void selectAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Right and bottom edges are excluded, so a finger in a gap selects nothing.
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                // A block counts once per gesture; passing over it again changes nothing.
                if (selected.contains(i)) {
                    return;
                }
                if (!selected.isEmpty()) {
                    View last = getChildAt(selected.get(selected.size() - 1));
                    // Uses the difference between top-left corners; the +90 makes 0 degrees point
                    // up and turns clockwise, e.g. a next block straight to the right gives 90 and
                    // one straight below gives 180.
                    double dx = child.getLeft() - last.getLeft(), dy = child.getTop() - last.getTop();
                    ((GestureLockView) last).setArrowDegree((float) Math.toDegrees(Math.atan2(dy, dx)) + 90);
                }
                selected.add(i);
                ((GestureLockView) child).setLockerState(GestureLockView.LockerState.LOCKER_STATE_SELECTED);
                if (listener != null) {
                    listener.onBlockSelected(i);
                }
                return;
            }
        }
    }

    private void finishGesture() {
        int[] correct = adapter.getCorrectGestures();
        // A gesture of the wrong length fails before any id is compared; after that ids must match
        // in order, so with correct {0, 4, 8} the selection 8, 4, 0 fails.
        boolean matched = correct.length == selected.size();
        for (int i = 0; matched && i < correct.length; i++) {
            matched = correct[i] == selected.get(i);
        }
        // On failure every selected block shows the error state until clear() is called.
        if (!matched) {
            unmatchedCount++;
            for (int id : selected) {
                ((GestureLockView) getChildAt(id)).setLockerState(GestureLockView.LockerState.LOCKER_STATE_ERROR);
            }
        }
        if (listener != null) {
            listener.onGestureEvent(matched);
            // Checked on each failure, so with a boundary of 5 the fifth failure and every later
            // one call onUnmatchedExceedBoundary.
            if (!matched && unmatchedCount >= adapter.getUnmatchedBoundary()) {
                listener.onUnmatchedExceedBoundary();
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!showLine || selected.isEmpty()) {
            return;
        }
        // Lines join block centres in selection order, so a single selected block draws no line.
        View from = getChildAt(selected.get(0));
        for (int i = 1; i < selected.size(); i++) {
            View to = getChildAt(selected.get(i));
            canvas.drawLine(from.getLeft() + from.getWidth() / 2f, from.getTop() + from.getHeight() / 2f,
                    to.getLeft() + to.getWidth() / 2f, to.getTop() + to.getHeight() / 2f, linePaint);
            from = to;
        }
    }
}
