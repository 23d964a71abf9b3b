/*
 * Draws a horizontal divider under RecyclerView items. getItemOffsets reserves the divider height
 * below each item, and onDraw paints a rectangle into that space across the parent's width minus
 * its horizontal padding.
 */
package com.tallevia.etermclouds.order;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.R;

import androidx.core.content.ContextCompat;

public class SimpleDividerLine extends RecyclerView.ItemDecoration {

    /**
     * 分割线画笔
     */
    private Paint dividerPaint = new Paint();
    /**
     * 分割线高度, 默认1px
     */
    private int mDividerHeight;

    public SimpleDividerLine(Context context) {
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.common_divide_color));
        // The height comes from the margin_1px dimension, converted to whole pixels for the
        // current screen.
        mDividerHeight = context.getResources().getDimensionPixelSize(R.dimen.margin_1px);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so items move apart vertically and never sideways.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = mDividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // With 12 visible children, 11 dividers are drawn. With exactly 10, all 10 are drawn,
        // including one under the last child.
        if (childCount > 10) {
            // 子项多于10个时, 最后一个子项不绘制分割线
            childCount--;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            c.drawRect(left, child.getBottom(), right, (float) child.getBottom() + mDividerHeight, dividerPaint);
        }
    }
}
