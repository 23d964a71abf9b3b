/*
 * Implements the two x3 interfaces by forwarding to FlowAdministrationFragment's static helpers. a
 * goes to refreshData and d to getMoreData, each with the fragment and the s3.h_2 argument.
 */
package com.tallevia.etermclouds.flow;

public final class FlowAdministrationCallback implements x3.b_2, x3.a_2 {
    public final FlowAdministrationFragment fragment;

    public FlowAdministrationCallback(FlowAdministrationFragment flowAdministrationFragment, int type) {
        this.fragment = flowAdministrationFragment;
    }

    @Override
    public void a(s3.h_2 refreshLayout) {
        FlowAdministrationFragment.refreshData(this.fragment, refreshLayout);
    }

    @Override
    public void d(s3.h_2 refreshLayout) {
        FlowAdministrationFragment.getMoreData(this.fragment, refreshLayout);
    }
}
