/*
 * Supplies a wheel picker with consecutive integers from minValue to maxValue, each shown as text
 * with an optional suffix label. getItemsCount fixes the item range, getItemText turns an index
 * into its number string, and getItem binds that string into a reused or newly inflated row view.
 * getItem also styles the row that matches currentItem differently. Every TextView it fills is
 * remembered in itemViews so callers can reach the rendered rows later.
 */
package com.tallevia.mrt.vrc.popup.wheelview.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import wheel.WheelTextAdapter;

import java.util.ArrayList;

public class NumericWheelAdapter extends WheelTextAdapter {
    /**
     * Inclusive bounds of the shown numbers; index 0 maps to minValue.
     */
    private int minValue;
    private int maxValue;
    /**
     * When non-null, used as a String.format pattern for each value; the constructors set it to
     * null, so the zero-padding path applies.
     */
    private String format;

    private String label;
    /**
     * Read at render time, so a change affects only rows bound after it.
     */
    private int currentItem;

    /**
     * Distinct TextViews handed out by getItem, in the order they were first bound.
     */
    private ArrayList<View> itemViews = new ArrayList<View>();

    public ArrayList<View> getItemViews() {
        return this.itemViews;
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = null;
    }

    public NumericWheelAdapter(Context context) {
        // Defaults to the ten digits 0 through 9.
        this(context, 0, 9);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Indexes outside 0 to count minus one yield null instead of a view.
        if (index >= 0 && index < getItemsCount()) {
            if (convertView == null) {
                convertView = inflateView(this.itemResourceId, parent);
            }
            TextView textView = null;
            int resourcesId = this.itemTextResourceId;
            try {
                // A zero text id means the whole row must itself be a TextView; a non-zero id is
                // looked up inside the row, and a wrong view type surfaces as
                // IllegalStateException.
                if (resourcesId == 0 && convertView instanceof TextView) {
                    textView = (TextView) convertView;
                } else if (resourcesId != 0) {
                    textView = (TextView) convertView.findViewById(resourcesId);
                }

                if (!this.itemViews.contains(textView)) { //与itemViews排除重复的元素
                    this.itemViews.add(textView);
                }

            } catch (ClassCastException e) {
                Log.e("AbstractWheelAdapter", "You must supply a resource ID for a TextView");
                throw new IllegalStateException(
                        "AbstractWheelAdapter requires the resource ID to be a TextView",
                        e);
            }

            if (textView != null) {
                CharSequence text = getItemText(index);
                if (text == null) {
                    text = "";
                }
                //设置值并显示
                textView.setText(String.valueOf(text) + (label == null ? "" : label));

                // 选中项与其他项使用不同的文字样式
                if (this.itemResourceId == -1) {
                	// Only in this branch does currentItem matter: the row at that index gets the
                	// selected style and all others the normal one.
                	if(index == currentItem){
                  	    setSelectedTextStyle(textView);
                	}else{
                        setNormalTextStyle(textView);
                	}
                }
            }

            return convertView;
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Both bounds are inclusive: min 1 and max 12 give 12 items.
        return this.maxValue - this.minValue + 1;
    }

    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            //弹框内显示的内容
            int value = this.minValue + index;
            if (format != null) {
                return String.format(format, value);
            } else {
                // Without a format, single digits get a leading zero: 5 becomes "05" while 12
                // stays "12"; with the label "h" set, getItem would show "05h".
                if (value < 10) {
                    return '0' + Integer.toString(value);
                } else {
                    return Integer.toString(value);
                }
            }
        }
        return null;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

}
