/*
 * Receives the staff-detail response that AccountDetailClickListener requests. It is an
 * inner-class subscriber of the list fragment's ProgressRxHttpHandle, bound through
 * flowAccountListFragment.super(). It passes each result's AccountDetailVO to openUpdateFragment.
 */
package com.tallevia.etermclouds.flow;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.flow.model.AccountDetailVO;

class AccountDetailSubscriber extends BaseFragment.ProgressRxHttpHandle {
    final FlowAccountListFragment fragment;

    AccountDetailSubscriber(FlowAccountListFragment flowAccountListFragment) {
        flowAccountListFragment.super();
        this.fragment = flowAccountListFragment;
    }

    @Override
    public void onNext(Object object) {
        BaseOperationResponse baseOperationResponse = (BaseOperationResponse) object;
        // The base handler processes the response first. Only then is the payload cast and passed
        // on.
        super.onNext(baseOperationResponse);
        // The cast expects getData to hold an AccountDetailVO. Any other type throws
        // ClassCastException here.
        AccountDetailVO accountDetailVO = (AccountDetailVO) baseOperationResponse.getData();
        this.fragment.openUpdateFragment(accountDetailVO);
    }
}
