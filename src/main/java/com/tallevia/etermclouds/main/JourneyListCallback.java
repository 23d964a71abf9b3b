/*
 * Acts as both the refresh listener and the load-more listener for one refresh layout. It passes
 * the fragment and the layout that raised each event to the static handlers of
 * JourneyListFragment.
 */
package com.tallevia.etermclouds.main;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Adapts the refresh layout's callbacks to JourneyListFragment's onRefresh and onLoadMore.
 */
public final class JourneyListCallback implements OnRefreshListener, OnLoadMoreListener {

    public final JourneyListFragment fragment;

    /**
     * The int argument is ignored; one instance handles both kinds of event.
     */
    public JourneyListCallback(JourneyListFragment journeyListFragment, int i) {
        this.fragment = journeyListFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshEvent) {
        JourneyListFragment.onRefresh(this.fragment, refreshEvent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshEvent) {
        JourneyListFragment.onLoadMore(this.fragment, refreshEvent);
    }
}
