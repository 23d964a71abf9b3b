package com.tallevia.mrt.vrc.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import styleable.StyleableAttrs;

import com.tallevia.etermclouds.R;

public class VRCCalendarView extends RelativeLayout {

    private ViewGroup weekTitleLayout;
    private boolean showLunarTitle;
    private TypedArray attrs;

    public VRCCalendarView(Context context) {
        this(context, null);
    }

    public VRCCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VRCCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated without a parent, so the root's own layout params are dropped and MATCH_PARENT
        // is set when it is added below.
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.vrc_calendar_layout, null);
        this.setGravity(Gravity.CENTER);
        addView(rootView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 获取控件自定义属性
        this.attrs = context.obtainStyledAttributes(attrs, StyleableAttrs.VRCCalendarView);
        // The TypedArray is kept in a field because onFinishInflate reads another value from it
        // after the children exist.
        showLunarTitle = this.attrs.getBoolean(22, false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        weekTitleLayout = findViewById(R.id.week_title_layout);
        CalendarView calendarView = findViewById(R.id.calendar_layout);

        // Runs after the constructor, so showLunarTitle and attrs are already set here.
        if (showLunarTitle) {
            int nolunarTitleColor = attrs.getColor(13, getResources().getColor(R.color.lunar_day_color));

            // Only the first and last children of the week title row are recoloured; both must be
            // TextViews or the cast throws.
            TextView leftTitleText = (TextView) weekTitleLayout.getChildAt(0);
            TextView rightTitleText = (TextView) weekTitleLayout.getChildAt(weekTitleLayout.getChildCount() - 1);

            leftTitleText.setTextColor(nolunarTitleColor);
            rightTitleText.setTextColor(nolunarTitleColor);
            weekTitleLayout.setVisibility(VISIBLE);
        } else {
            weekTitleLayout.setVisibility(GONE);
        }
    }
}
