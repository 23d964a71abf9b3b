/*
 * Drives a cabin-reminder settings screen for one flight segment: it reads the segment, PNR and
 * passenger count from the fragment arguments and asks ReminderPresenter for any existing
 * reminder. The result, or a reminder delivered over EventBus, is bound into the views by
 * bindReminder, which also fills in default monitoring start/end times and the polling interval.
 * Each date, time, interval or type change goes back through the presenter for validation and plan
 * recalculation via refreshPlan, which also writes the chosen window into the shared reminder
 * object. Submitting checks the cabin code and the validity flags, copies segment data into the
 * reminder and sends it serialized through the presenter.
 */
package com.tallevia.etermclouds.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseActivity;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.etermclouds.order.model.ReminderVO;
import com.tallevia.etermclouds.order.model.SegmentVO;
import com.tallevia.etermclouds.order.view.ReminderHistoryAdapter;

import app.idcard.CommonUtils;
import contract.ReminderView;
import app.di.AndroidUtils;
import app.di.StringUtils;
import dialog.TimePickerDialog;
import event.EventMessage;
import order.DateTimeUtils;
import input.EditorActionHandler;
import app.codec.FlightRequestCloner;
import app.prefs.AppPrefs;
import presenter.ReminderPresenter;
import app.util.DateUtils;
import app.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 舱位提醒
 */
public class OrderCabinreminderFragment<T extends ReminderPresenter> extends BaseDrawerFragment implements ReminderView {

    @BindView(R.id.start_remind)
    TextView startRemind;
    @BindView(R.id.stop_remind)
    TextView stopRemind;
    @BindView(R.id.start_date_interval)
    TextView startDateInterval;
    @BindView(R.id.end_date_interval)
    TextView endDateInterval;
    @BindView(R.id.start_time_interval)
    TextView startTimeInterval;
    @BindView(R.id.end_time_interval)
    TextView endTimeInterval;
    @BindView(R.id.add_interval)
    ImageView addInterval;
    @BindView(R.id.interval_time)
    TextView intervalTime;
    @BindView(R.id.reduce_interval)
    ImageView reduceInterval;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.trip_time)
    TextView tripTime;
    @BindView(R.id.cabin_status)
    EditText cabinStatus;
    @BindView(R.id.reminder_status)
    TextView reminderStatus;
    @BindView(R.id.hint_cabin_status)
    TextView hintCabinStatus;
    @BindView(R.id.reminder_layout)
    RelativeLayout mReminderLayout;
    @BindView(R.id.group_remind)
    RadioGroup groupRemind;
    @BindView(R.id.group_remind_bt1)
    RadioButton groupRemindBt1;
    @BindView(R.id.group_remind_bt2)
    RadioButton groupRemindBt2;
    @BindView(R.id.group_remind_bt3)
    RadioButton groupRemindBt3;

    /**
     * Built once by bindReminder when the reminder reports history; onHistoryLoaded shows it, so
     * history can only be requested after that binding.
     */
    private PopupWindow popupWindow;
    /**
     * Polling interval shown in intervalTime; bindReminder replaces it with the reminder's value
     * (3 when that is 0) and setInterval changes it only after validateInterval accepts it.
     */
    private int interval = 3;//舱位提醒间隔
    private MainActivity activity;
    /**
     * Set to the moment of each bindReminder call and passed to the presenter's trip-time check as
     * the reference time.
     */
    private Date currentDate;
    private String pnr;
    private SegmentVO segment;
    private String passengerNum;
    /**
     * Created in bindReminder and handed to the history adapter, so onHistoryLoaded refills this
     * same list instead of replacing it.
     */
    private List<ReminderVO> reminderList;
    /**
     * These three flags hold the latest presenter validation results; remindToastRes reads them
     * before a start submission.
     */
    private boolean tripTimeOk = true;
    private boolean intervalOk = true;
    private boolean flowOk = true;
    /**
     * True once a reminder has arrived through the EventBus path, which makes bindReminder ignore
     * stored start/end times and use default ones.
     */
    private boolean eventLoaded;//舱位提醒入口跳转标识

    /**
     * Shared model edited by the views, the pickers, refreshPlan and submitRemind; every handler
     * that touches it assumes a reminder has been loaded first.
     */
    private ReminderVO reminder;
    private ReminderPresenter presenter;
    private AppPrefs appPrefs;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_cabin_reminder;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void setupView() {
        activity = (MainActivity) getActivity();
        presenter = new ReminderPresenter(this, mComDis);
        mTitleBar.setTitle(getString(R.string.order_remind_setting));
        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);
        Bundle args = getArguments();
        if (args != null) {
            segment = (SegmentVO) args.getSerializable("SegmentVO");
            //航班时间为空默认设置00：00
            String takeoffTime = segment.getTakeoffTime();
            segment.setTakeoffTimeHHmm("00:00");
            if (!StringUtils.isEmpty(takeoffTime)) {
                String[] times = takeoffTime.split(" ");
                if (times.length > 1 && times[1].length() >= 5) {
                    takeoffTime = times[1].substring(0, 5);
                    segment.setTakeoffTimeHHmm(takeoffTime);
                }
            }
            pnr = args.getString("PNR");
            passengerNum = args.getString("passengerNum");
            appPrefs = AppPrefs.getInstance();
            // Asynchronous; the answer comes back through onReminderLoaded.
            presenter.loadSegment(pnr, segment.getSegIndex(), appPrefs);
        }
        // The lambda hands this fragment to a static handler, which reads and changes the
        // fragment's fields directly.
        groupRemind.setOnCheckedChangeListener((group, checkedId) -> onRemindTypeChanged(this, group, checkedId));
        cabinStatus.setOnEditorActionListener(new EditorActionHandler(activity));
        // Paired with unregisterEventBus in onDestroy; it lets event() receive reminders posted by
        // other screens.
        registerEventBus();
    }

    @Override
    protected void onOperationTextClick() {
        super.onOperationTextClick();
        presenter.loadHistory(pnr, segment.getSegIndex(), appPrefs);
    }

    @Override
    public void onHistoryLoaded(BaseOperationResponse<List<ReminderVO>> response) {
        popupWindow.showAsDropDown(mTitleBar, 0, 0, 5);
        if (!AndroidUtils.isNullOrEmpty(response.getData())) {
            reminderList.clear();
            reminderList.addAll(response.getData());
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void onError(Throwable ex) {
        CommonUtils.showToast(activity, ex.getMessage());
    }

    @Override
    public void onReminderLoaded(BaseOperationResponse<ReminderVO> response) {
        reminder = response.getData();
        if (reminder == null) {
            //接口返回数据为空，不做后续处理
            return;
        }
        if (TextUtils.isEmpty(reminder.getStatus())) {
            fillFromSegment();
            reminder.setOptType("1");
        }
        bindReminder();
    }

    @Override
    public void onReminderSubmitted(BaseOperationResponse<String> response) {
        CommonUtils.showToast(activity, getString(R.string.order_remind_toast_hint_srcuss));
        activity.onBackPressed();
        EventBus.getDefault().post(new EventMessage<>(24, "0"));
    }

    @Override
    public void onTripTimeSelected(String text) {
        if (!TextUtils.isEmpty(text)) {
            tripTime.setText(text);
            try {
                presenter.checkTripTime(DateUtils.parseDateWithPattern(reminder.getDepartureTime(), "yyyy-MM-dd HH:mm"), currentDate);
            } catch (ParseException e) {
                Logger.errorWithCaller(e.getMessage());
            }
        }
    }

    @Override
    public void setTimeText(TextView textView, String text) {
        textView.setText(text);
        refreshPlan();
    }

    @Override
    public void setInterval(int interval) {
        if (validateInterval(interval, 0, "")) {
            this.interval = interval;
            intervalTime.setText(String.valueOf(interval));
            refreshPlan();
        } else {
            CommonUtils.showToast(activity, getString(R.string.group_remind_toast_interval));
        }
    }

    @Override
    public void setTripTimeValid(boolean valid) {
        tripTimeOk = valid;
    }

    @Override
    public void setFlowValid(boolean valid) {
        flowOk = valid;
    }

    @Override
    public void onFlowSelected(int count) {
        intervalOk = count != 0;
        if (!intervalOk) {
            CommonUtils.showToast(activity, getString(R.string.group_remind_toast_interval));
            return;
        }
        UserVO userVO = AppPrefs.getInstance().getUserInfo();
        if (userVO != null && userVO.getModel() != null) {
            presenter.updateFlowCount(userVO.getModel().getSurplusFlow(), reminder.getTotalFlowsInPlan(), count);
            number.setText(String.valueOf(count));
        }
    }

    @OnClick({R.id.stop_remind, R.id.start_remind, R.id.start_date_interval, R.id.end_date_interval,
            R.id.start_time_interval, R.id.end_time_interval, R.id.add_interval, R.id.reduce_interval,
            R.id.trip_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stop_remind:
                submitRemind(false);
                break;
            case R.id.start_remind:
                submitRemind(true);
                break;
            case R.id.start_date_interval:
                showTimePicker(startDateInterval, true, false);
                break;
            case R.id.end_date_interval:
                showTimePicker(endDateInterval, true, false);
                break;
            case R.id.start_time_interval:
                showTimePicker(startTimeInterval, false, false);
                break;
            case R.id.end_time_interval:
                showTimePicker(endTimeInterval, false, false);
                break;
            case R.id.add_interval:
                presenter.adjustInterval(true, interval);
                break;
            case R.id.reduce_interval:
                presenter.adjustInterval(false, interval);
                break;
            case R.id.trip_time:
                showTimePicker(tripTime, true, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage msg) {
        if (msg != null && 32 == msg.getCode()) {
            reminder = (ReminderVO) msg.getData();
            if (reminder == null) {
                return;
            }
            fillFromSegment();
            eventLoaded = true;
            bindReminder();
        }
    }

    /**
     * Both load paths end here; it builds the history popup if needed, fills every control from
     * the reminder and finishes with refreshPlan and the status label.
     */
    private void bindReminder() {
        if (reminderList == null) {
            reminderList = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(reminder.getHasHistory()) && TextUtils.equals("1", reminder.getHasHistory())) {
            mTitleBar.setOperationText(getString(R.string.order_remind_history));
            // The popup is half the screen width and shares reminderList with its adapter; it is
            // created only once, even when bindReminder runs again.
            if (popupWindow == null) {
                WindowManager windowManager = activity.getWindowManager();
                DisplayMetrics outMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(outMetrics);
                int width = outMetrics.widthPixels;
                View histortView = LayoutInflater.from(activity).inflate(R.layout.popu_reminder_history, null);
                popupWindow = new PopupWindow(histortView, width / 2, ViewGroup.LayoutParams.WRAP_CONTENT);

                ListView listView = histortView.findViewById(R.id.histoty_list);
                listView.setAdapter(new ReminderHistoryAdapter(reminderList, activity));
                listView.setOnItemClickListener((parent, itemView, position, id) ->
                        onHistoryItemClick(this, parent, itemView, position, id));
                popupWindow.setBackgroundDrawable(activity.getDrawable(R.color.common_white));
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
            }
        }
        mReminderLayout.setVisibility(View.VISIBLE);
        currentDate = new Date(System.currentTimeMillis());
        // A blank current cabin is shown as a single space so the format string still gets an
        // argument.
        String currentCabin = TextUtils.isEmpty(reminder.getCurrentCabin()) ? " " : reminder.getCurrentCabin();
        hintCabinStatus.setText(String.format(activity.getString(R.string.order_remind_current_cabin), currentCabin));
        cabinStatus.setText(reminder.getTargetCabin());
        presenter.setDateText(tripTime, false, true, reminder.getDepartureTime(), getDatePattern());
        // A stored interval of 0 is treated as unset and replaced by the default of 3 on the
        // reminder itself as well as in the field.
        if (reminder.getInterval() == 0) {
            reminder.setInterval(3);
        }
        interval = reminder.getInterval();
        intervalTime.setText(String.valueOf(interval));

        Date now = currentDate;
        // Stored start times are used only for a reminder loaded from the server; otherwise the
        // start is now, both date and hour:minute.
        if (!TextUtils.isEmpty(reminder.getStartTime()) && !eventLoaded) {
            try {
                startDateInterval.setText(DateTimeUtils.formatTime(reminder.getStartTime(), true, getDatePattern()));
                startTimeInterval.setText(DateTimeUtils.formatTime(reminder.getStartTime(), false, getDatePattern()));
            } catch (ParseException e) {
                Logger.errorWithCaller(e.getMessage());
            }
        } else {
            startDateInterval.setText(DateUtils.formatDate(now, getDatePattern()));
            startTimeInterval.setText(DateUtils.formatDate(now, getString(R.string.date_hh_mm)));
        }
        try {
            // The default end is one day after now at the same hour and minute, e.g. a start at
            // 14:05 today gives an end of 14:05 tomorrow.
            if (!TextUtils.isEmpty(reminder.getEndTime()) && !eventLoaded) {
                endDateInterval.setText(DateTimeUtils.formatTime(reminder.getEndTime(), true, getDatePattern()));
                endTimeInterval.setText(DateTimeUtils.formatTime(reminder.getEndTime(), false, getDatePattern()));
            } else {
                endDateInterval.setText(DateUtils.formatDate(DateUtils.parseDate(DateUtils.addDays(now, 1)), getDatePattern()));
                endTimeInterval.setText(DateUtils.formatDate(now, "HH:mm"));
            }
        } catch (ParseException e) {
            Logger.errorWithCaller(e.getMessage());
        }
        String optType = reminder.getOptType();
        // Checks the button matching type "1" or "2" and makes the third button neither clickable
        // nor focusable; these programmatic checks do not count as pressed, so no toast appears.
        if (!TextUtils.isEmpty(optType)) {
            groupRemindBt1.setChecked("1".equals(optType));
            groupRemindBt2.setChecked("2".equals(optType));
            groupRemindBt3.setClickable(false);
            groupRemindBt3.setFocusable(false);
        }
        refreshPlan();

        // The status label's text resource depends on both the status and the success value.
        int strId = DateTimeUtils.getRemindStringRes(reminder.getStatus(), reminder.getSuccess());
        reminderStatus.setText(strId);
    }

    private void fillFromSegment() {
        // Overwrites the reminder's cabin with the segment's and cuts the takeoff time to its
        // first 16 characters, the length of a yyyy-MM-dd HH:mm value.
        reminder.setCurrentCabin(segment.getCabinCode());
        String dep = segment.getTakeoffTime();
        if (!StringUtils.isEmpty(dep) && dep.length() >= 16) {
            dep = dep.substring(0, 16);
        }
        reminder.setDepartureTime(dep);
    }

    private void refreshPlan() {
        // Joins each date label to its time label with one space and parses them with the display
        // date pattern plus " HH:mm".
        String start = startDateInterval.getText().toString().trim() + " " + startTimeInterval.getText().toString().trim();
        String end = endDateInterval.getText().toString().trim() + " " + endTimeInterval.getText().toString().trim();
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date startDate = DateTimeUtils.parseDate(start, getDatePattern() + " HH:mm");
                Date endDate = DateTimeUtils.parseDate(end, getDatePattern() + " HH:mm");
                // The reminder always stores the window as yyyy-MM-dd HH:mm regardless of the
                // display pattern; the presenter gets the display strings with an English-locale
                // format and whether the type is "2".
                reminder.setStartTime(format.format(startDate));
                reminder.setEndTime(format.format(endDate));
                String pattern = getDatePattern() + " HH:mm";
                SimpleDateFormat format1 = new SimpleDateFormat(pattern, Locale.ENGLISH);
                presenter.updatePlan(false, start, end, interval, "2".equals(reminder.getOptType()), format1);
            } catch (Exception e) {
                //空实现
            }
        }
    }

    private void submitRemind(boolean start) {
        // A valid cabin code, after trimming and upper-casing, is one letter optionally followed
        // by one digit: "y1" becomes "Y1" and passes, "Y" passes, "YY" and "123" fail.
        String cabin = cabinStatus.getText().toString().trim().toUpperCase();
        Pattern firstPattern = Pattern.compile("[a-zA-Z]");
        Pattern secondPattern = Pattern.compile("^[0-9]+$");
        boolean valid = false;
        if (!TextUtils.isEmpty(cabin) && cabin.length() <= 2 && firstPattern.matcher(String.valueOf(cabin.charAt(0))).matches()
                && (cabin.length() == 1 || secondPattern.matcher(String.valueOf(cabin.charAt(1))).matches())) {
            valid = true;
        }
        if (!valid) {
            CommonUtils.showToast(activity, getString(R.string.group_remind_toast_cabin));
            return;
        }
        // A target equal to the segment's current cabin, compared case-insensitively, is refused.
        if (!StringUtils.isEmpty(segment.getCabinCode()) && cabin.equals(segment.getCabinCode().toUpperCase().trim())) {
            CommonUtils.showToast(activity, getString(R.string.order_reminder_segment_same));
            return;
        }
        // Only starting a reminder checks the validation flags and that the end of the window is
        // not already past; stopping skips both checks.
        if (start) {
            if (remindToastRes() != -1) {
                CommonUtils.showToast(activity, getString(remindToastRes()));
                return;
            }
            String lastTime = reminder.getEndTime();
            try {
                if (DateUtils.parseDateWithPattern(lastTime, "yyyy-MM-dd HH:mm").before(new Date())) {
                    CommonUtils.showToast(activity, getString(R.string.group_remind_toast_interval));
                    return;
                }
            } catch (ParseException e) {
                // An unparseable end time is only logged and the submission goes on.
                Logger.errorWithCaller(e.getMessage());
            }
        }
        reminder.setTargetCabin(cabin);
        reminder.setInterval(interval);
        reminder.setFlowsInPlan(number.getText().toString());
        // Status "1" is sent for start and "2" for stop; segment, PNR and passenger data are
        // copied in just before serialization so the request matches this screen.
        reminder.setStatus(start ? "1" : "2");
        reminder.setPnr(pnr);
        reminder.setArrivalAirport(segment.getArriveStn());
        reminder.setDepartureAirport(segment.getTakeoffStn());
        reminder.setFlightNumber(segment.getFlightNo());
        reminder.setCurrentCabin(segment.getCabinCode());
        reminder.setPassengerNum(passengerNum);
        reminder.setSegNum(segment.getSegIndex());
        presenter.submitReminder(new FlightRequestCloner().serialize(reminder), appPrefs);
    }

    /**
     * Builds the start and end strings as they would be after a change, substituting the new
     * picker value into the field named by viewId, then asks the presenter whether the range and
     * interval are valid.
     */
    private boolean validateInterval(int val, int viewId, String time) {
        String flowStart = startDateInterval.getText().toString().trim();
        String flowStartTime = startTimeInterval.getText().toString().trim();
        String flowEnd = endDateInterval.getText().toString().trim();
        String flowEndTime = endTimeInterval.getText().toString().trim();
        // Tells the presenter whether the change is on the start side; it stays false for end
        // fields and for view id 0.
        boolean start = false;
        try {
            switch (viewId) {
                case R.id.start_date_interval:
                    start = true;
                    // Picker dates are converted to the display date pattern so the joined strings
                    // match the format built below.
                    flowStart = DateTimeUtils.convertDateFormat(time, true, getDatePattern());
                    break;
                case R.id.start_time_interval:
                    start = true;
                    flowStartTime = time;
                    break;
                case R.id.end_date_interval:
                    flowEnd = DateTimeUtils.convertDateFormat(time, true, getDatePattern());
                    break;
                case R.id.end_time_interval:
                    flowEndTime = time;
                    break;
                default:
                    //空实现
            }
        } catch (ParseException e) {
            Logger.errorWithCaller(e.getMessage());
        }
        String startTime = flowStart + " " + flowStartTime;
        String endTime = flowEnd + " " + flowEndTime;
        String pattern = getDatePattern() + " HH:mm";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return presenter.isTimeRangeValid(start, val, startTime, endTime, "2".equals(reminder.getOptType()), format);
    }

    private String getDatePattern() {
        return getString(R.string.date_defalut);
    }

    /**
     * Later checks override earlier ones, so with several flags false the flow message wins, then
     * the interval message; -1 means all three flags are true.
     */
    private int remindToastRes() {
        int strId = -1;
        if (!tripTimeOk) {
            strId = R.string.group_remind_toast_trip_time;
        }
        if (!intervalOk) {
            strId = R.string.group_remind_toast_interval;
        }
        if (!flowOk) {
            strId = R.string.group_remind_toast_flow;
        }
        return strId;
    }

    private void showTimePicker(TextView textView, boolean date, boolean tripTime) {
        TimePickerDialog timePickerDialog = new TimePickerDialog();
        // Dates use picker type 7 and times type 24; the picker is added through a fragment
        // transaction, so the listener is attached after commit.
        timePickerDialog.setPickerType(date ? 7 : 24);
        timePickerDialog.setColorRes(R.color.colorPrimary);
        timePickerDialog.setCancelText(activity.getString(R.string.common_cancel));
        timePickerDialog.setConfirmText(activity.getString(R.string.common_sure));
        timePickerDialog.setTitleText(activity.getString(R.string.common_select_time));
        FragmentTransaction ft = mBaseActivity.getSupportFragmentManager().beginTransaction();
        ft.add(timePickerDialog, TimePickerDialog.class.getSimpleName());
        ft.commit();
        timePickerDialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String time) {
                // A trip date is accepted only if the presenter validates it with the segment's
                // takeoff hour:minute, which is then appended to form the new departure time.
                if (tripTime) {
                    //出行时间参数校验
                    if (presenter.validTime(time,
                            segment.getTakeoffTimeHHmm())) {
                        reminder.setDepartureTime(time + " " + segment.getTakeoffTimeHHmm());
                        presenter.setDateText(textView, date, tripTime, time, getDatePattern());
                    } else {
                        CommonUtils.showToast(activity, getString(R.string.order_reminder_dep_error));
                    }
                } else {
                    // Other pickers must keep the range valid with the current interval before
                    // their label is changed; setDateText then leads to refreshPlan.
                    if (validateInterval(interval, textView.getId(), time)) {
                        presenter.setDateText(textView, date, tripTime, time, getDatePattern());
                    } else {
                        CommonUtils.showToast(activity, getString(R.string.group_remind_toast_interval));
                    }
                }
            }

            @Override
            public void cancel() {
                //空实现
            }
        });
    }

    /**
     * Sets the type on the fragment's reminder; for type "2" the toast and refresh follow only
     * when the button is actually pressed, so programmatic checks from bindReminder return early.
     */
    private static void onRemindTypeChanged(OrderCabinreminderFragment ocf, RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.group_remind_bt1:
                ocf.reminder.setOptType("1");
                break;
            case R.id.group_remind_bt2:
                ocf.reminder.setOptType("2");
                if (!ocf.mContentLayout.findViewById(checkedId).isPressed()) {
                    return;
                }
                CommonUtils.showToast(ocf.activity, ocf.getString(R.string.order_reminder_group_hint));
                break;
            default:
                break;
        }
        // The plan is recalculated only while the last flow check passed.
        if (ocf.flowOk) {
            ocf.refreshPlan();
        }
    }

    private static void onHistoryItemClick(OrderCabinreminderFragment ocf, AdapterView parent, View view, int pos, long id) {
        // The popup is closed before the detail fragment is shown with the selected history item
        // as its "autoQueryCabinVO" argument.
        ReminderVO reminder = (ReminderVO) parent.getItemAtPosition(pos);
        ocf.popupWindow.dismiss();
        BaseActivity baseActivity = ocf.activity;
        Bundle data = new Bundle();
        data.putSerializable("autoQueryCabinVO", reminder);
        Fragment reminderDetailTrip = new OrderCabinReminderHistoryFragment();
        reminderDetailTrip.setArguments(data);
        baseActivity.replaceFragment(reminderDetailTrip, R.id.main_content, false);
    }
}
