/*
 * A RecyclerView preset as a vertical calendar list: outside the layout editor it fills its
 * parent, lays out items with a vertical LinearLayoutManager and turns off the vertical scrollbar
 * and edge fading, while the adapter that supplies months is set by the view that uses it.
 */
package com.tallevia.mrt.vrc.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 以垂直列表展示的日历
 */
@SuppressLint("Recycle")
public class CalendarView extends RecyclerView {

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // isInEditMode is true in the layout editor's preview, which then keeps RecyclerView's
        // defaults.
        if (!isInEditMode()) {
            // 宽高填满父布局
            this.setLayoutParams(new RecyclerView.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // 设置布局管理器,可以设定列表是水平还是垂直展示
            this.setLayoutManager(new LinearLayoutManager(context));
            // 设置垂直滚动条是否启用
            this.setVerticalScrollBarEnabled(false);
            // 设置滚动条边缘阴影效果,长度传0即取消阴影效果
            this.setFadingEdgeLength(0);
        }
    }
}
