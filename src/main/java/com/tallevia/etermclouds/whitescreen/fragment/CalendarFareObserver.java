/*
 * Receives the calendar fare reply for CalendarDateFragment and hands its data, when present, to
 * fillFareCalendar; the superclass calls keep the base progress handling.
 */
package com.tallevia.etermclouds.whitescreen.fragment;

import com.tallevia.etermclouds.chunqiu.bean.FlightPriceCalendarRespone;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class CalendarFareObserver extends BaseFragment.ProgressRxHttpHandle<BaseOperationResponse<FlightPriceCalendarRespone>> {
    final CalendarDateFragment fragment;

    CalendarFareObserver(CalendarDateFragment calendarDateFragment) {
        // ProgressRxHttpHandle is an inner class of BaseFragment, so its constructor needs the
        // enclosing fragment, which this qualified super call supplies.
        calendarDateFragment.super();
        this.fragment = calendarDateFragment;
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onNext(BaseOperationResponse<FlightPriceCalendarRespone> baseOperationResponse) {
        super.onNext(baseOperationResponse);
        if (baseOperationResponse != null && baseOperationResponse.getData() != null) {
            CalendarDateFragment.fillFareCalendar(this.fragment, baseOperationResponse.getData());
        }
    }
}
