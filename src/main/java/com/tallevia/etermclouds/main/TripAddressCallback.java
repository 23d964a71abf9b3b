/*
 * Receives the trip-address reply, casts its data to a String and passes it to shareOrSaveTrip.
 * That method either shares the URL to WeChat or requests storage permission to save, depending on
 * the fragment's shareTarget.
 */
package com.tallevia.etermclouds.main;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class TripAddressCallback extends BaseFragment.ProgressRxHttpHandle {
    final JourneyDetailFragment fragment;

    TripAddressCallback(JourneyDetailFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        String shareUrl = (String) ((BaseOperationResponse) o).getData();
        JourneyDetailFragment.shareOrSaveTrip(fragment, shareUrl);
    }
}
