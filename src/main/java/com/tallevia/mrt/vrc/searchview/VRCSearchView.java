/*
 * Builds a search bar from a fixed child layout, with a button area, an icon area and an input
 * field, and styles it from XML attributes. The constructors call initAttributes, which inflates
 * the child layout into this view and copies the attribute values into fields. onFinishInflate
 * then looks up the children and applies those fields to them. That order matters: the fields must
 * be filled during construction, before the inflater calls onFinishInflate. When no AttributeSet
 * is given, every field keeps its Java default.
 */
package com.tallevia.mrt.vrc.searchview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;


import com.tallevia.etermclouds.R;

/**
 * 搜索框的自定义View
 */
public class VRCSearchView extends LinearLayout {
    /**
     * 搜索按钮的背景设置
     */
    private Drawable buttonBackground;

    /**
     * EditText默认显示的内容
     */
    private String hint;

    /**
     * EditText显示的文字
     */
    private String text;

    /**
     * EditText的hint的字体颜色
     */
    private int hintColor;

    /**
     * EditText中显示的文字的颜色
     */
    private int textColor;

    /**
     * 搜索框中的图标
     */
    private Drawable imageDrawable;

    /**
     * EditText的文字大小
     */
    private float textSize;

    /**
     * Children found by id in onFinishInflate; null until it runs.
     */
    private LinearLayout searchLayout;
    private LinearLayout buttonLayout;
    private LinearLayout imageLayout;
    private ImageView imageView;
    private EditText editText;

    /**
     * Raw gravity values passed straight to setGravity; buttonGravity also decides the order of
     * children in the button area.
     */
    private int buttonGravity;
    private int editGravity;

    /**
     * Pixel values, cast to int when applied, so 10.7 px becomes 10.
     */
    private float buttonMarginLeft;
    private float buttonMarginRight;
    private float buttonMarginTop;
    private float buttonMarginBottom;
    private float editPaddingLeft;
    private float editPaddingRight;
    private float editPaddingTop;
    private float editPaddingBottom;
    private float imageMarginLeft;
    private float imageMarginRight;
    private float imageMarginTop;
    private float imageMarginBottom;

    /**
     * 整个控件的背景色
     */
    private int backgroundColor;

    /**
     * EditText图标布局的背景图
     */
    private Drawable imageLayoutBackground;

    private void initAttributes(Context context, AttributeSet attrs) {
        // Attaching to this view (third argument true) makes the child ids findable from
        // onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.vrc_search_view_layout, this, true);

        float density = context.getResources().getDisplayMetrics().density;

        if (attrs != null) {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.VRCSearchViewAttrs);

            buttonBackground = arr.getDrawable(17);
            hint = arr.getString(9);
            text = arr.getString(15);
            hintColor = arr.getColor(10, Color.GRAY);
            textColor = arr.getColor(8, Color.BLACK);
            imageLayoutBackground = arr.getDrawable(0);
            imageDrawable = arr.getDrawable(7);
            // Converts the pixel size back to the density-independent number that setTextSize
            // expects; with density 2 an attribute of 30 px gives 15, and with no attribute the
            // fallback yields 13.
            textSize = arr.getDimension(16, 13 * density) / density;

            // getDimension returns its fallback unchanged, so these defaults are pixels, not
            // scaled by density.
            buttonMarginLeft = arr.getDimension(19, 10);
            buttonMarginTop = arr.getDimension(21, 10);
            buttonMarginBottom = arr.getDimension(18, 10);
            buttonMarginRight = arr.getDimension(20, 10);

            editPaddingLeft = arr.getDimension(12, 5);
            editPaddingRight = arr.getDimension(13, 5);
            editPaddingTop = arr.getDimension(14, 5);
            editPaddingBottom = arr.getDimension(11, 5);

            // 图标四边的外边距都读取同一个属性
            imageMarginLeft = arr.getDimension(4, 15);
            imageMarginRight = arr.getDimension(4, 15);
            imageMarginTop = arr.getDimension(4, 15);
            imageMarginBottom = arr.getDimension(4, 15);

            buttonGravity = arr.getInt(1, 0);
            editGravity = arr.getInt(2, 0);

            backgroundColor = arr.getColor(22, Color.WHITE);
            // Recycled only after every value is read, since the TypedArray must not be accessed
            // after this call.
            arr.recycle();
        }
    }

    public VRCSearchView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public VRCSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public VRCSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        searchLayout = (LinearLayout) findViewById(R.id.vrc_search_view_layout);
        buttonLayout = (LinearLayout) findViewById(R.id.vrc_search_button_layout);
        imageLayout = (LinearLayout) findViewById(R.id.vrc_search_imageview_layout);
        editText = (EditText) findViewById(R.id.vrc_search_edittext);
        imageView = (ImageView) findViewById(R.id.vrc_search_imageview);

        // The background color is applied unconditionally, unlike the optional drawables and texts
        // below, which leave the layout's own values when absent.
        searchLayout.setBackgroundColor(backgroundColor);

        if (buttonBackground != null) {
            buttonLayout.setBackgroundDrawable(buttonBackground);
        }

        if (hint != null) {
            editText.setHint(hint);
        }

        if (text != null) {
            editText.setText(text);
        }

        if (imageLayoutBackground != null) {
            imageLayout.setBackgroundDrawable(imageLayoutBackground);
        }

        editText.setHintTextColor(hintColor);
        editText.setTextColor(textColor);
        // setTextSize with a plain float takes scaled pixels, matching the division in
        // initAttributes.
        editText.setTextSize(textSize);

        // Copies the current width and height so only the margins change.
        LinearLayout.LayoutParams params = new LayoutParams(buttonLayout.getLayoutParams());
        params.setMargins((int) buttonMarginLeft, (int) buttonMarginTop, (int) buttonMarginRight, (int) buttonMarginBottom);
        buttonLayout.setLayoutParams(params);

        // Padding goes on the field itself, while the margins go on the surrounding views.
        editText.setPadding((int) editPaddingLeft, (int) editPaddingTop, (int) editPaddingRight, (int) editPaddingBottom);

        params = new LayoutParams(buttonLayout.getLayoutParams());
        params.setMargins((int) imageMarginLeft, (int) imageMarginTop, (int) imageMarginRight, (int) imageMarginBottom);
        imageView.setLayoutParams(params);

        if (imageDrawable != null) {
            imageView.setImageDrawable(imageDrawable);
        }

        editText.setGravity(editGravity);
        buttonLayout.setGravity(buttonGravity);

        // When the button gravity value is 3, the first child of the button area is removed and
        // appended, so it becomes the last child; other values keep the layout's order.
        if (buttonGravity == 3) {
            View view = buttonLayout.getChildAt(0);
            buttonLayout.removeViewAt(0);
            buttonLayout.addView(view);
        }
    }
}
