/*
 * Ticketing panel of the home menu that combines order counts and navigation. After inflating
 * home_menu_bosh and binding, each of its nine click handlers forwards its view id to
 * notifyItemClicked, and refreshOrderCounts turns a list of per-state unread counts into the four
 * NumTextView badges. The badge fields are filled by the binding, so refreshOrderCounts must not
 * run before the constructor's bind.
 */
package com.tallevia.etermclouds.main.view;

import android.content.Context;
import android.view.LayoutInflater;

import app.di.AndroidUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.order.model.TYOrderUnRead;

import java.util.List;

/**
 * 出票主界面
 *
 */

public class HomeMenuBoth extends BaseMenuLayout {

    /**
     * The four badge fields are assigned by ButterKnife.bind and set to null again by the
     * binding's unbind.
     */
    @BindView(R.id.home_menu_wait_opting_layout)
    transient NumTextView mWaitOptingTv;

    @BindView(R.id.home_menu_opting_layout)
    transient NumTextView mOptingTv;

    @BindView(R.id.home_menu_not_chcek_layout)
    transient NumTextView mNotCheckTv;

    @BindView(R.id.home_menu_checking_layout)
    transient NumTextView mCheckingTv;

    public HomeMenuBoth(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.home_menu_bosh, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.home_menu_all_order_layout)
    void clickAllOrderTv() {
        notifyItemClicked(R.id.home_menu_all_order_layout);
    }

    @OnClick(R.id.home_menu_checked_layout)
    void clickCheckedTv() {
        notifyItemClicked(R.id.home_menu_checked_layout);
    }

    @OnClick(R.id.home_menu_checkout_failed_layout)
    void clickCheckFailedTv() {
        notifyItemClicked(R.id.home_menu_checkout_failed_layout);
    }

    @OnClick(R.id.home_menu_my_order_tv)
    void clickMyOrderTv() {
        notifyItemClicked(R.id.home_menu_my_order_tv);
    }

    @OnClick(R.id.home_menu_checking_layout)
    void clickCheckingTv() {
        notifyItemClicked(R.id.home_menu_checking_layout);
    }

    @OnClick(R.id.home_menu_not_chcek_layout)
    void clickNotCheckTv() {
        notifyItemClicked(R.id.home_menu_not_chcek_layout);
    }

    @OnClick(R.id.home_menu_opting_layout)
    void clickOptingTv() {
        notifyItemClicked(R.id.home_menu_opting_layout);
    }

    @OnClick(R.id.home_menu_trip_tv)
    void clickTripTv() {
        notifyItemClicked(R.id.home_menu_trip_tv);
    }

    @OnClick(R.id.home_menu_wait_opting_layout)
    void clickWaitOptingTv() {
        notifyItemClicked(R.id.home_menu_wait_opting_layout);
    }

    /**
     * 按订单状态统计：
     * 2,7 计入 mWaitOptingTv；
     * 4 显示在 mOptingTv，1 显示在 mNotCheckTv；
     * 2,3,4,7 合计显示在 mCheckingTv
     */
    @Override
    public void refreshOrderCounts(List<TYOrderUnRead> orders) {
        // Every badge is reset first, so a null or empty list clears old counts instead of leaving
        // them shown.
        mWaitOptingTv.setNum(0);
        mOptingTv.setNum(0);
        mNotCheckTv.setNum(0);
        mCheckingTv.setNum(0);
        if (!AndroidUtils.isNullOrEmpty(orders)) {
            int waitOpting = 0; // 待出票
            int opting = 0; // 出票中
            int notCheck = 0;
            int checking = 0;
            TYOrderUnRead fui;
            for (int i = 0, size = orders.size(); i < size; i++) {
                fui = orders.get(i);
                // States 2 and 7 add to both waitOpting and checking, so one entry counts in two
                // badges. Example: entries 2:3, 7:1, 4:2, 1:5, 3:4 give wait 4, opting 2, not
                // checked 5 and checking 3+1+2+4 = 10.
                if ("2".equals(fui.getOrdState()) || "7".equals(fui.getOrdState())) { // 待出票
                    waitOpting += fui.getSize();
                    checking += fui.getSize();
                } else {
                    if ("4".equals(fui.getOrdState())) { // 出票中
                        // Written straight to the badge on each match, so with duplicate state-4
                        // entries the last one's size is shown, while checking still adds every
                        // one of them.
                        mOptingTv.setNum(fui.getSize());
                        opting = fui.getSize();
                        checking += opting;
                    } else {
                        if ("1".equals(fui.getOrdState())) {
                            // Likewise the last state-1 entry wins for mNotCheckTv; state 1 never
                            // adds to checking, and states other than 1, 2, 3, 4 and 7 are
                            // ignored.
                            notCheck = fui.getSize();
                            mNotCheckTv.setNum(notCheck);
                        } else {
                            if ("3".equals(fui.getOrdState())) {
                                checking += fui.getSize();
                            }
                        }
                    }
                }
            }
            mWaitOptingTv.setNum(waitOpting);
            mCheckingTv.setNum(checking);
        }
    }
}
