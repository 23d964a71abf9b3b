/*
 * Inflates a TabLayout-based layout into this LinearLayout and styles its tabs from XML
 * attributes. Only the constructors that take attributes inflate the layout and read the
 * attributes; they store the colours, indicator height and tab background resource in fields,
 * using app colour resources when an attribute is absent. onFinishInflate then applies those
 * fields to the TabLayout found by id, so it depends on the constructor having run first. The tab
 * background has no setter here, so it is written by reflection into a field matched by name.
 */
package com.tallevia.mrt.vrc.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;


import com.google.android.material.tabs.TabLayout;
import com.tallevia.etermclouds.R;

import java.lang.reflect.Field;

public class VRCHorizontalView extends LinearLayout {
    private int normalTextColor;
    private int selectedTextColor;

    private int indicatorHeight;
    private int indicatorColor;
    private int tabBackgroundResId;
    private TabLayout tabLayout;

    public VRCHorizontalView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tabLayout = this.findViewById(R.id.content_tablayout);

        tabLayout.setTabTextColors(normalTextColor,selectedTextColor);
        // A height of 0, which is what a missing attribute yields, leaves the TabLayout's own
        // indicator height in place.
        if (indicatorHeight > 0)
            tabLayout.setSelectedTabIndicatorHeight(indicatorHeight);
        tabLayout.setSelectedTabIndicatorColor(indicatorColor);

        // TabLayout 没有公开设置 tab 背景的方法，这里通过反射写入
        Field[] fields = tabLayout.getClass().getDeclaredFields();
        // getDeclaredFields lists only fields declared on the runtime class itself, not inherited
        // ones. If no field has the matching name, the background is never set and no error is
        // raised.
        for (Field field:fields){
            field.setAccessible(true);
            if ("mTabBackgroundResId".equals(field.getName())){
                try {
                    field.set(tabLayout,tabBackgroundResId);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public VRCHorizontalView(Context context, AttributeSet attrs) {
        // -1 is passed on as defStyleAttr.
        this(context, attrs, -1);
    }

    public VRCHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.vrc_tab_layout,this,true);

        // The numbers passed to ta below are positions in the R.styleable.VRCHorizontalView array,
        // not resource ids.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VRCHorizontalView);
        normalTextColor = ta.getColor(2,getResources().getColor(R.color.common_gray_font_color));
        selectedTextColor = ta.getColor(3,getResources().getColor(R.color.green));
        // getDimension returns pixels as a float, and the cast truncates it, so 12.7 px becomes
        // 12.
        indicatorHeight = (int) ta.getDimension(1,0);
        indicatorColor = ta.getColor(0,getResources().getColor(R.color.common_white));
        tabBackgroundResId = ta.getResourceId(4,R.color.common_white);
        // ta must not be read after recycle, so every value is copied into a field first.
        ta.recycle();
    }

}
