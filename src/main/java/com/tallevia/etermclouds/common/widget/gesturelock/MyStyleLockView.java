/*
 * Draws one gesture-lock node in the look matching the state the base class passes to doDraw. A
 * normal node is a grey outer ring. A selected node has blue rings, four arc segments and a filled
 * centre. An error node has blue rings with translucent arcs. onSizeChanged derives the centre,
 * radius, arc rectangle and arrow triangle from the view size and keeps them in fields that the
 * draw methods only read. All drawing shares one Paint, so each method sets style, colour and
 * stroke width before it draws.
 */
package com.tallevia.etermclouds.common.widget.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.prefs.AppPrefs;

/**
 * 手势锁 控件(MyStyle)
 */
public class MyStyleLockView extends GestureLockView {

    private static final int COLOR_NORMAL = 0x883D3D3D;
    private static final int COLOR_SELECTED = 0xFF4696E7;
    private static final int COLOR_ERROR = 0xFF4696E7;

    /**
     * 每段圆弧的角度
     */
    private static final int QUAD_ANGLE = 84;

    /**
     * Shared by every draw method; style, colour and width persist between calls, so each method
     * sets what it uses rather than relying on the previous state.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 中心坐标X
    private transient int mCenterX;
    // 中心坐标Y
    private transient int mCenterY;
    // 宽
    private transient int mWidth;
    // 高
    private transient int mHeight;
    // 半径
    private transient int mRadius;

    // 内部圆比率
    private transient float innerRate = 0.2F;
    // 外部圆的线宽比率
    private transient float outerWidthRate = 0.05F;
    // 中间亮环圆弧线宽比率
    private transient float middleWidthRate = 0.1F;
    // 内部圆的线宽比率
    private transient float innerWidthRate = 0.08F;
    // 外部圆的半径比率
    private transient float outerRate = 0.91F;
    // 中间亮环圆弧的半径比率
    private transient float middleRate = 0.8F;
    // 箭头高／宽比率
    private transient float arrowRate = 0.3F;

    // 箭头距离中心距离比率
    private transient float arrowDistanceRate = 0.65F;
    // 中间亮环圆弧的半径
    private transient RectF middleOval = new RectF();
    // 箭头距离中心距离
    private transient int arrowDistance;
    // 箭头
    private transient Path arrow = new Path();

    public MyStyleLockView(Context context) {
        this(context, null);
    }

    public MyStyleLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyStyleLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills the triangle built in onSizeChanged; before the first size change the path is empty
     * and nothing appears.
     */
    @Override
    protected void doArrowDraw(Canvas canvas) {
        mPaint.setStyle(Style.FILL);
        mPaint.setColor(COLOR_SELECTED);
        canvas.drawPath(arrow, mPaint);
    }

    @Override
    protected void doDraw(LockerState state, Canvas canvas) {
        switch (state) {
            case LOCKER_STATE_NORMAL:
                drawNormal(canvas);
                break;
            case LOCKER_STATE_SELECTED:
                // The selected look is shown only when the gesture-trace preference returns true;
                // otherwise a selected node is drawn exactly like a normal one.
                if (AppPrefs.getInstance().getGestureTra()) {
                    drawSelect(canvas);
                } else {
                    drawNormal(canvas);
                }
                break;
            case LOCKER_STATE_ERROR:
                // The error look reuses the selected blue for the rings and passes its own
                // translucent colour for the four arcs.
                drawError(canvas, COLOR_SELECTED, mCenterX, mCenterY, mPaint,
                        0x600099CC, middleOval);
                break;
            default:
                break;
        }
    }

    /**
     * Example: w=200 and h=160 give centre (100,80), radius 80 (the smaller half), middle radius
     * 64 and an arc square from (36,16) to (164,144). They also give arrowDistance 52 and
     * arrowHalf 24, so the triangle runs (76,52) to apex (100,28) to (124,52), pointing up above
     * the centre.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        mHeight = h;

        mCenterX = mWidth / 2;
        mCenterY = mHeight / 2;
        // 半径取宽高中较小的一半
        mRadius = mCenterX > mCenterY ? mCenterY : mCenterX;
        // 中间亮环的半径
        float middleRadius = mRadius * middleRate;
        // 弧形的外切矩形
        middleOval.left = mCenterX - middleRadius;
        middleOval.right = mCenterX + middleRadius;

        middleOval.top = mCenterY - middleRadius;
        middleOval.bottom = mCenterY + middleRadius;

        // 箭头
        arrowDistance = (int) (mRadius * arrowDistanceRate);
        int arrowHalf = (int) (mRadius * arrowRate);
        // Clears the old triangle, so a later size change replaces it instead of adding a second
        // one.
        arrow.reset();
        arrow.moveTo(mCenterX - arrowHalf, mCenterY + arrowHalf
                - arrowDistance);
        arrow.lineTo(mCenterX, mCenterY - arrowDistance);
        arrow.lineTo(mCenterX + arrowHalf, mCenterY + arrowHalf
                - arrowDistance);
        arrow.close();
    }

    /**
     * Draws the full ring set at (x, y): an outer ring at 0.91 of the radius, an inner ring at
     * 0.2, and four 84° arcs at 0.8. With radius 80 the strokes are 4, 6.4 and 8 pixels wide. The
     * paint is left in STROKE style with the arc colour.
     */
    private void drawError(Canvas canvas, int blockColor, int x, int y,
                           Paint paint, int middleColor, RectF middleOval) {
        // 外部圆
        paint.setStyle(Style.STROKE);
        paint.setColor(blockColor);
        paint.setStrokeWidth(mRadius * outerWidthRate);
        canvas.drawCircle(x, y, mRadius * outerRate, paint);
        // 内部圆
        paint.setStrokeWidth(mRadius * innerWidthRate);
        canvas.drawCircle(x, y, mRadius * innerRate, paint);
        // 中间亮环
        paint.setColor(middleColor);
        paint.setStrokeWidth(mRadius * middleWidthRate);
        // The first start is 84/28 = 3°, and Android measures angles clockwise from three o'clock.
        // The arcs therefore cover 3–87°, 93–177°, 183–267° and 273–357°, leaving a 6° gap between
        // neighbours.
        canvas.drawArc(middleOval, QUAD_ANGLE / 28f, QUAD_ANGLE, false, paint);
        canvas.drawArc(middleOval, 93f, QUAD_ANGLE, false, paint);
        canvas.drawArc(middleOval, 183f,
                QUAD_ANGLE, false, paint);
        canvas.drawArc(middleOval, 273f, QUAD_ANGLE, false, paint);
    }

    /**
     * The normal state draws only the outer ring, without the inner circle or arcs.
     */
    private void drawNormal(Canvas canvas) {
        // 外部圆
        mPaint.setStyle(Style.STROKE);
        mPaint.setStrokeWidth(mRadius * outerWidthRate);
        mPaint.setColor(COLOR_NORMAL);
        canvas.drawCircle(mCenterX, mCenterY, mRadius * outerRate, mPaint);
    }

    /**
     * Draws the error layout with blue arcs, then paints a translucent blue fill over the inner
     * ring's interior; this leaves mPaint in FILL style.
     */
    private void drawSelect(Canvas canvas) {
        // 外部圆,跟error的样式一样
        drawError(canvas, COLOR_SELECTED, mCenterX, mCenterY, mPaint,
                COLOR_SELECTED, middleOval);
        // 内部背景全圆
        mPaint.setStyle(Style.FILL);
        mPaint.setColor(0xA04696E7);
        canvas.drawCircle(mCenterX, mCenterY, mRadius * innerRate, mPaint);
    }

}
