/*
 * Shows a scrolling calendar of whole months with selectable days. The constructor inflates
 * vrc_calendar_layout and reads the week-title attributes; onFinishInflate finds the week title
 * row and the CalendarView and attaches MonthAdapter. Each setter stores a start day, end day,
 * month count, tip map or scroll target and then calls refresh, which rebinds every month and
 * scrolls to the stored target; until onFinishInflate has run, refresh does nothing. MonthAdapter
 * builds each month's rows while binding, enables only days from startDate through endDate, and
 * hands a tapped day to the listener as a yyyy-MM-dd string.
 */
package com.tallevia.mrt.vrc.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.tallevia.etermclouds.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import calendar.CalendarSelectListener;

public class VRCCalendarView extends RelativeLayout {

    private ViewGroup weekTitleLayout;
    private boolean showLunarTitle;
    private TypedArray attrs;
    private CalendarView calendarView;
    private CalendarSelectListener listener;
    /**
     * First selectable day and the first month listed; the constructor resets it to today at
     * midnight.
     */
    private Calendar startDate = Calendar.getInstance();
    private Calendar endDate;
    /**
     * Nothing clears it once set, so every later refresh, from any setter, scrolls back to this
     * month.
     */
    private Calendar scrollDate;
    private int monthOffset = 12;
    private int noLunarTitleColorValue;
    private HashMap<String, String> dateTips = new HashMap<>();

    public VRCCalendarView(Context context) {
        this(context, null);
    }

    public VRCCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VRCCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Rebuilding the day through day() clears the time of day, so the before/after checks in
        // onBindViewHolder compare whole days and today itself stays enabled.
        startDate = day(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, startDate.get(Calendar.DAY_OF_MONTH));

        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.vrc_calendar_layout, null);
        this.setGravity(Gravity.CENTER);
        addView(rootView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 获取控件自定义属性
        this.attrs = context.obtainStyledAttributes(attrs, R.styleable.VRCCalendarView);
        // The values are read here and kept, since onFinishInflate uses the title colour
        // after the children exist.
        showLunarTitle = this.attrs.getBoolean(R.styleable.VRCCalendarView_vcvShowLunarTitle, false);
        noLunarTitleColorValue = this.attrs.getColor(R.styleable.VRCCalendarView_vcvNoLunarTitleColor, getResources().getColor(R.color.lunar_day_color));
        // The TypedArray kept in attrs must not be read after this recycle.
        this.attrs.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        weekTitleLayout = findViewById(R.id.week_title_layout);
        calendarView = findViewById(R.id.calendar_layout);
        calendarView.setAdapter(new MonthAdapter());

        // Runs after the constructor, so showLunarTitle and the title colour are already set here.
        if (showLunarTitle) {
            int nolunarTitleColor = noLunarTitleColorValue;

            TextView leftTitleText = (TextView) weekTitleLayout.getChildAt(0);
            TextView rightTitleText = (TextView) weekTitleLayout.getChildAt(weekTitleLayout.getChildCount() - 1);

            leftTitleText.setTextColor(nolunarTitleColor);
            rightTitleText.setTextColor(nolunarTitleColor);
            weekTitleLayout.setVisibility(VISIBLE);
        } else {
            weekTitleLayout.setVisibility(GONE);
        }
    }

    public void setCalendarData(CalendarSelectListener listener) {
        this.listener = listener;
    }

    public void scrollToDate(Calendar date) {
        scrollDate = date;
        refresh();
    }

    /** month counts from 1 */
    public void setStartDate(int year, int month, int day) {
        startDate = day(year, month, day);
        refresh();
    }

    public void setEndDate(int year, int month, int day) {
        endDate = day(year, month, day);
        refresh();
    }

    /** The number of months shown, from the start date's month on. */
    public void setMonthOffset(int months) {
        monthOffset = months;
        refresh();
    }

    /** Texts shown under the days, by yyyy-MM-dd (e.g. the lowest fare). */
    public void setDateTips(HashMap<String, String> tips) {
        dateTips = tips;
        refresh();
    }

    /**
     * month counts from 1 and is shifted to Calendar's 0-based month; clear() zeroes every time
     * field, so two results for the same day compare equal.
     */
    private static Calendar day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    private void refresh() {
        if (calendarView == null) {
            return;
        }
        calendarView.getAdapter().notifyDataSetChanged();
        if (scrollDate != null) {
            // Whole months between the two dates, which is the adapter position of scrollDate's
            // month: start in November and target in February of the next year gives 12 + 1 - 10 =
            // 3, the fourth item; targets before the start month clamp to 0.
            int months = (scrollDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR)) * 12
                    + scrollDate.get(Calendar.MONTH) - startDate.get(Calendar.MONTH);
            ((LinearLayoutManager) calendarView.getLayoutManager()).scrollToPositionWithOffset(Math.max(0, months), 0);
        }
    }

    /** One item per month: its title and a row of seven days per week, Sunday first. */
    private class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * ViewHolder is abstract, hence the empty anonymous subclass; all rows are built in
         * onBindViewHolder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout month = new LinearLayout(parent.getContext());
            month.setOrientation(LinearLayout.VERTICAL);
            month.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(month) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LinearLayout month = (LinearLayout) holder.itemView;
            // A recycled holder still carries the rows of the month it showed before.
            month.removeAllViews();
            Calendar c = day(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, 1);
            c.add(Calendar.MONTH, position);
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 24, 0, 24);
            title.setText(String.format(Locale.US, "%tY-%<tm", c));
            month.addView(title);
            int thisMonth = c.get(Calendar.MONTH);
            // Steps back to the Sunday on or before the 1st: DAY_OF_WEEK is 1 for Sunday, so a 1st
            // falling on a Wednesday (4) moves back 3 days.
            c.add(Calendar.DAY_OF_MONTH, 1 - c.get(Calendar.DAY_OF_WEEK));
            // Rows continue while a row's first day lies in this month, and the child-count test
            // forces the first row, which starts in the previous month unless the 1st is a Sunday;
            // a 31-day month starting on Wednesday gets rows starting on days -2, 5, 12, 19 and
            // 26, then stops because day 33 lies in the next month.
            while (c.get(Calendar.MONTH) == thisMonth || month.getChildCount() == 1) {
                LinearLayout week = new LinearLayout(getContext());
                week.setBaselineAligned(false);
                for (int i = 0; i < 7; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                    TextView cell = new TextView(getContext());
                    cell.setGravity(Gravity.CENTER);
                    cell.setMinLines(2);
                    // Zero width with weight 1 makes seven equal columns; cells outside the month
                    // are still added, empty, so the columns stay aligned.
                    week.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                    // continue still runs the for-update, so c advances past days of other months
                    // too.
                    if (c.get(Calendar.MONTH) != thisMonth) {
                        continue;
                    }
                    // %tF gives yyyy-MM-dd, the same form used as the tip key, the cell tag and
                    // the value passed to the listener.
                    final String date = String.format(Locale.US, "%tF", c);
                    String tip = dateTips.get(date);
                    // The day number, plus a second line with the ¥ sign and the tip when one
                    // exists; setMinLines(2) keeps rows the same height either way.
                    cell.setText(c.get(Calendar.DAY_OF_MONTH) + (tip == null ? "" : "\n\u00A5" + tip));
                    cell.setTag(date);
                    // Both ends are inclusive: a day equal to startDate is not before it, and one
                    // equal to endDate is not after it.
                    boolean enabled = !c.before(startDate) && (endDate == null || !c.after(endDate));
                    cell.setEnabled(enabled);
                    cell.setTextColor(getResources().getColor(enabled ? R.color.font_3C3C3C : R.color.calendar_day_disabled_color));
                    cell.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onDateSelected(date);
                        }
                    });
                }
                month.addView(week);
            }
        }

        @Override
        public int getItemCount() {
            return monthOffset;
        }
    }
}
