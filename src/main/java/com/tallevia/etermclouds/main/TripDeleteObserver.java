/*
 * Observer for a trip deletion from JourneyListFragment. On success it drops the deleted trip from
 * the fragment's tripList and passes the list back to the adapter.
 */
package com.tallevia.etermclouds.main;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class TripDeleteObserver extends BaseFragment.ProgressRxHttpHandle {
    final String tripId;
    final JourneyListFragment fragment;

    TripDeleteObserver(JourneyListFragment journeyListFragment, String str) {
        // The inner ProgressRxHttpHandle needs its enclosing fragment, hence the qualified super
        // call.
        journeyListFragment.super();
        this.fragment = journeyListFragment;
        this.tripId = str;
    }

    @Override
    public void onNext(Object obj) {
        BaseOperationResponse baseOperationResponse = (BaseOperationResponse) obj;
        for (int i = 0; i < this.fragment.tripList.size(); i++) {
            if (this.fragment.tripList.get(i).getTripId().equals(this.tripId)) {
                this.fragment.tripList.remove(i);
            }
        }
        this.fragment.adapter.setJourneys(this.fragment.tripList);
    }
}
