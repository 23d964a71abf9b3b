/*
 * Implements the two x3 interfaces by forwarding. a goes to FlowAccountListFragment.onRefresh and
 * d to onLoadMore, and both static helpers receive the fragment and the s3.h_2 argument.
 */
package com.tallevia.etermclouds.flow;

public final class FlowAccountListCallback implements x3.b_2, x3.a_2 {
    public final FlowAccountListFragment listFragment;

    public FlowAccountListCallback(FlowAccountListFragment flowAccountListFragment, int type) {
        this.listFragment = flowAccountListFragment;
    }

    @Override
    public void a(s3.h_2 refreshLayout) {
        FlowAccountListFragment.onRefresh(this.listFragment, refreshLayout);
    }

    @Override
    public void d(s3.h_2 refreshLayout) {
        FlowAccountListFragment.onLoadMore(this.listFragment, refreshLayout);
    }
}
