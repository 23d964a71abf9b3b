/*
 * Observer for a trip detail request from JourneyListFragment. When the response data is a
 * non-empty string, it opens JourneyDetailFragment in main_content with that string and the trip
 * id of the model given at construction.
 */
package com.tallevia.etermclouds.main;

import android.text.TextUtils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.main.model.TYTripListReprotModel;

class TripDetailObserver extends BaseFragment.ProgressRxHttpHandle {
    final TYTripListReprotModel model;
    final JourneyListFragment fragment;

    TripDetailObserver(JourneyListFragment journeyListFragment, TYTripListReprotModel tYTripListReprotModel) {
        journeyListFragment.super();
        this.fragment = journeyListFragment;
        this.model = tYTripListReprotModel;
    }

    @Override
    public void onNext(Object obj) {
        BaseOperationResponse response = (BaseOperationResponse) obj;
        // Null or empty data leaves the list screen as it is, with no message.
        if (!TextUtils.isEmpty((CharSequence) response.getData())) {
            this.fragment.activity.replaceFragment(JourneyDetailFragment.newInstance((String) response.getData(), this.model.getTripId()), R.id.main_content, false);
        }
    }
}
