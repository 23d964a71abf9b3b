package com.tallevia.etermclouds.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slider captcha: the background with its gap, fitted to the view's width, and the piece, which
 * the finger drags along. Letting go reports where the piece stands.
 */
public class DragImageView extends View {

    public interface DragListenner {
        /**
         * @param ratio    background pixels per view pixel
         * @param position the piece's left edge in view pixels
         */
        void onDrag(float ratio, int position);
    }

    private Bitmap background, piece, released;
    private float pieceTop, pieceLeft, downX, downLeft;
    private boolean dropped;
    private DragListenner listener;

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param released shown instead of the background once the piece is let go
     * @param pieceTop the piece's top in background pixels
     */
    public void setUp(Bitmap background, Bitmap piece, Bitmap released, float pieceTop) {
        this.background = background;
        this.piece = piece;
        this.released = released;
        this.pieceTop = pieceTop;
        reset();
        requestLayout();
    }

    public void setDragListenner(DragListenner listener) {
        this.listener = listener;
    }

    /** Puts the piece back at the start. */
    public void reset() {
        pieceLeft = 0;
        dropped = false;
        invalidate();
    }

    private float scale() {
        return background == null || getWidth() == 0 ? 1f : (float) getWidth() / background.getWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width == 0 && background != null) {
            width = background.getWidth();
        }
        int height = background == null ? 0 : width * background.getHeight() / background.getWidth();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (background == null || piece == null) {
            return;
        }
        float scale = scale();
        canvas.drawBitmap(dropped ? released : background, null, new RectF(0, 0, getWidth(), background.getHeight() * scale), null);
        float top = pieceTop * scale;
        canvas.drawBitmap(piece, null, new RectF(pieceLeft, top, pieceLeft + piece.getWidth() * scale, top + piece.getHeight() * scale), null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (background == null || piece == null || dropped) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downLeft = pieceLeft;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                pieceLeft = Math.max(0, Math.min(getWidth() - piece.getWidth() * scale(), downLeft + event.getX() - downX));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                dropped = true;
                invalidate();
                if (listener != null) {
                    listener.onDrag(1f / scale(), (int) pieceLeft);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
