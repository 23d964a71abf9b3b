/*
 * Full-screen calendar for choosing the departure date (type 1) or the return date (type 2) of a
 * flight search. setupView reads the arguments from newInstance, scrolls to the date being edited
 * and limits the selectable range. It then queries lowest fares for the route.
 * CalendarFareObserver receives the reply and calls fillFareCalendar, which shows one fare per day
 * as calendar tips. A picked date goes through the DateSelectListener callback into
 * TicketQueryFragment, and a back press then leaves this screen.
 */
package com.tallevia.etermclouds.whitescreen.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.chunqiu.bean.FlightPriceCalendarRequest;
import com.tallevia.etermclouds.chunqiu.bean.FlightPriceCalendarRespone;
import com.tallevia.etermclouds.chunqiu.bean.FlightRequst;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.Api;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.mrt.vrc.calendarview.VRCCalendarView;

import calendar.CalendarSelectListener;
import app.di.AndroidUtils;
import app.di.CommonUtils;
import app.di.StringUtils;
import app.idcard.AesEcbUtils;
import schedulers.SchedulerProvider;
import app.util.DateUtils;
import app.util.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class CalendarDateFragment extends BaseFragment implements CalendarSelectListener {

    private VRCCalendarView calendarView;

    private Callback callback;

    /**
     * Expands the reply's start and end dates into one yyyy-MM-dd string per day, then pairs the
     * i-th lower fare with the i-th day.
     */
    static void fillFareCalendar(CalendarDateFragment calendarDateFragment, FlightPriceCalendarRespone flightPriceCalendarRespone) {
        Objects.requireNonNull(calendarDateFragment);
        HashMap<String, String> fareMap = new HashMap<>();
        String startTime = flightPriceCalendarRespone.getStartDate();
        String endTime = flightPriceCalendarRespone.getEndDate();
        ArrayList arrayList = new ArrayList();
        if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date startDate = dateFormat.parse(startTime);
                Intrinsics.checkNotNullExpressionValue(startDate, "dateFormat.parse(startTime)");
                Date endDate = dateFormat.parse(endTime);
                Intrinsics.checkNotNullExpressionValue(endDate, "dateFormat.parse(endTime)");
                Calendar startCal = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(startCal, "getInstance()");
                startCal.setTime(startDate);
                Calendar endCal = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(endCal, "getInstance()");
                endCal.setTime(endDate);
                // Calendar field 5 is DAY_OF_MONTH; moving the end one day forward makes the loop
                // include the end date.
                endCal.add(5, +1);
                // Start day D and end day D+2 give the strings for D, D+1 and D+2. Field 6 is
                // DAY_OF_YEAR, so each pass also advances one day, across month and year ends.
                while (startCal.before(endCal)) {
                    arrayList.add(dateFormat.format(startCal.getTime()));
                    startCal.add(6, +1);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!AndroidUtils.isNullOrEmpty(arrayList) && !AndroidUtils.isNullOrEmpty(flightPriceCalendarRespone.getLowerFare())) {
            int count = 0;
            while (count < flightPriceCalendarRespone.getLowerFare().size()) {
                String fare = flightPriceCalendarRespone.getLowerFare().get(count);
                String time = null;
                // When there are more fares than dates, time stays null for the extra fares and
                // they are dropped.
                if (arrayList.size() > count) {
                    time = (String) arrayList.get(count);
                }
                // An empty fare or date skips only that day; the later fares keep their own
                // positions.
                if (!(StringUtils.isEmpty(fare) || StringUtils.isEmpty(time))) {
                    fareMap.put(time, fare);
                }
                count++;
            }
            // setDateTips runs only when there is at least one date and one fare.
            calendarDateFragment.calendarView.setDateTips(fareMap);
        }
    }

    /**
     * type 1 edits the departure date and type 2 the return date. The dates are strings read with
     * DateUtils.parseDate, and flightRequest supplies the route for the fare query.
     */
    public static CalendarDateFragment newInstance(int type, String goDate, String backDate, FlightRequst flightRequest) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putString("GO_DATE", goDate);
        bundle.putString("BACK_DATE", backDate);
        bundle.putSerializable("FLIGHT_REQUEST", flightRequest);
        CalendarDateFragment calendarDateFragment = new CalendarDateFragment();
        calendarDateFragment.setArguments(bundle);
        return calendarDateFragment;
    }

    public void setCallback(Callback callback2) {
        callback = callback2;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.ticket_date_fragment;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void setupView() {
        super.setupView();
        mTitleBar.setTitle(R.string.white_ticket_select_date);
        calendarView = (VRCCalendarView) findView(R.id.range_dateview);
        calendarView.setVisibility(View.VISIBLE);
        calendarView.setCalendarData(this);
        Calendar calendar = Calendar.getInstance();
        Bundle bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt("TYPE");
            String goDate = bundle.getString("GO_DATE");
            String backDate = bundle.getString("BACK_DATE");
            FlightRequst request = (FlightRequst) bundle.getSerializable("FLIGHT_REQUEST");
            // An empty date leaves the calendar at its default position, and a date that fails to
            // parse is only logged.
            try {
                if (type == 1 && !StringUtils.isEmpty(goDate)) {
                    calendar.setTime(DateUtils.parseDate(goDate));
                    calendarView.scrollToDate(calendar);
                } else if (type == 2 && !StringUtils.isEmpty(backDate)) {
                    calendar.setTime(DateUtils.parseDate(backDate));
                    calendarView.scrollToDate(calendar);
                }
            } catch (ParseException e2) {
                Logger.errorWithCaller(e2.getMessage());
            }
            Calendar calendar2 = Calendar.getInstance();
            // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from 0, so one is
            // added before setStartDate and setEndDate.
            int year = calendar2.get(1);
            int month = calendar2.get(2) + 1;
            int date = calendar2.get(5);
            calendarView.setStartDate(year, month, date);
            // The selectable range runs from today to the same day one year later.
            calendarView.setEndDate(year + 1, month, date);
            try {
                if (type == 1 && !StringUtils.isEmpty(backDate)) {
                    // 选去程且已有返程日期时，保持默认的起始日期
                } else if (type == 2 && !StringUtils.isEmpty(goDate)) {
                    calendar2.setTime(DateUtils.parseDate(goDate));
                    calendarView.setStartDate(calendar2.get(1), calendar2.get(2) + 1, calendar2.get(5));
                }
            } catch (ParseException e3) {
                Logger.errorWithCaller(e3.getMessage());
            }
            if (request != null) {
                FlightPriceCalendarRequest mFlightPriceCalendarRequest = CommonUtils.newRequest(FlightPriceCalendarRequest.class);
                // For the return date the stations are swapped, so the fares shown are for the
                // return leg.
                mFlightPriceCalendarRequest.setTakeoffStn(1 == type ? request.getTakeoffStn() : request.getArriveStn());
                mFlightPriceCalendarRequest.setArriveStn(1 == type ? request.getArriveStn() : request.getTakeoffStn());
                Api api = ApiService.api();
                // The fare reply is observed on the main thread by CalendarFareObserver, which
                // passes its data to fillFareCalendar.
                api.queryCalendarFare(AesEcbUtils.objectToMap(mFlightPriceCalendarRequest)).compose(RxHttpUtils.handleResult()).observeOn(SchedulerProvider.mainThread()).subscribe(new CalendarFareObserver(this));
            }
        }
        // This runs whether or not arguments were given.
        calendarView.setMonthOffset(12);
    }

    /**
     * Casts the callback to DateSelectListener: its type 0 sends the date to onBackDateSelected,
     * and any other value sends it to onGoDateSelected. A back press then returns to the previous
     * screen. Without a callback the pick is ignored and this screen stays.
     */
    public void onDateSelected(String time) {
        if (callback != null) {
            DateSelectListener listener = (DateSelectListener) callback;
            switch (listener.type) {
                case 0:
                    TicketQueryFragment.onBackDateSelected(listener.fragment, time);
                    break;
                default:
                    TicketQueryFragment.onGoDateSelected(listener.fragment, time);
                    break;
            }
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    /**
     * Declares no methods; onDateSelected works only with DateSelectListener and fails with
     * ClassCastException for any other implementation.
     */
    interface Callback {
    }
}
