/*
 * Inflates a drop-down bar layout into this RelativeLayout and owns a full-screen PopupWindow
 * whose content has a dimmed background. Clicking that background dismisses the popup, and
 * dismissing it lets DropPopDismissListener restore anchorText's colour and arrow. The
 * package-private fields are shared with those two listener classes. The constructor reads several
 * styled attributes but stores only the text colour, the down-arrow drawable and arrowStyle. The
 * popup is created in onFinishInflate, which the one-argument constructor calls itself.
 */
package com.tallevia.mrt.vrc.popup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.tallevia.etermclouds.R;

public class VRCDropPopView extends RelativeLayout {

    private LinearLayout dropDownLayout;
    private RelativeLayout contentLayout;

    PopupWindow popupWindow;
    int textColor,arrowDownRes,arrowStyle;
    TextView anchorText;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The popup is built here, after inflation from a layout or from the one-argument constructor.
        popupWindow = new PopupWindow();
        // Outside touches do not dismiss the popup. Because the content fills the screen, the
        // background click is the dismissal path shown here.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new DropPopDismissListener(this));
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.vrcdrop_pop_content_layout,null);
        // An alpha of 150 out of 255 leaves the background about 59% opaque.
        contentLayout.findViewById(R.id.background_layout).getBackground().setAlpha(150);
        contentLayout.findViewById(R.id.background_layout).setOnClickListener(new BackgroundClickListener(this));
        popupWindow.setContentView(contentLayout);
    }

    public VRCDropPopView(Context context) {
        // A view built in code is not inflated from XML, so the framework never calls
        // onFinishInflate. It is called here so that popupWindow exists.
        this(context, null);
        onFinishInflate();
    }

    public VRCDropPopView(Context context, AttributeSet attrs) {
        // -1 is passed on as defStyleAttr.
        this(context, attrs, -1);
    }

    public VRCDropPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With a null parent, the root's own layout params are dropped. addView supplies
        // MATCH_PARENT width and WRAP_CONTENT height instead.
        dropDownLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.drop_down_layout,null);
        setGravity(Gravity.CENTER);
        addView(dropDownLayout,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VRCDropPopView);
        // This value, and those of the other unassigned ta calls, is read and discarded. Only
        // indices 4, 3 and 2 are kept.
        ta.getDimension(8,context.getResources().getDisplayMetrics().density * 18);
        textColor = ta.getColor(4,getResources().getColor(R.color.common_gray_font_color));
        ta.getColor(1,getResources().getColor(R.color.common_gray_font_color));
        arrowDownRes = ta.getResourceId(3,R.mipmap.ic_trangle_gray_down);
        ta.getResourceId(0,R.mipmap.ic_trangle_blue_up);
        ta.getBoolean(6,false);
        ta.getResourceId(7,R.color.common_gray_font_color);
        // The default is 1. At that value DropPopDismissListener leaves the anchor's drawables
        // unchanged.
        arrowStyle = ta.getInt(2,1);
        ta.getInt(5,0);
        ta.recycle();

    }
}
