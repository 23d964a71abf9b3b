/*
 * A SwitchCompat whose track and thumb are drawn in code as GradientDrawable rectangles. init
 * reads the styled attributes, derives the sizes from baseHeight, and builds one StateListDrawable
 * each for track and thumb with a checked entry and a default entry. Colours come from the
 * attribute ColorStateLists, falling back to the theme's colorPrimary. All drawables are built
 * once, during construction.
 */
package com.tallevia.mrt.vrc.colorswitch;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;


import com.tallevia.etermclouds.R;

/**
 * 颜色开关.
 */
public class VRCColorSwitch extends SwitchCompat {

    /**
     * 是否使用圆角
     */
    private boolean cornerRadiusEnabled;

    /**
     * 关闭状态的背景颜色
     * 开启状态的背景颜色
     * 滑块颜色
     */
    private ColorStateList
            trackOffTint,
            trackOnTint,
            thumbTint;

    /**
     * 开关边框颜色
     */
    private int trackStrokeColor;

    /**
     * 开关边框宽度
     */
    private int trackStrokeWidth;

    /**
     * 滑块边框颜色
     */
    private int thumbStrokeColor;

    /**
     * 滑块边框宽度
     */
    private int thumbStrokeWidth;

    /**
     * 开关宽度
     */
    private int trackWidth;

    /**
     * 圆角半径，滑块尺寸为其两倍
     */
    private int baseHeight;

    /**
     * Thumb(滑块)尺寸
     */
    private int thumbSize;

    public VRCColorSwitch(Context context) {
        super(context);
        init(null);
    }

    public VRCColorSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public VRCColorSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * 初始化属性
     *
     * @param attrs 自定义属性
     */
    private void init(@Nullable AttributeSet attrs) {
        // Without attributes, as from the one-argument constructor, every field keeps its Java
        // default: no rounded corners, zero-width strokes, baseHeight 0 and so a thumb and track
        // of size 0.
        if (attrs != null) {
            TypedArray theme = getContext().obtainStyledAttributes(attrs, R.styleable.VRCColorSwitch);
            // Attributes are read by index, so each number must match that attribute's position in
            // the VRCColorSwitch styleable.
            cornerRadiusEnabled = theme.getBoolean(0, true);

            trackOffTint = theme.getColorStateList(5);
            trackOnTint = theme.getColorStateList(6);
            thumbTint = theme.getColorStateList(1);

            trackStrokeColor = theme.getColor(7, Color.GRAY);
            trackStrokeWidth = theme.getDimensionPixelSize(8, 2);

            thumbStrokeColor = theme.getColor(3, Color.GRAY);
            thumbStrokeWidth = theme.getDimensionPixelSize(4, 2);

            // Defaults given to getDimensionPixelSize are used as pixels unchanged: 40 px, and a
            // track width of twice baseHeight.
            baseHeight = theme.getDimensionPixelSize(2, 40);
            trackWidth = theme.getDimensionPixelSize(9, baseHeight * 2);

            theme.recycle();
        }

        // Keeps the track at least as wide as the thumb: baseHeight 40 px with a track width of 60
        // px is raised to 80 px.
        if (trackWidth <= baseHeight * 2) {
            trackWidth = baseHeight * 2;
        }

        // With corner radius baseHeight, a square of twice baseHeight becomes a circle, and the
        // track, of the same height, gets round ends.
        thumbSize = baseHeight * 2;

        StateListDrawable trackStates = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, so the checked entry must
        // come before the empty catch-all set.
        trackStates.addState(new int[]{android.R.attr.state_checked},
                createTrackDrawable(resolveColor(trackOnTint, android.R.attr.state_checked, R.attr.colorPrimary)));
        trackStates.addState(new int[]{},
                createTrackDrawable(resolveColor(trackOffTint, 0, R.attr.colorPrimary)));

        StateListDrawable thumbStates = new StateListDrawable();
        thumbStates.addState(new int[]{android.R.attr.state_checked},
                createThumbDrawable(resolveColor(thumbTint, android.R.attr.state_checked, R.attr.colorPrimary)));
        thumbStates.addState(new int[]{},
                createThumbDrawable(resolveColor(thumbTint, 0, R.attr.colorPrimary)));

        // Makes the switch at least as wide as the track.
        setSwitchMinWidth(trackWidth);

        setTrackDrawable(trackStates);
        setThumbDrawable(thumbStates);
    }

    /**
     * 创建Thumb(滑块)划动的样式
     *
     * @param VRCColorSwitch 颜色
     */
    @NonNull
    private GradientDrawable createThumbDrawable(@ColorInt int VRCColorSwitch) {
        GradientDrawable thumbDrawable = new GradientDrawable();
        thumbDrawable.setShape(GradientDrawable.RECTANGLE);
        if (cornerRadiusEnabled) {
            thumbDrawable.setCornerRadius(baseHeight);
        }
        thumbDrawable.setColor(VRCColorSwitch);
        thumbDrawable.setStroke(thumbStrokeWidth, thumbStrokeColor);
        thumbDrawable.setSize(thumbSize, thumbSize);
        return thumbDrawable;
    }

    /**
     * 创建开关样式
     *
     * @param VRCColorSwitch 颜色
     */
    @NonNull
    private GradientDrawable createTrackDrawable(@ColorInt int VRCColorSwitch) {
        GradientDrawable trackDrawable = new GradientDrawable();
        trackDrawable.setShape(GradientDrawable.RECTANGLE);

        if (cornerRadiusEnabled) {
            trackDrawable.setCornerRadius(baseHeight);
        }

        trackDrawable.setStroke(trackStrokeWidth, trackStrokeColor);
        trackDrawable.setColor(VRCColorSwitch);
        // Track height equals the thumb size, so the thumb covers the track's full height.
        trackDrawable.setSize(trackWidth, thumbSize);
        return trackDrawable;
    }

    /**
     * 解析对应状态的颜色
     */
    @ColorInt
    private int resolveColor(@Nullable ColorStateList colorStateList, @AttrRes int state, @AttrRes int defaultAttr) {
        // A null list yields the theme colour; state 0 asks for the colour of the empty state set,
        // any other value for that single state, and the theme colour also fills in when the list
        // has no entry for the state.
        if (colorStateList == null) {
            return resolveThemeColor(defaultAttr);
        } else if (state == 0) {
            return colorStateList.getColorForState(new int[]{}, resolveThemeColor(defaultAttr));
        } else {
            return colorStateList.getColorForState(new int[]{state}, resolveThemeColor(defaultAttr));
        }
    }

    /**
     * 解析当前主题指定属性ID的颜色
     *
     * @param attrId 属性ID
     */
    @ColorInt
    private int resolveThemeColor(@AttrRes int attrId) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed; data holds the colour when the attribute
        // ends at a plain colour value.
        getContext().getTheme().resolveAttribute(attrId, typedValue, true);
        return typedValue.data;
    }
}
