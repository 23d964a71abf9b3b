package com.tallevia.etermclouds.main;

import callback.CompleteCallback;
import callback.DataCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Adapts the refresh panel callbacks: onData calls onRefresh and onComplete calls onLoadMore.
 */
public final class JourneyListCallback implements DataCallback, CompleteCallback {

    public final JourneyListFragment fragment;

    public JourneyListCallback(JourneyListFragment journeyListFragment, int i) {
        this.fragment = journeyListFragment;
    }

    @Override
    public void onData(RefreshLayout refreshEvent) {
        JourneyListFragment.onRefresh(this.fragment, refreshEvent);
    }

    @Override
    public void onComplete(RefreshLayout refreshEvent) {
        JourneyListFragment.onLoadMore(this.fragment, refreshEvent);
    }
}
