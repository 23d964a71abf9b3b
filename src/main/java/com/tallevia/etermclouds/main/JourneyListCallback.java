package com.tallevia.etermclouds.main;

import callback.CompleteCallback;
import callback.DataCallback;
import app.ui.panel.RefreshEvent;

/**
 * Adapts the refresh panel callbacks: onData calls reloadList and onComplete calls loadMoreList.
 */
public final class JourneyListCallback implements DataCallback, CompleteCallback {

    public final JourneyListFragment fragment;

    public JourneyListCallback(JourneyListFragment journeyListFragment, int i) {
        this.fragment = journeyListFragment;
    }

    @Override
    public void onData(RefreshEvent refreshEvent) {
        JourneyListFragment.reloadList(this.fragment, refreshEvent);
    }

    @Override
    public void onComplete(RefreshEvent refreshEvent) {
        JourneyListFragment.loadMoreList(this.fragment, refreshEvent);
    }
}
