/*
 * A text view that swaps a compound drawable between two states on each click. The
 * styled-attribute constructor reads a normal and a checked drawable plus a side code, then calls
 * onClick once so the starting drawable is shown. Later clicks go through the same onClick, which
 * the constructors register as the view's own click listener. The toggled flag is the only state
 * changed after construction, and the drawable fields are filled only when attributes are
 * supplied.
 */
package com.tallevia.mrt.vrc.imagetext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.tallevia.etermclouds.R;

public class VRCImageTextView
    extends AppCompatTextView implements View.OnClickListener {

    private boolean   toggled;
    private Drawable  normalDrawable;
    private Drawable  checkedDrawable;
    private int       drawablePosition;

    public VRCImageTextView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The flag flips even when an early return below fires, so a missing drawable for one
        // state leaves the previous drawable on screen while the state still alternates.
        toggled = !toggled;
        // Returning here also skips setGravity, so the gravity stays as it was when nothing is
        // drawn.
        if (toggled && checkedDrawable == null) {
            return;
        }
        if (!toggled && normalDrawable == null) {
            return;
        }
        setGravity(Gravity.CENTER);
        Drawable drawable = toggled ? checkedDrawable : normalDrawable;
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to its minimum
        // size; otherwise the bounds would be left at zero and nothing would draw.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // 1 = left, 2 = right, 3 = top, anything else = bottom
        switch (drawablePosition) {
            case 1:
                setCompoundDrawables(drawable, null, null, null);
                break;
            case 3:
                setCompoundDrawables(null, drawable, null, null);
                break;
            case 2:
                setCompoundDrawables(null, null, drawable, null);
                break;
            case 4:
                setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                setCompoundDrawables(null, null, null, drawable);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public VRCImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }


    /**
     * Reads the styled attributes; the two-argument constructor delegates here with the default
     * text view style, the one-argument constructor leaves all state at the Java defaults.
     */
    public VRCImageTextView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);

        float scale = context.getResources().getDisplayMetrics().density;
        if (null != attrs) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs,
                    R.styleable.ImageText);
            // Stores the inverse of the starting state; onClick below flips it and applies the drawable.
            toggled = !ta.getBoolean(1, false);
            ta.getString(7);
            ta.getColor(3, getResources()
                    .getColor(android.R.color.black));
            ta.getColor(5, getResources()
                    .getColor(android.R.color.black));

            normalDrawable = ta.getDrawable(2);
            checkedDrawable = ta.getDrawable(4);
            // Side code for the switch in onClick; it is 0 when absent, which falls to the bottom
            // case.
            drawablePosition = ta.getInt(0, 0);
            ta.getDimension(6, 13 * scale);
            ta.recycle();
            onClick(this);
        }
    }
}
