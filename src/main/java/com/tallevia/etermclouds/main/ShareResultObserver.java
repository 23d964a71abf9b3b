/*
 * Observer for a share request from JourneyDetailFragment that shows a success toast on each
 * result; progress and error handling come from ProgressRxHttpHandle.
 */
package com.tallevia.etermclouds.main;

import android.widget.Toast;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;

class ShareResultObserver extends BaseFragment.ProgressRxHttpHandle {
    final JourneyDetailFragment fragment;

    ShareResultObserver(JourneyDetailFragment journeyDetailFragment) {
        journeyDetailFragment.super();
        this.fragment = journeyDetailFragment;
    }

    @Override
    public void onNext(Object obj) {
        // The duration 0 equals Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.hostActivity, this.fragment.getString(R.string.journey_trip_detail_share_succes), 0).show();
    }
}
