/*
 * Verification panel of the home menu: it inflates home_menu_checker, binds two badges and three
 * click handlers that forward their view ids to notifyItemClicked, and fills the badges from
 * per-state unread counts in refreshOrderCounts.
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
 * 验证主界面
 *
 */

public class HomeMenuCheck extends BaseMenuLayout {


    @BindView(R.id.home_menu_wait_opting_layout)
    NumTextView mWaitOptingTv;

    @BindView(R.id.home_menu_opting_layout)
    NumTextView mOptingTv;

    public HomeMenuCheck(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.home_menu_checker, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.home_menu_wait_opting_layout)
    void clickWaitOptingTv() {
        notifyItemClicked(R.id.home_menu_wait_opting_layout);
    }

    @OnClick(R.id.home_menu_all_order_layout)
    void clickAllOrderTv() {
        notifyItemClicked(R.id.home_menu_all_order_layout);
    }

    @OnClick(R.id.home_menu_opting_layout)
    void clickOptingTv() {
        notifyItemClicked(R.id.home_menu_opting_layout);
    }

    /**
     * 待出：2,7（计算到一个数上）
     * 出票中：4
     */
    @Override
    public void refreshOrderCounts(List<TYOrderUnRead> orders) {
        // Both badges are reset before the empty check, so a null or empty list leaves them at 0.
        mWaitOptingTv.setNum(0);
        mOptingTv.setNum(0);
        if (AndroidUtils.isNullOrEmpty(orders)) {
            return;
        }

        int waitOpting = 0; // 待出票
        TYOrderUnRead fui;
        for (int i = 0, size = orders.size(); i < size; i++) {
            fui = orders.get(i);
            // Example: entries 2:3, 7:1, 4:2, 4:6 show 4 waiting and 6 in progress, because states
            // 2 and 7 are summed while each state-4 match overwrites the badge, leaving the last
            // one; other states are ignored.
            if ("2".equals(fui.getOrdState()) || "7".equals(fui.getOrdState())) { // 待出票
                waitOpting = waitOpting + fui.getSize();
            } else if ("4".equals(fui.getOrdState())) { // 出票中
                mOptingTv.setNum(fui.getSize());
            }
        }
        mWaitOptingTv.setNum(waitOpting);
    }
}
