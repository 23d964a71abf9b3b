/*
 * A multi-line input box with an optional character counter, assembled from an inflated child
 * layout. The attribute constructor inflates the children and only stores the styled values in
 * fields. onFinishInflate later applies them to the edit text and the counter text. When the
 * counter is on, it also attaches a LimitTextWatcher, which reads maxLength, showLimit,
 * hideLimitWhenFull and inputType back from this view and calls applyInputType. Between the two
 * steps, sizes are kept divided by screen density.
 */
package com.tallevia.mrt.vrc.inputview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallevia.etermclouds.R;

import androidx.core.content.ContextCompat;

public class VRCInputView extends RelativeLayout {

    private String  hint            = "";
    private int     hintColor;
    private float   hintSize        = 13.0F;
    private int     textColor;
    private float   textSize        = 13.0F;
    /**
     * This field is package-private, like showLimit, hideLimitWhenFull and inputType, because
     * LimitTextWatcher reads them on every edit.
     */
    int             maxLength       = 100;
    private int     limitTextColor;
    private float   limitTextSize   = 13.0F;
    private int     backgroundRes;
    private String  initialText;
    private TextWatcher textWatcher;
    boolean         showLimit;
    boolean         hideLimitWhenFull;
    int             inputType;

    public VRCInputView(Context context) {
        // Nothing is inflated here, so getEditText finds no child unless one is added later.
        super(context, null);
    }

    /**
     * Maps the attribute code to an input type: 1 is a password field, 2 is numbers, 3 is date and
     * time, and 0 or any other value is multi-line text.
     */
    final void applyInputType(EditText editText, int inputType) {
        switch (inputType) {
            case 0:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
    }

    public EditText getEditText() {
        // Looks the child up in the inflated layout on every call instead of caching it.
        return (EditText) findViewById(R.id.edit_text);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        EditText editText = getEditText();
        TextView limitText = (TextView) findViewById(R.id.limit_text);
        if (null != editText) {
            editText.setSingleLine(false);
            applyInputType(editText, inputType);
            editText.setBackgroundResource(backgroundRes);
            if (hint != null) {
                SpannableString ss = new SpannableString(hint);
                // hintSize holds density-independent pixels, and the true flag makes the span read
                // it as dip. For example, 13dp on a density-3 screen is read as 39px, stored as 13
                // and drawn as 13dip.
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan((int) hintSize, true);
                ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                getEditText().setHint(new SpannedString(ss));
                getEditText().setHintTextColor(hintColor);
            }
            editText.setTextColor(textColor);
            editText.setTextSize(textSize);
            // A limit of zero or less installs no length filter.
            if (maxLength > 0) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }

            if (showLimit) {
                // Removing the previous watcher keeps a repeated call from stacking two counters
                // on the same edit text.
                if (textWatcher != null) {
                    getEditText().removeTextChangedListener(textWatcher);
                }
                textWatcher = new LimitTextWatcher(this);
                getEditText().addTextChangedListener(textWatcher);
            }
            editText.setGravity(Gravity.TOP);
            editText.setHorizontallyScrolling(false);
        }
        if (limitText != null) {
            limitText.setText("0/" + maxLength);
            limitText.setVisibility(showLimit ? View.VISIBLE : View.GONE);
            limitText.setTextColor(limitTextColor);
            limitText.setTextSize(limitTextSize);
        }
        // Setting the text last means the watcher added above and the counter text set just before
        // both see it, so the counter shows the initial length.
        if (initialText != null && initialText != "") {
            editText.setText(initialText);
        }
    }

    public VRCInputView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VRCInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The children are attached to this view, so the lookups by id in onFinishInflate find
        // them.
        LayoutInflater.from(context).inflate(R.layout.vrc_input_view, this, true);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InputView);

        backgroundRes = ta.getResourceId(4, R.drawable.common_edittext_bg);

        float scale = context.getResources().getDisplayMetrics().density;

        hint = ta.getString(2);
        hintColor = ta.getColor(1, ContextCompat.getColor(context, R.color.common_divider_gray_color));
        // getDimension returns pixels, and dividing by density stores the size in dp, so the
        // default 13 * scale comes back as 13.
        hintSize = ta.getDimension(3, 13 * scale) / scale;

        textSize = ta.getDimension(12, 13 * scale) / scale;
        textColor = ta.getColor(11, ContextCompat.getColor(context, R.color.common_gray_font_color));

        showLimit = (ta.getBoolean(6, false));
        maxLength = (ta.getInt(9, 100));
        limitTextColor = (ta.getColor(7, ContextCompat.getColor(context, R.color.common_divider_gray_color)));
        limitTextSize = (ta.getDimension(8, 13 * scale) / scale);
        hideLimitWhenFull = (ta.getBoolean(0, false));
        initialText = ta.getString(10);
        inputType = ta.getInt(5, 0);

        ta.recycle();
    }
}
