package com.tallevia.etermclouds.order;

import android.widget.Toast;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.WFXApplication;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

/**
 * Handles the reply to an order operation on the detail page. A success shows a toast, and both
 * success and failure reload the order after a delay, using the fragment's current orderNo.
 */
class DetailOptionObserver extends BaseFragment.ProgressRxHttpHandle {

    final OrderDetailFragment fragment;

    DetailOptionObserver(OrderDetailFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable t) {
        // The base error handling runs first. The reload then refreshes the shown order even
        // though the operation failed.
        super.onError(t);
        fragment.reloadOrderDelayed(fragment.orderNo);
    }

    @Override
    public void onNext(Object o) {
        BaseOperationResponse response = (BaseOperationResponse) o;
        Toast.makeText(WFXApplication.getContext(),
                fragment.activity.getString(R.string.order_option_succeed), Toast.LENGTH_LONG).show();
        fragment.reloadOrderDelayed(fragment.orderNo);
    }
}
