/*
 * Shows one cabin reminder, read from the arguments under "autoQueryCabinVO", as a read-only
 * detail page. setupView chooses the title by whether a finish time is set. It then fills the
 * current and target cabin, trip date, interval, finish time, time-slot count, start and end date
 * and time, option type and status, formatting several of them through DateTimeUtils. The
 * again-remind button posts an EventMessage of type 32 carrying the reminder and then navigates
 * back.
 */
package com.tallevia.etermclouds.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.order.model.ReminderVO;

import event.EventMessage;
import order.DateTimeUtils;
import app.util.DateUtils;
import app.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 查看舱位提醒详情
 */
public class OrderCabinReminderHistoryFragment extends BaseDrawerFragment {

    @BindView(R.id.reminder_complete_time)
    transient TextView completeTime;
    @BindView(R.id.cabin_status)
    transient TextView cabinStatus;
    @BindView(R.id.hint_cabin_status)
    transient TextView hintCabinStatus;
    @BindView(R.id.completion_status)
    transient TextView comletionStatus;
    @BindView(R.id.number)
    transient TextView number;
    @BindView(R.id.interval_time)
    transient TextView intervalTime;
    @BindView(R.id.again_remind)
    transient TextView againRemind;
    @BindView(R.id.bottom)
    transient LinearLayout bottom;
    @BindView(R.id.reminder_status)
    transient TextView reminderStatus;
    @BindView(R.id.start_date_interval)
    transient TextView startDateInterval;
    @BindView(R.id.start_time_interval)
    transient TextView startTimeInterval;
    @BindView(R.id.end_date_interval)
    transient TextView endDateInterval;
    @BindView(R.id.end_time_interval)
    transient TextView endTimeInterval;
    @BindView(R.id.group_remind)
    transient RadioGroup groupRemind;
    @BindView(R.id.group_remind_bt1)
    transient RadioButton groupRemindBt1;
    @BindView(R.id.group_remind_bt2)
    transient RadioButton groupRemindBt2;
    @BindView(R.id.group_remind_bt3)
    transient RadioButton groupRemindBt3;
    /**
     * Stays null when the fragment has no arguments, and in that case setupView fills none of the
     * fields.
     */
    private ReminderVO reminder;
    private transient MainActivity activity;
    @BindView(R.id.trip_time)
    transient TextView tripTime;

    /**
     * The title bar is needed because setupView sets its title and hides its right image.
     */
    @Override
    protected boolean isShowTitleBar() {

        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_cabin_reminder_history;
    }

    @OnClick(R.id.again_remind)
    public void onViewClicked() {
        // The event is posted before going back, so it is sent while this fragment is still shown.
        EventBus.getDefault().post(new EventMessage<>(32, null, reminder));
        activity.onBackPressed();
    }

    @Override
    protected void setupView() {
        super.setupView();
        activity = (MainActivity) getActivity();
        Bundle arguments = getArguments();

        if (arguments != null) {
            reminder = (ReminderVO) arguments.getSerializable("autoQueryCabinVO");
            // An empty or null finish time selects order_remind_history as the title; any finish
            // time selects order_remind_setting.
            mTitleBar.setTitle(
                    this.getString(
                            TextUtils.isEmpty(reminder.getFinishTime()) ? R.string.order_remind_history
                                    : R.string.order_remind_setting));
        }

        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);

        if (reminder != null) {
            hintCabinStatus.setText(String.format(getString(R.string.order_remind_current_cabin), reminder.getCurrentCabin()));
            comletionStatus.setText(this.getString(R.string.order_remind_complete_status));
            cabinStatus.setText(reminder.getTargetCabin());

            String departureTime = reminder.getDepartureTime();
            // The trip date is formatted with a flag that is true when the departure falls in the
            // current calendar year. If parsing fails, the error is logged and the label is left
            // empty.
            Date now = new Date(System.currentTimeMillis());
            String tripTimeText;
            try {
                Date departureDate = DateUtils.parseDate(departureTime);
                tripTimeText = DateTimeUtils.formatDateForDisplay(departureDate, departureDate.getYear() == now.getYear());
            } catch (ParseException e) {
                Logger.errorWithCaller(e.getMessage());
                tripTimeText = "";
            }
            tripTime.setText(tripTimeText);
            intervalTime.setText(String.valueOf(reminder.getInterval()));

            completeTime.setText(reminder.getFinishTime());

            // For the slot count, the start and end times, the interval and a flag that is true
            // only for option type "2" go to countTimeSlots together with a yyyy-MM-dd HH:mm
            // format.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            boolean ressign = "2".equals(reminder.getOptType());
            number.setText(String.valueOf(
                    DateTimeUtils.countTimeSlots(false, format, reminder.getStartTime(),
                            reminder.getEndTime(),
                            reminder.getInterval(), ressign)));

            // Start and end are parsed in separate try blocks, so a bad end time still leaves the
            // start labels filled, and the reverse. Each formats a date part (true) and a time
            // part (false) with date_defalut as the third argument.
            try {
                startDateInterval.setText(DateTimeUtils
                        .formatTime(reminder.getStartTime(), true, getString(R.string.date_defalut)));
                startTimeInterval.setText(DateTimeUtils
                        .formatTime(reminder.getStartTime(), false, getString(R.string.date_defalut)));

            } catch (ParseException e) {
                Logger.errorWithCaller(e.getMessage());
            }

            try {
                endDateInterval.setText(DateTimeUtils
                        .formatTime(reminder.getEndTime(), true, getString(R.string.date_defalut)));
                endTimeInterval.setText(DateTimeUtils
                        .formatTime(reminder.getEndTime(), false, getString(R.string.date_defalut)));
            } catch (ParseException e) {
                Logger.errorWithCaller(e.getMessage());
            }

            // The three option buttons only display the stored type; taps cannot change them.
            groupRemindBt3.setClickable(false);
            groupRemindBt2.setClickable(false);
            groupRemindBt1.setClickable(false);
            // With an empty type the buttons keep their layout state. Otherwise "1", "2" or "3"
            // checks the matching button, and any other value, such as "4", unchecks all three.
            if (!TextUtils.isEmpty(reminder.getOptType())) {
                groupRemindBt1.setChecked(TextUtils.equals("1", reminder.getOptType()));
                groupRemindBt2.setChecked(TextUtils.equals("2", reminder.getOptType()));
                groupRemindBt3.setChecked(TextUtils.equals("3", reminder.getOptType()));
            }

            // The status text depends on both the status and the success value.
            reminderStatus
                    .setText(DateTimeUtils.getRemindStringRes(reminder.getStatus(), reminder.getSuccess()));
        }
    }
}
