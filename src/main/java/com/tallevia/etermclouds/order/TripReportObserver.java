/*
 * Opens the journey detail page from a trip report created in OrderFragment. It posts event 20,
 * reads the reply as TYCreateTripReprotModel, and replaces main_content in the fragment's activity
 * with a JourneyDetailFragment built from the report's final HTML and trip id.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseActivity;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.main.JourneyDetailFragment;
import com.tallevia.etermclouds.order.model.TYCreateTripReprotModel;

import java.util.Objects;

import app.di.AndroidUtils;

class TripReportObserver extends BaseFragment.ProgressRxHttpHandle {

    final OrderFragment fragment;

    TripReportObserver(OrderFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        BaseOperationResponse result = (BaseOperationResponse) o;
        // The event is posted before any other step, so it is sent even when the null check below
        // throws.
        AndroidUtils.postEvent(20);
        BaseActivity activity = fragment.mainActivity;
        TYCreateTripReprotModel data = (TYCreateTripReprotModel) result.getData();
        // the order service must be present before the journey detail page is opened
        Objects.requireNonNull(fragment.orderService);
        activity.replaceFragment(JourneyDetailFragment.newInstance(data.getFinallyHtml(), data.getTripId()),
                R.id.main_content, false);
    }
}
