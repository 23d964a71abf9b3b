/*
 * Booking panel of the home menu: it inflates home_menu_order, binds two badges and six click
 * handlers that forward view ids to notifyItemClicked, and fills the badges from per-state unread
 * counts.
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
 * 订座主界面
 *
 */

public class HomeMenuOrder extends BaseMenuLayout {
    @BindView(R.id.home_menu_checking_layout)
    NumTextView mCheckingTv;

    @BindView(R.id.home_menu_ordering_layout)
    NumTextView mOrderingTv;

    public HomeMenuOrder(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.home_menu_order, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Bound to a literal numeric id rather than an R.id constant; the id it passes on is always
     * R.id.home_menu_ordering_layout.
     */
    @OnClick(2131296817)
    void clickAllOrderTv() {
        notifyItemClicked(R.id.home_menu_ordering_layout);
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

    /**
     * Also bound by a literal id; it passes on R.id.home_menu_trip_tv.
     */
    @OnClick(2131296819)
    void clickTripTv() {
        notifyItemClicked(R.id.home_menu_trip_tv);
    }

    /**
     * 状态1显示在 mOrderingTv；
     * 状态2,3,4,7合计显示在 mCheckingTv
     */
    @Override
    public void refreshOrderCounts(List<TYOrderUnRead> orders) {
        // Both badges are reset first, so a null or empty list leaves them at 0.
        mCheckingTv.setNum(0);
        mOrderingTv.setNum(0);
        if (AndroidUtils.isNullOrEmpty(orders)) {
            return;
        }
        int count = 0;
        TYOrderUnRead fui;
        for (int i = 0, size = orders.size(); i < size; i++) {
            fui = orders.get(i);
            // Example: entries 1:5, 2:3, 4:2, 7:1, 5:9 show 5 in mOrderingTv and 6 in mCheckingTv;
            // state 5 is ignored, and with several state-1 entries the last one's size is shown.
            if ("1".equals(fui.getOrdState())) {
                mOrderingTv.setNum(fui.getSize());
            } else if ("2".equals(fui.getOrdState()) || "3".equals(fui.getOrdState())
                    || "4".equals(fui.getOrdState()) || "7".equals(fui.getOrdState())) {
                count += fui.getSize();
            }
        }
        mCheckingTv.setNum(count);
    }
}
