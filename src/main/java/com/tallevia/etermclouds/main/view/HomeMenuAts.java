/*
 * ATS panel of the home menu: it inflates home_menu_ats into itself and binds three click
 * handlers, each reporting its own layout id through notifyItemClicked. It shows no order counts.
 */
package com.tallevia.etermclouds.main.view;

import android.content.Context;
import android.view.LayoutInflater;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.order.model.TYOrderUnRead;

import java.util.List;

/**
 * Ats主界面
 *
 */

public class HomeMenuAts extends BaseMenuLayout {
    public HomeMenuAts(Context context) {
        super(context);
        // Must run before ButterKnife.bind, which looks up the click targets among the views this
        // inflate attaches.
        LayoutInflater.from(context).inflate(R.layout.home_menu_ats, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.home_menu_ats_queue_layout)
    void clickCheckFailedTv() {
        notifyItemClicked(R.id.home_menu_ats_queue_layout);
    }

    @OnClick(R.id.home_menu_ats_rule_layout)
    void clickMyOrderTv() {
        notifyItemClicked(R.id.home_menu_ats_rule_layout);
    }

    @OnClick(R.id.home_menu_ats_layout)
    void clickTripTv() {
        notifyItemClicked(R.id.home_menu_ats_layout);
    }

    @Override
    public void refreshOrderCounts(List<TYOrderUnRead> orders) {

    }
}
