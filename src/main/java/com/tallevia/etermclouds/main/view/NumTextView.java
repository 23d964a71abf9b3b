/*
 * Compound view showing a menu name with a count badge. The constructors inflate the layout, bind
 * the three text views and read the name from XML attributes. setNum then shows the count, capping
 * it at 99 with an extra marker view.
 */
package com.tallevia.etermclouds.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.attrs.AttrIds;
import app.di.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallevia.etermclouds.R;

public class NumTextView extends LinearLayout {

    @BindView(R.id.menu_name_textview)
    TextView mMenuNameTV;
    @BindView(R.id.menu_num_textview)
    TextView mMenuNumTV;
    @BindView(R.id.menu_add_textview)
    TextView mMenuAddTV;

    public NumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.home_menu_textview, this, true);
        ButterKnife.bind(this);

        // Without attributes, the name keeps whatever text the layout gives it.
        if (attrs == null) {
            return;
        }
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.NUM_TEXT_VIEW);
        // Index 0 is the first attribute listed in AttrIds.NUM_TEXT_VIEW; an empty or absent value
        // leaves the name unchanged.
        String menuName = typedArray.getString(0);
        if (!StringUtils.isEmpty(menuName)) {
            mMenuNameTV.setText(menuName);
        }

        // The TypedArray must be recycled after use.
        typedArray.recycle();
    }

    /**
     * The badge shows num as given, capped at 99 with the add view: 0 hides both, 42 shows "42"
     * alone, 150 shows "99" plus the add view. INVISIBLE keeps the badge's space, so the layout
     * does not shift.
     */
    public void setNum(int num) {

        // 数量为0不显示
        if (num == 0) {
            mMenuAddTV.setVisibility(View.INVISIBLE);
            mMenuNumTV.setVisibility(View.INVISIBLE);
            return;
        }

        if (num > 99) {
            mMenuNumTV.setVisibility(View.VISIBLE);
            mMenuNumTV.setText(String.valueOf(99));
            mMenuAddTV.setVisibility(View.VISIBLE);
        } else {
            mMenuAddTV.setVisibility(View.INVISIBLE);
            mMenuNumTV.setVisibility(View.VISIBLE);
            mMenuNumTV.setText(String.valueOf(num));
        }
    }
}
