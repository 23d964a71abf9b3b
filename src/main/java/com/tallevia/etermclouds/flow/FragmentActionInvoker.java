/*
 * A Kotlin Function0 that holds a target fragment and a kind code set by the constructor that was
 * used. The codes are 0 for FlowAccountListFragment, 2 for AccountDetailFragment, 3 for
 * HomeFragment and 4 for SupplyFragment. The return value depends on the target.
 */
package com.tallevia.etermclouds.flow;

import com.tallevia.etermclouds.flow.fragment.AccountDetailFragment;
import com.tallevia.etermclouds.main.HomeFragment;
import com.tallevia.etermclouds.main.view.SupplyFragment;

import kotlin.jvm.functions.Function0;

// Runs one fragment action, chosen by $kind, on the stored target.
public final class FragmentActionInvoker implements Function0 {
    /**
     * The constructor sets this together with target, and both are final. The casts in invoke rely
     * on them always matching.
     */
    public final int $kind;
    public final Object target;

    public FragmentActionInvoker(FlowAccountListFragment flowAccountListFragment) {
        this.$kind = 0;
        this.target = flowAccountListFragment;
    }

    public FragmentActionInvoker(AccountDetailFragment accountDetailFragment) {
        this.$kind = 2;
        this.target = accountDetailFragment;
    }

    public FragmentActionInvoker(HomeFragment homeFragment) {
        this.$kind = 3;
        this.target = homeFragment;
    }

    public FragmentActionInvoker(SupplyFragment supplyFragment) {
        this.$kind = 4;
        this.target = supplyFragment;
    }

    @Override
    public final Object invoke() {
        // Returns TRUE for kinds 3 and 4 and null for 0 and 2. Any kind not listed, in practice
        // 4, falls to the SupplyFragment branch.
        switch (this.$kind) {
            case 0: {
                ((FlowAccountListFragment) this.target).refreshLayout.autoRefresh(200);
                return null;
            }
            case 2: {
                // refreshDetail is a static helper that takes the fragment, like the helpers in
                // the other branches.
                AccountDetailFragment.refreshDetail((AccountDetailFragment) this.target);
                return null;
            }
            case 3: {
                return HomeFragment.onCameraPermissionConfirm((HomeFragment) this.target);
            }
            default: {
                return SupplyFragment.launchCameraPermissionRequest((SupplyFragment) this.target);
            }
        }
    }
}
