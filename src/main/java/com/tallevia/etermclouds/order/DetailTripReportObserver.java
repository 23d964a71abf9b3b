/*
 * Opens the journey detail page from a created trip report. The reply data is cast to
 * TYCreateTripReprotModel. Its final HTML and trip id build a JourneyDetailFragment, which
 * replaces the main_content container in the fragment's activity.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseActivity;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.main.JourneyDetailFragment;
import com.tallevia.etermclouds.order.model.TYCreateTripReprotModel;

import java.util.Objects;

class DetailTripReportObserver extends BaseFragment.ProgressRxHttpHandle {

    final OrderDetailFragment fragment;

    DetailTripReportObserver(OrderDetailFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        BaseOperationResponse result = (BaseOperationResponse) o;
        BaseActivity activity = fragment.activity;
        TYCreateTripReprotModel data = (TYCreateTripReprotModel) result.getData();
        // the journey service must be present before the journey detail page is opened
        Objects.requireNonNull(fragment.journeyService);
        // If journeyService is null, the check above throws NullPointerException before this call,
        // so the current page stays in place.
        activity.replaceFragment(JourneyDetailFragment.newInstance(data.getFinallyHtml(), data.getTripId()),
                R.id.main_content, false);
    }
}
