package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

import java.util.List;

import app.idcard.CommonUtils;

/**
 * Handles a remind request from OrderFragment. The returned list goes into the second list
 * argument of showSelectionPopup, then a reminder toast is shown and the list is reset and
 * reloaded.
 */
class RemindObserver extends BaseFragment.ProgressRxHttpHandle {

    final OrderFragment fragment;

    RemindObserver(OrderFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        BaseOperationResponse response = (BaseOperationResponse) o;
        super.onNext(response);
        final List orders = (List) response.getData();
        // The popup, the toast and the reload run in this order on every successful reply.
        OrderFragment.showSelectionPopup(fragment, null, orders);
        CommonUtils.showToast(fragment.mainActivity,
                fragment.getString(R.string.order_remind_toast_hint_srcuss));
        fragment.resetAndReload();
    }
}
