/*
 * A label-and-value pair built from an inflated layout of two text views inside a linear
 * container, styled from XML attributes. init reads the attributes into fields and stores every
 * size divided by screen density. onFinishInflate looks up the children, multiplies those sizes
 * back into pixel margins and dimensions, writes the texts through applyTexts, and then rearranges
 * the views according to layoutMode. The modes choose between a horizontal row with a width-capped
 * single-line key, a vertical stack, a one-line spanned string in the key view alone, or a value
 * pushed onto a new line. The string fields are shared between these steps, and modes 4 and 6
 * modify valueText.
 */
package com.tallevia.mrt.vrc.keyvalue;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.tallevia.etermclouds.R;

public class VRCKeyValueView extends LinearLayout {

    private TextView    keyView;
    private TextView    valueView;
    private LinearLayout container;

    private Drawable    keyBackground;
    private float       keyTextSize;
    private int         keyTextColor;
    private float       keyWidth;
    private float       keyHeight;
    private String      keyText;
    private String      suffix;

    private float keyMarginLeft;
    private float keyMarginRight;
    private float keyMarginTop;
    private float keyMarginBottom;

    private Drawable    valueBackground;
    private float       valueTextSize;
    private int         valueTextColor;
    private float       valueWidth;
    private float       valueHeight;
    private String      valueText;
    /**
     * Arrangement code read from the attributes, 1 when absent; see the switch in onFinishInflate.
     */
    private int         layoutMode;

    private float valueMarginLeft;
    private float valueMarginRight;
    private float valueMarginTop;
    private float valueMarginBottom;


    public VRCKeyValueView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        // The layout is attached to this view so that onFinishInflate can find the children by id.
        LayoutInflater.from(context).inflate(R.layout.vrc_key_value_layout, this, true);

        float scale = context.getResources().getDisplayMetrics().density;
        if (null != attrs) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.KeyValue);
            keyBackground = ta.getDrawable(1);
            keyTextSize = ta.getDimension(8, 13 * scale);
            // Each dimension below is divided by density so it is kept in dp; for example, 26px at
            // density 2 is stored as 13, and onFinishInflate multiplies it back to pixels.
            keyTextSize = keyTextSize / scale;
            keyTextColor = ta.getColor(2, Color.BLACK);
            keyWidth = ta.getDimension(10, 0);
            keyWidth = keyWidth / scale;
            keyHeight = ta.getDimension(3, 0);
            keyHeight = keyHeight / scale;
            keyText = ta.getString(9);
            keyMarginLeft = ta.getDimension(5, 0);
            keyMarginLeft = keyMarginLeft / scale;
            keyMarginRight = ta.getDimension(6, 0);
            keyMarginRight = keyMarginRight / scale;
            keyMarginTop = ta.getDimension(7, 0);
            keyMarginTop = keyMarginTop / scale;
            keyMarginBottom = ta.getDimension(4, 0);
            keyMarginBottom = keyMarginBottom / scale;

            valueBackground = ta.getDrawable(11);
            valueTextSize = ta.getDimension(19, 13 * scale);
            valueTextSize = valueTextSize / scale;
            valueTextColor = ta.getColor(12, Color.BLACK);
            valueWidth = ta.getDimension(21, 0);
            valueWidth = valueWidth / scale;
            valueHeight = ta.getDimension(13, 0);
            valueHeight = valueHeight / scale;
            valueText = ta.getString(20);
            valueMarginLeft = ta.getDimension(15, 0);
            valueMarginLeft = valueMarginLeft / scale;
            valueMarginRight = ta.getDimension(16, 0);
            valueMarginRight = valueMarginRight / scale;
            valueMarginTop = ta.getDimension(17, 0);
            valueMarginTop = valueMarginTop / scale;
            valueMarginBottom = ta.getDimension(14, 0);
            valueMarginBottom = valueMarginBottom / scale;

            suffix = ta.getString(0);

            layoutMode = ta.getInt(18, 1);

            // Empty strings replace missing ones, so the concatenations and length arithmetic in
            // onFinishInflate never meet null; these defaults are applied only when attrs is
            // present.
            if (null == keyText) {
                keyText = "";
            }
            if (null == valueText) {
                valueText = "";
            }
            if (null == suffix) {
                suffix = "";
            }
            ta.recycle();
        }
    }

    private void applyTexts() {
        // Visibility is restored because layout mode 2 hides the value view; the suffix is
        // appended to the key on each call.
        valueView.setVisibility(View.VISIBLE);
        keyView.setTextSize(keyTextSize);
        keyView.setTextColor(keyTextColor);
        valueView.setTextSize(valueTextSize);
        valueView.setTextColor(valueTextColor);
        keyView.setText(keyText + suffix);
        valueView.setText(valueText);
    }

    /**
     * 显示成水平布局
     */
    private void applyHorizontalLayout() {
        container.setOrientation(HORIZONTAL);
        Display display  = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        // Caps the key at two thirds of the display width, for example 720px on a 1080px display,
        // so the value keeps room in the row.
        keyView.setMaxWidth(display.getWidth() * 2 / 3);
        keyView.setLines(1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        keyView = (TextView) findViewById(R.id.vrc_key_value_key);
        valueView = (TextView) findViewById(R.id.vrc_key_value_value);
        container = (LinearLayout) findViewById(R.id.vrc_key_value_layout);
        if (null != keyBackground) {
            keyView.setBackgroundDrawable(keyBackground);
        }
        float scale = getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams keyLayoutParams = new LinearLayout.LayoutParams(keyView.getLayoutParams());
        // Margins and explicit sizes go back from dp to pixels and are truncated to int; a stored
        // width or height of 0 keeps the size from the layout.
        keyLayoutParams.setMargins((int) (keyMarginLeft * scale), (int) (keyMarginTop * scale),
                (int) (keyMarginRight * scale), (int) (keyMarginBottom * scale));
        if (keyWidth != 0) {
            keyLayoutParams.width = (int) (keyWidth * scale);
        }
        if (keyHeight != 0) {
            keyLayoutParams.height = (int) (keyHeight * scale);
        }
        keyView.setLayoutParams(keyLayoutParams);

        if (null != valueBackground) {
            valueView.setBackgroundDrawable(valueBackground);
        }
        LinearLayout.LayoutParams valueLayoutParams = new LinearLayout.LayoutParams(keyView.getLayoutParams());
        valueLayoutParams.setMargins((int) (valueMarginLeft * scale), (int) (valueMarginTop * scale),
                (int) (valueMarginRight * scale), (int) (valueMarginBottom * scale));
        if (valueWidth != 0) {
            valueLayoutParams.width = (int) (valueWidth * scale);
        }
        if (valueHeight != 0) {
            valueLayoutParams.height = (int) (valueHeight * scale);
        }
        valueView.setLayoutParams(valueLayoutParams);

        // Texts are applied before the switch so the default branch, with a code outside 1 to 7,
        // still shows them; most branches apply them again after changing lines or valueText.
        applyTexts();

        switch (layoutMode) {
            case 1:
                //强制水平布局
                applyHorizontalLayout();
                applyTexts();
                break;
            case 3:
                //强制垂直布局
                container.setOrientation(VERTICAL);
                applyTexts();
                break;
            case 2:
                //使键值在一行
                String text = keyText + (suffix) + valueText;
                SpannableString ss = new SpannableString(text);
                AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan((int) keyTextSize, true);
                ss.setSpan(ass1, 0, keyText.length() + suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan((int) valueTextSize, true);
                ss.setSpan(ass2, keyText.length() + suffix.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan fcs1 = new ForegroundColorSpan(keyTextColor);
                // Math.max keeps the end index from going negative when key and suffix are both
                // empty.
                ss.setSpan(fcs1, 0, Math.max(0, keyText.length() + suffix.length() - 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan fcs2 = new ForegroundColorSpan(valueTextColor);
                ss.setSpan(fcs2, keyText.length() + suffix.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                keyView.setText(ss);
                // The value is now part of the key view's text, so its own view is hidden.
                valueView.setVisibility(View.GONE);
                break;
            case 4: {
                applyHorizontalLayout();
                // The prefix check keeps a value that already starts with a newline, including one
                // changed by an earlier pass, from getting a second one, since valueText keeps the
                // changed string.
                if (!valueText.startsWith("\n")) {
                    String newValueText = valueText;
                    valueText = "\n";
                    valueText = valueText + newValueText;
                }
                container.setOrientation(HORIZONTAL);
                applyTexts();
                break;
            }
            case 5:
                valueView.setLines(1);
                applyHorizontalLayout();
                applyTexts();
                break;
            case 6: {
                applyHorizontalLayout();
                // Same newline prefix as mode 4, with the value view held to two lines so the text
                // after the newline has a visible line.
                if (!valueText.startsWith("\n")) {
                    String newValueText = valueText;
                    valueText = "\n";
                    valueText = valueText + newValueText;
                }
                valueView.setLines(2);
                applyTexts();
                break;
            }
            case 7:
                // Vertical stack as in mode 3, with the value limited to one line.
                valueView.setLines(1);
                container.setOrientation(VERTICAL);
                applyTexts();
                break;
            default:
                break;
        }
    }

    public VRCKeyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VRCKeyValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
