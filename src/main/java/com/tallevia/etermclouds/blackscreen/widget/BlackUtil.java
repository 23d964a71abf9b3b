/*
 * Helpers for lists of TYBindedTwtReprotModel and their pop-up: find the entry marked in use, test
 * whether every entry is still under audit, style a remaining-flow label by thresholds, and build
 * a full-width pop-up window.
 */
package com.tallevia.etermclouds.blackscreen.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.di.AndroidUtils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;

import java.util.Iterator;
import java.util.List;

import androidx.core.content.ContextCompat;

public class BlackUtil {
    public BlackUtil() {
    }

    /**
     * Returns the first entry whose isUsing is "1"; a null or empty list, or a list with no such
     * entry, gives null.
     */
    public static TYBindedTwtReprotModel getUseTwt(List<TYBindedTwtReprotModel> datas) {
        if (AndroidUtils.isNullOrEmpty(datas)) {
            return null;
        } else {
            Iterator iterator = datas.iterator();

            TYBindedTwtReprotModel bean;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                bean = (TYBindedTwtReprotModel)iterator.next();
            } while(!"1".equals(bean.isUsing()));

            return bean;
        }
    }

    /**
     * True only for a non-empty list where every status is "0"; the loop returns false at the
     * first other status, and a null or empty list also gives false.
     */
    public static boolean isAllAuditing(List<TYBindedTwtReprotModel> datas) {
        if (AndroidUtils.isNullOrEmpty(datas)) {
            return false;
        } else {
            Iterator iterator = datas.iterator();

            TYBindedTwtReprotModel bean;
            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                bean = (TYBindedTwtReprotModel)iterator.next();
            } while("0".equals(bean.getStatus()));

            return false;
        }
    }

    /**
     * SurplusFlow must be an integer string, or parseLong throws. Tracing: 20000 shows the
     * adequate text in green; 5000 keeps the number, white when isUsing and black otherwise; 2000
     * keeps the number in red; 1, 0 or a negative value shows the depleted text in red.
     */
    public void SetFlowColor(TextView popuOperatarFlowTextview, String SurplusFlow, Context context, boolean isUsing) {
        Long flow = Long.parseLong(SurplusFlow);
        popuOperatarFlowTextview.setText(context.getString(R.string.home_remaining_traffic) + SurplusFlow);
        if (flow > 13000) {
            popuOperatarFlowTextview.setTextColor(ContextCompat.getColor(context, R.color.blackscreen_green));
            popuOperatarFlowTextview.setText(context.getString(R.string.black_operatar_flow_adequate));
        } else if (flow > 3000) {
            popuOperatarFlowTextview.setTextColor(ContextCompat.getColor(context, isUsing ? R.color.common_white : R.color.blackscreen_black));
        } else if (flow > 1) {
            popuOperatarFlowTextview.setTextColor(ContextCompat.getColor(context, R.color.blackscreen_red));
        } else {
            popuOperatarFlowTextview.setText(context.getString(R.string.black_operatar_flow_deplete));
            popuOperatarFlowTextview.setTextColor(ContextCompat.getColor(context, R.color.blackscreen_red));
        }

    }

    public PopupWindow createPopupWindow(View popview) {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; with clipping disabled, the
        // window may extend past the screen edges.
        PopupWindow popupWindow = new PopupWindow(-1, -2);
        popupWindow.setContentView(popview);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setClippingEnabled(false);
        return popupWindow;
    }
}
