/*
 * GridView for the sub-account permission list that measures itself to the full height of its
 * content, so every row is laid out at once instead of being scrolled inside the grid.
 */
package com.tallevia.etermclouds.flow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 添加子帐号中用户权限的GridView
 *
 */

public class UserPermisGridView extends GridView {

    public UserPermisGridView(Context context) {
        super(context);
    }

    public UserPermisGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserPermisGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest usable size, because the top two bits of a MeasureSpec
     * int carry the mode and leave 30 bits for the size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大的 AT_MOST 高度测量，使所有行都完整显示
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
