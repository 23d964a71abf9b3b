/*
 * Draws a square grid of mItemNum by mItemNum filled circles, painting each cell whose index is in
 * the status list with the select color and every other cell with the normal color. Colors, count
 * and gap are read from styled attributes when the view is built, the view size comes from
 * onSizeChanged, and setmStatueList swaps the list and asks for a redraw.
 */
package com.tallevia.etermclouds.common.widget.gesturelock;

import app.attrs.AttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import app.di.AndroidUtils;

import com.tallevia.etermclouds.R;

import java.util.List;

/**
 * 手势密码状态View
 *
 */

public class GestureStateView extends View {
    //画笔
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //宽, 高
    private int mWidth, mHeight;
    //颜色
    private int mNormalColor, mSelectColor;
    //id列表
    private List<Integer> mStatueList;
    //个数
    private int mItemNum;
    //缝隙宽度
    private int mDivilerWidth;

    public GestureStateView(Context context) {
        super(context);
        initView(context, null);
    }

    public GestureStateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public GestureStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 初始化颜色等值
     * @param context
     * @param attrs
     */
    private void initView(Context context, AttributeSet attrs) {
        // Every constructor ends here; the indices below are positions in
        // AttrIds.GESTURE_STATE_VIEW, and the code-only constructor passes null attrs, so each
        // value falls back to its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.GESTURE_STATE_VIEW);
        mNormalColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.common_white));
        mSelectColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.colorPrimary));
        // Index 1 gives the circles per row and column (default 3), and index 0 gives the gap on
        // each side of a circle (default 20).
        mItemNum = typedArray.getColor(1, 3);
        mDivilerWidth = typedArray.getColor(0, 20);
        typedArray.recycle();
    }

    public List getmStatueList() {
        return mStatueList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //关闭抗锯齿
        mPaint.setAntiAlias(false);

        //圆直径
        int diameter = mWidth / mItemNum - mDivilerWidth * 2;
        //半径
        int radius = diameter / 2;

        //画图
        for(int i = 0; i < mItemNum; i++) {
            for(int j = 0; j < mItemNum; j++) {
                // With width 300, 3 items and gap 20, the diameter is 60 and the radius 30, so the
                // column centers land at 50, 150 and 250, the middle of each 100-pixel cell.
                int centerX = radius + mDivilerWidth + (mWidth * j)/mItemNum;
                int centerY = radius + mDivilerWidth + (mHeight * i)/mItemNum;
                //初始时为默认颜色
                mPaint.setColor(mNormalColor);
                // A cell is selected when the list holds row*mItemNum+column, so with 3 items
                // row 1, column 2 matches the value 5.
                if(!AndroidUtils.isNullOrEmpty(mStatueList)
                        && mStatueList.contains(i * mItemNum + j)) {
                    mPaint.setColor(mSelectColor);
                }
                // The paint draws without anti-aliasing here, because onDraw switched off the flag
                // the paint was built with.
                canvas.drawCircle(centerX, centerY, radius, mPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // onDraw relies on these sizes, and they stay 0 until the first layout.
        mWidth = w;
        mHeight = h;
    }

    public void setmStatueList(List mStatueList) {
        // The caller's list is kept by reference, so later changes to it appear on the next
        // redraw, which invalidate schedules.
        this.mStatueList = mStatueList;

        invalidate();
    }
}
