/*
 * Passes the add-self binding response to BaseFragment's progress handler, then reloads the
 * fragment's account list with load type 0.
 */
package com.tallevia.etermclouds.flow;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class AddBindingSubscriber extends BaseFragment.ProgressRxHttpHandle {

    final FlowAccountListFragment fragment;

    AddBindingSubscriber(FlowAccountListFragment fragment){
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object obj) {
        super.onNext((BaseOperationResponse)obj);
        fragment.loadAccounts(0);
    }
}
