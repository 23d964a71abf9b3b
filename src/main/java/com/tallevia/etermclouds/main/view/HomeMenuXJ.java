/*
 * Menu panel that inflates its own layout and reports clicks on its three sections by passing each
 * section's layout id to notifyItemClicked.
 */
package com.tallevia.etermclouds.main.view;

import android.content.Context;
import android.view.LayoutInflater;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.order.model.TYOrderUnRead;

import java.util.List;

public class HomeMenuXJ extends BaseMenuLayout {

    public HomeMenuXJ(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.home_menu_xj, this, true);
        // Binding must follow inflation, because the click targets only exist as children once the
        // layout is attached to this view.
        ButterKnife.bind(this);
    }

    /**
     * Handler names do not match the ids they handle; callers of notifyItemClicked receive the id,
     * not the method name.
     */
    @OnClick(R.id.home_menu_xj_order_layout)
    void clickCheckFailedTv() {
        notifyItemClicked(R.id.home_menu_xj_order_layout);
    }

    @OnClick(R.id.home_menu_xj_white_layout)
    void clickMyOrderTv() {
        notifyItemClicked(R.id.home_menu_xj_white_layout);
    }

    @OnClick(R.id.home_menu_xj_layout)
    void clickTripTv() {
        notifyItemClicked(R.id.home_menu_xj_layout);
    }

    /**
     * This menu shows no counts, so the list is ignored.
     */
    @Override
    public void refreshOrderCounts(List<TYOrderUnRead> orderNumList) {
    }

}
