/*
 * A RelativeLayout that inflates a title row, arrow icon, divider and content area into itself,
 * styles them from XML attributes, and toggles the content when the title is tapped. init reads
 * the attributes in the constructor, before onFinishInflate looks up the child views by id and
 * applies those values. Each tap animates the content in or out over 300 ms and turns the arrow
 * through 180 degrees to match.
 */
package com.tallevia.mrt.vrc.expand;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.tallevia.etermclouds.R;

import anim.ViewAnimator;

public class VRCExpandView extends RelativeLayout {
    private int iconResId;
    private boolean showDivider;
    private int dividerColor;
    private float dividerHeight;
    private ImageView arrowIcon;
    private RelativeLayout contentLayout;
    public VRCExpandView(Context context) {
        super(context);
        init(context,null);
    }

    private void init(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        // Attached to this view right away, so the ids looked up in onFinishInflate resolve among
        // these children.
        LayoutInflater.from(context).inflate(R.layout.vrc_expand_content_view_layout, this, true);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.vrcExpandView);
            // -1 means no icon was set, which leaves the layout's own arrow image in place.
            iconResId = a.getResourceId(3, -1);
            showDivider = a.getBoolean(2, true);
            dividerColor = a.getColor(0, Color.GRAY);
            // Stored in dp: a 6 px dimension at density 2 becomes 3, and the default is 3 dp.
            // onFinishInflate multiplies it back by the density.
            dividerHeight = a.getDimension(1, 3 * density) / density;
            a.recycle();
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View titleLayout = findViewById(R.id.title_layout);
        RelativeLayout titleLeftLayout = (RelativeLayout) findViewById(R.id.title_left_layout);
        TextView titleText = (TextView) findViewById(R.id.title_text);
        arrowIcon = (ImageView) findViewById(R.id.right_icon);
        View dividerLine= findViewById(R.id.divider_line);
         contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        if (iconResId != -1) {
            arrowIcon.setImageResource(iconResId);
        }
        if(showDivider){
            dividerLine.setVisibility(VISIBLE);
            // Copies the divider's current width and height into LinearLayout params before
            // changing the height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dividerLine.getLayoutParams());
            if (dividerHeight != 0) {
                layoutParams.height = (int) (dividerHeight * getResources().getDisplayMetrics().density);
            }
            dividerLine.setLayoutParams(layoutParams);
        }else{
            dividerLine.setVisibility(GONE);
        }
        dividerLine.setBackgroundColor(dividerColor);

        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current visibility decides the direction, so taps alternate: visible content
                // closes and the arrow turns back from 180 to 0.
                if (contentLayout.getVisibility() == VISIBLE) {
                    ViewAnimator.animateVisibility(contentLayout, false,300L);
                    ViewAnimator.rotate(180, 0, 300,arrowIcon);
                } else {

                    ViewAnimator.animateVisibility(contentLayout, true,300L);
                    ViewAnimator.rotate(0, 180, 300,arrowIcon);

                }
            }
        });
    }

    public VRCExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VRCExpandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
}
