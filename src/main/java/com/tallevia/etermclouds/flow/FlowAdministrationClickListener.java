/*
 * One listener class serves three views of FlowAdministrationFragment. It dispatches on the kind
 * fixed at construction to a static helper that takes the fragment and the clicked view.
 */
package com.tallevia.etermclouds.flow;

import android.view.View;

public final class FlowAdministrationClickListener implements View.OnClickListener {
    public final int kind;
    public final FlowAdministrationFragment fragment;

    public FlowAdministrationClickListener(FlowAdministrationFragment flowAdministrationFragment, int n) {
        this.kind = n;
        this.fragment = flowAdministrationFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 dismisses the popup and 1 shows the recharge popup. Every other value submits the
        // recharge, not just 2.
        switch (this.kind) {
            case 0: {
                FlowAdministrationFragment.dismissPopup(this.fragment, view);
                return;
            }
            case 1: {
                FlowAdministrationFragment.showRechargePopup(this.fragment, view);
                return;
            }
            default: {
                FlowAdministrationFragment.submitRecharge(this.fragment, view);
                return;
            }
        }
    }
}
