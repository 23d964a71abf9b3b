/*
 * Builds a labelled row from XML attributes: optional left and right icons around either a
 * read-only text or an editable field, with a divider beneath. Construction calls initAttributes,
 * which inflates the row layout into this view and stores the attribute values in fields.
 * onFinishInflate later finds the children by id and applies those fields to them. The field
 * useTextView picks which of the two text views is visible, and setText writes to the read-only
 * one after inflation.
 */
package com.tallevia.mrt.vrc.tiptextview;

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
import android.widget.TextView;


import com.tallevia.etermclouds.R;

public class VRCTipTextView extends LinearLayout {
    /**
     * 左侧的图标
     */
    private Drawable leftIconDrawable;

    /**
     * 右侧的图标
     */
    private Drawable rightIconDrawable;

    /**
     * TextView或者EditText中显示的信息
     */
    private String text;

    /**
     * EditText中显示的默认信息
     */
    private String editContent;

    /**
     * EditText中显示的Hint
     */
    private String editHint;

    /**
     * 图标与TextView或者EditText的距离
     */
    private float iconSpacing;

    /**
     * 当前文本框的文字颜色
     */
    private int textColor;

    /**
     * 文字大小，由于getDimension获取的是像素值，这里需要处理一下转换为sp
     */
    private float textSize;

    /**
     * EditText的Hint的颜色
     */
    private int hintColor;

    /**
     * 分割线的颜色
     */
    private int dividerColor;

    /**
     * 分隔线的图标，采用Drawable方式设置
     */
    private Drawable dividerDrawable;

    /**
     * TextView标志位，true表示文本框为TextView，否则为EditText<br\>
     * 如果需要同时显示TextView和EditText那应该使用两个VRCTipTextView
     */
    private boolean useTextView;

    /**
     * 当前view与上方view的距离
     */
    private float containerMarginTop;

    /**
     * 当前view与下方view的距离
     */
    private float containerMarginBottom;

    /**
     * 当前view与左侧view的距离
     */
    private float containerMarginLeft;

    /**
     * 当前view与右侧view的距离
     */
    private float containerMarginRight;

    /**
     * 分割线的左侧距离
     */
    private float dividerMarginLeft;

    /**
     * 分割线的右侧距离
     */
    private float dividerMarginRight;

    /**
     * 分割线的上侧距离
     */
    private float dividerMarginTop;

    /**
     * 默认的左侧文本标题
     */
    private String labelText;

    /**
     * 左侧文本标题的颜色
     */
    private int labelColor;

    /**
     * 左侧文本标题的字体大小
     */
    private float labelSize;

    /**
     * 分割线的高度
     */
    private float dividerHeight;

    /**
     * 整个控件的背景色
     */
    private int backgroundColor;

    /**
     * 整个控件的背景图
     */
    private Drawable backgroundDrawable;

    /**
     * Child references assigned in onFinishInflate; null until then.
     */
    private View divider;
    private TextView label;
    private TextView textView;
    private EditText editText;
    private ImageView leftIcon;
    private ImageView rightIcon;

    /**
     * 分割线的总开关
     */
    private boolean showDivider;

    /**
     * 主界面布局
     */
    private LinearLayout container;

    /**
     * 默认的控件与边缘距离
     */
    private int padding;

    private float density;

    /**
     * 初始化所有属性，使用默认值
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        density = context.getResources().getDisplayMetrics().density;

        // Attached to this view so its child ids resolve in onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.vrc_tip_view_layout, this, true);

        if (attrs != null) {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.VRCTipTextViewAttrs);

            leftIconDrawable = arr.getDrawable(14);
            rightIconDrawable = arr.getDrawable(22);

            text = arr.getString(24);
            editContent = arr.getString(8);
            editHint = arr.getString(9);

            // Pixel value applied as the gap on the inner side of each icon.
            iconSpacing = arr.getDimension(15, 0);

            textColor = arr.getColor(25, Color.BLACK);
            // With scaled density 3, the fallback of 42 px gives 14.
            float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
            textSize = arr.getDimension(26, scaledDensity * 14) / scaledDensity;

            hintColor = arr.getColor(10, Color.BLACK);

            dividerColor = arr.getColor(2, Color.GRAY);
            dividerDrawable = arr.getDrawable(4);

            // Defaults to the read-only text view when the attribute is absent.
            useTextView = arr.getBoolean(20, true);

            containerMarginTop = arr.getDimension(19, 0);
            containerMarginBottom = arr.getDimension(16, 0);
            containerMarginLeft = arr.getDimension(17, 0);
            containerMarginRight = arr.getDimension(18, 0);

            dividerMarginLeft = arr.getDimension(5, 0);
            dividerMarginRight = arr.getDimension(6, 0);
            dividerMarginTop = arr.getDimension(7, 0);

            labelText = arr.getString(11);
            labelColor = arr.getColor(12, Color.BLACK);
            // Same pixel-to-scaled conversion as textSize, also falling back to 14.
            labelSize = arr.getDimension(13, scaledDensity * 14) / scaledDensity;

            //TODO 高度必须设置大于0，否则显示不出来
            dividerHeight = arr.getDimension(3, 1);

            // White when absent, and only used when no background drawable was given.
            backgroundColor = arr.getColor(0, Color.WHITE);
            backgroundDrawable = arr.getDrawable(1);

            showDivider = arr.getBoolean(23, true);

            // One value is used for all four padding sides, truncated to whole pixels.
            padding = (int) arr.getDimension(21, 0);

            arr.recycle();
        }
    }

    public VRCTipTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public VRCTipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public VRCTipTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * 手动设置TextView的内容
     */
    public void setText(String text) {
        this.text = text;
        // textView is assigned only in onFinishInflate, so this must be called after inflation.
        this.textView.setText(text);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        leftIcon = (ImageView) findViewById(R.id.vrc_tip_text_left_icon);
        rightIcon = (ImageView) findViewById(R.id.vrc_tip_text_right_icon);

        textView = (TextView) findViewById(R.id.vrc_tip_text_textview);
        editText = (EditText) findViewById(R.id.vrc_tip_text_editview);
        label = (TextView) findViewById(R.id.vrc_tip_label);
        // The label is set and styled whether or not labelText is present.
        label.setText(labelText);
        label.setTextColor(labelColor);
        label.setTextSize(labelSize);

        container = (LinearLayout) findViewById(R.id.vrc_tip_text_layout);
        divider = findViewById(R.id.vrc_tip_text_divider);

        // A background drawable takes precedence; the color is used only when no drawable was
        // given.
        if (backgroundDrawable != null) {
            container.setBackgroundDrawable(backgroundDrawable);
        } else {
            container.setBackgroundColor(backgroundColor);
        }

        if (leftIconDrawable != null) {
            leftIcon.setImageDrawable(leftIconDrawable);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(leftIcon.getLayoutParams());
            // Only the side facing the text gets the spacing: the left icon gets a right margin
            // and the right icon a left margin, and each is skipped when its drawable is absent,
            // leaving the layout defaults.
            params.setMargins(0, 0, (int) iconSpacing, 0);
            leftIcon.setLayoutParams(params);
        }

        if (rightIconDrawable != null) {
            rightIcon.setImageDrawable(rightIconDrawable);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(rightIcon.getLayoutParams());
            params.setMargins((int) iconSpacing, 0, 0, 0);
            rightIcon.setLayoutParams(params);
        }

        container.setPadding(padding, padding, padding, padding);

        // Exactly one of the two is visible; with useTextView false the edit field shows and the
        // text view is gone.
        textView.setVisibility(useTextView ? VISIBLE : GONE);
        editText.setVisibility(useTextView ? GONE : VISIBLE);

        // text and editContent are both applied regardless of which view is visible.
        if (text != null) {
            textView.setText(text);
        }

        if (editContent != null) {
            editText.setText(editContent);
        }

        if (editHint != null) {
            editText.setHint(editHint);
        }

        // Rebuilds params from the container's current size so only its four margins change.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(container.getLayoutParams());
        params.setMargins((int) containerMarginLeft, (int) containerMarginTop, (int) containerMarginRight, (int) containerMarginBottom);
        container.setLayoutParams(params);

        if (showDivider) {
            divider.setVisibility(VISIBLE);
            if (dividerDrawable != null) {
                divider.setBackgroundDrawable(dividerDrawable);
            } else {
                divider.setBackgroundColor(dividerColor);
            }

            params = new LinearLayout.LayoutParams(divider.getLayoutParams());
            // The bottom margin is fixed at 0, and the height is truncated, so 1.5 px becomes 1.
            params.setMargins((int) dividerMarginLeft, (int) dividerMarginTop, (int) dividerMarginRight, 0);
            params.height = (int) dividerHeight;
            divider.setLayoutParams(params);
        } else {
            // With the switch off, the divider's color, margins and height are left as the layout
            // defines them.
            divider.setVisibility(GONE);
        }

        // Color and size go to both views so the hidden one matches if it is shown later; the hint
        // color applies only to the edit field, the sole view with a hint.
        textView.setTextColor(textColor);
        editText.setTextColor(textColor);

        // setTextSize with a plain float takes scaled pixels, which is why initAttributes divided
        // the pixel value by scaledDensity.
        textView.setTextSize(textSize);
        editText.setTextSize(textSize);
        editText.setHintTextColor(hintColor);
    }
}
