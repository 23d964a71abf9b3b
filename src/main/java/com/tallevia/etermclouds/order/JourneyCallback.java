/*
 * Receives the result of the journey request made by OrderDetailFragment.showJourneyDialog. It
 * unwraps the TYJourneyResponse from the BaseOperationResponse and passes it, with the fragment's
 * activity, to the shared OrderService for display.
 */
package com.tallevia.etermclouds.order;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.order.model.TYJourneyResponse;

class JourneyCallback extends BaseFragment.ProgressRxHttpHandle {

    final OrderDetailFragment context;

    JourneyCallback(OrderDetailFragment v) {
        // ProgressRxHttpHandle is an inner class of BaseFragment, so v.super() makes the fragment
        // its enclosing instance.
        v.super();
        this.context = v;
    }


    @Override
    public void onNext(Object tyRecoResult) {
        BaseOperationResponse baseOperationResponse = (BaseOperationResponse) tyRecoResult;
        TYJourneyResponse response = (TYJourneyResponse) baseOperationResponse.getData();
        context.journeyService.showJourney(context.activity, response,
                new AdminCallback(this));
    }

}
