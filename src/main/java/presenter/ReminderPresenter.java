/*
 * Drives the cabin reminder screen: server calls for a segment's reminder, its history and the
 * update, plus local checks on trip time, flow count, interval and time range. Every server call
 * goes through request, which shows loading, runs the call through RxHttpUtils.handleResult and
 * hands the result or error to a ReminderView callback after hiding loading. Each subscription
 * joins the caller's CompositeDisposable, so disposing it drops answers still pending.
 */
package presenter;

import android.widget.TextView;

import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.order.model.CabinReminderRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.di.CommonUtils;
import app.idcard.AesEcbUtils;
import app.prefs.AppPrefs;
import app.util.DateUtils;
import app.util.Logger;
import contract.ReminderView;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import order.DateTimeUtils;

/** Cabin reminder: loads, checks and submits the reminder of one segment. */
public class ReminderPresenter {
    private final ReminderView view;
    private final CompositeDisposable disposables;

    public ReminderPresenter(ReminderView view, CompositeDisposable disposables) {
        this.view = view;
        this.disposables = disposables;
    }

    /**
     * hideLoading runs before onNext or onError on both paths, so the callbacks see the screen
     * already unblocked.
     */
    private <T> void request(Observable<BaseOperationResponse<T>> call, Consumer<BaseOperationResponse<T>> onNext) {
        view.showLoading();
        disposables.add(call.compose(RxHttpUtils.<T>handleResult()).subscribe(r -> {
            view.hideLoading();
            onNext.accept(r);
        }, e -> {
            view.hideLoading();
            view.onError(e);
        }));
    }

    private CabinReminderRequest newRequest(String pnr, String segNum) {
        CabinReminderRequest request = CommonUtils.newRequest(CabinReminderRequest.class);
        request.setPnr(pnr);
        request.setSegNum(segNum);
        return request;
    }

    public void loadSegment(String pnr, String segNum, AppPrefs prefs) {
        request(ApiService.api().queryAutoQueryCabinDetail(AesEcbUtils.objectToMap(newRequest(pnr, segNum))), view::onReminderLoaded);
    }

    public void loadHistory(String pnr, String segNum, AppPrefs prefs) {
        request(ApiService.api().queryAutoQueryCabinHistory(AesEcbUtils.objectToMap(newRequest(pnr, segNum))), view::onHistoryLoaded);
    }

    /**
     * Only the reminder JSON is set; no PNR or segment number goes with the update.
     */
    public void submitReminder(String reminderJson, AppPrefs prefs) {
        CabinReminderRequest request = CommonUtils.newRequest(CabinReminderRequest.class);
        request.setAutoQueryCabinVO(reminderJson);
        request(ApiService.api().updateAutoQueryCabin(AesEcbUtils.objectToMap(request)), view::onReminderSubmitted);
    }

    /** The trip must still be ahead. */
    public void checkTripTime(Date departure, Date now) {
        // A null departure counts as invalid. A departure equal to now is not after it, so it is
        // invalid too.
        view.setTripTimeValid(departure != null && departure.after(now));
    }

    /** The user's remaining flow plus what this plan already holds must cover the plan's checks. */
    public void updateFlowCount(String surplus, String totalInPlan, int count) {
        // Both strings are parsed in one expression, so if either fails, have stays 0 and only a
        // count of 0 or less passes. A null surplus and a null or blank total count as 0, but a
        // blank surplus throws. Example: surplus "5", total " 3 " and count 8 give have 8, which
        // is valid, while count 9 is invalid.
        long have = 0;
        try {
            have = Long.parseLong(surplus == null ? "0" : surplus.trim()) + Long.parseLong(totalInPlan == null || totalInPlan.trim().isEmpty() ? "0" : totalInPlan.trim());
        } catch (NumberFormatException e) {
            Logger.errorWithCaller(e.getMessage());
        }
        view.setFlowValid(count <= have);
    }

    /** One minute up or down; at least one minute. */
    public void adjustInterval(boolean add, int interval) {
        // Example: interval 1 going down gives max(1, 0) = 1. Going up has no upper limit.
        view.setInterval(add ? interval + 1 : Math.max(1, interval - 1));
    }

    public void updatePlan(boolean isToday, String start, String end, int interval, boolean add, SimpleDateFormat format) {
        view.onFlowSelected(DateTimeUtils.countTimeSlots(isToday, format, start, end, interval, add));
    }

    public boolean isTimeRangeValid(boolean start, int interval, String startTime, String endTime, boolean add, SimpleDateFormat format) {
        // The first argument goes where updatePlan passes isToday. A range that yields zero slots
        // is the only invalid case.
        return DateTimeUtils.countTimeSlots(start, format, startTime, endTime, interval, add) != 0;
    }

    /** The picked departure date ("yyyy-MM-dd") at the flight's time of day must be ahead. */
    public boolean validTime(String date, String timeHHmm) {
        try {
            // Date and time are joined with one space to fit the pattern. A string that does not
            // fit returns false through the ParseException branch, and so does a moment that is
            // not after now.
            Date departure = DateUtils.parseDateWithPattern(date + " " + timeHHmm, "yyyy-MM-dd HH:mm");
            return departure != null && departure.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** Shows a picked or stored time: dates in the screen's pattern, times as "HH:mm"; the trip date goes through onTripTimeSelected. */
    public void setDateText(TextView textView, boolean date, boolean trip, String time, String pattern) {
        try {
            // With neither flag set, the text is shown as given. With date set, it is converted by
            // convertDateFormat whatever trip says. With only trip set, it is formatted by
            // formatTime. trip only chooses where the text goes, and on a ParseException nothing
            // is shown.
            String text = !date && !trip ? time : date ? DateTimeUtils.convertDateFormat(time, true, pattern) : DateTimeUtils.formatTime(time, true, pattern);
            if (trip) {
                view.onTripTimeSelected(text);
            } else {
                view.setTimeText(textView, text);
            }
        } catch (ParseException e) {
            Logger.errorWithCaller(e.getMessage());
        }
    }
}
