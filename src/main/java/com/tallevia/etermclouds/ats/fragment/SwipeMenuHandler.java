/*
 * Forwards three kinds of callbacks to static methods on one RulesListFragment, passing the
 * fragment first: pull-to-refresh from the refresh layout, swipe-menu creation, and swipe-menu
 * item clicks. A single instance can be registered for all three roles.
 */
package com.tallevia.etermclouds.ats.fragment;

import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenu;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuBridge;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuCreator;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 侧滑菜单统一处理者
 * <p>
 * 实现 OnRefreshListener / SwipeMenuCreator / SwipeMenuItemClickListener，全部委托给 RulesListFragment。
 */
public final class SwipeMenuHandler implements OnRefreshListener, SwipeMenuCreator, SwipeMenuItemClickListener {

    public final RulesListFragment handler;

    public SwipeMenuHandler(RulesListFragment h, int type) {
        this.handler = h;
    }

    @Override
    public final void onRefresh(RefreshLayout r) {
        // The RefreshLayout is passed through so the fragment can end the refresh itself.
        RulesListFragment.onRefreshRules(handler, r);
    }

    @Override
    public final void onCreateMenu(SwipeMenu l, SwipeMenu l2, int n) {
        // Both menu arguments and the int from the swipe widget are forwarded unchanged.
        RulesListFragment.createSwipeMenu(handler, l, l2, n);
    }

    @Override
    public final void onItemClick(SwipeMenuBridge s) {
        RulesListFragment.onSwipeMenuClick(handler, s);
    }
}
