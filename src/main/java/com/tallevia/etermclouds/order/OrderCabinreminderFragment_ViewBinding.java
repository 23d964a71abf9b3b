/*
 * Connects an order fragment to the views of its inflated layout and routes nine of those views'
 * clicks to one handler on that fragment. The constructor looks each view up by its resource id,
 * checks its type, stores it in a field of the fragment, and attaches a debouncing listener to the
 * clickable ones. It also keeps its own references to the clickable views so that unbind can later
 * detach their listeners. The constructor must run first, and unbind may then run exactly once;
 * the base binding is set up before this class's views and torn down after them.
 */
package com.tallevia.etermclouds.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;

/**
 * Extends the base fragment's binding, so the fields declared by the base class are bound and
 * cleared by the superclass rather than here.
 */
public class OrderCabinreminderFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the bindings as already
     * released.
     */
    private OrderCabinreminderFragment target;

    /**
     * This field and the eight like it hold the clickable views themselves, because unbind clears
     * the fragment's fields first and still needs these views to remove their listeners.
     */
    private View reduceIntervalView;

    private View addIntervalView;

    private View startDateIntervalView;

    private View startTimeIntervalView;

    private View endDateIntervalView;

    private View endTimeIntervalView;

    private View stopRemindView;

    private View startRemindView;

    private View tripTimeView;

    public OrderCabinreminderFragment_ViewBinding(final OrderCabinreminderFragment target, View source) {
        // Runs before any lookup here, so the base class's views are in place before this layout's
        // views are assigned.
        super(target, source);
        this.target = target;
        // Throws if the id is not found under source or the view is not an EditText; the quoted
        // description is used in that error message.
        target.cabinStatus = Utils.findRequiredViewAsType(source, R.id.cabin_status, "field 'cabinStatus'", EditText.class);
        target.hintCabinStatus = Utils.findRequiredViewAsType(source, R.id.hint_cabin_status, "field 'hintCabinStatus'", TextView.class);
        // A clickable view is looked up and cast in two steps, because the uncast View is also
        // needed to store it and attach its listener.
        View view = Utils.findRequiredView(source, R.id.reduce_interval, "field 'reduceInterval' and method 'onViewClicked'");
        target.reduceInterval = Utils.castView(view, R.id.reduce_interval, "field 'reduceInterval'", ImageView.class);
        this.reduceIntervalView = view;
        // Butter Knife's debouncing listener ignores further clicks until the main thread resets
        // it, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                // Every clickable view calls this same method, so onViewClicked has to tell the
                // sources apart from the view it receives.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_interval, "field 'addInterval' and method 'onViewClicked'");
        target.addInterval = Utils.castView(view, R.id.add_interval, "field 'addInterval'", ImageView.class);
        this.addIntervalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_date_interval, "field 'startDateInterval' and method 'onViewClicked'");
        target.startDateInterval = Utils.castView(view, R.id.start_date_interval, "field 'startDateInterval'", TextView.class);
        this.startDateIntervalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_time_interval, "field 'startTimeInterval' and method 'onViewClicked'");
        target.startTimeInterval = Utils.castView(view, R.id.start_time_interval, "field 'startTimeInterval'", TextView.class);
        this.startTimeIntervalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_date_interval, "field 'endDateInterval' and method 'onViewClicked'");
        target.endDateInterval = Utils.castView(view, R.id.end_date_interval, "field 'endDateInterval'", TextView.class);
        this.endDateIntervalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time_interval, "field 'endTimeInterval' and method 'onViewClicked'");
        target.endTimeInterval = Utils.castView(view, R.id.end_time_interval, "field 'endTimeInterval'", TextView.class);
        this.endTimeIntervalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views from here to groupRemind are bound as fields only and get no click listener from
        // this class.
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.groupRemindBt1 = Utils.findRequiredViewAsType(source, R.id.group_remind_bt1, "field 'groupRemindBt1'", RadioButton.class);
        target.groupRemindBt2 = Utils.findRequiredViewAsType(source, R.id.group_remind_bt2, "field 'groupRemindBt2'", RadioButton.class);
        target.groupRemindBt3 = Utils.findRequiredViewAsType(source, R.id.group_remind_bt3, "field 'groupRemindBt3'", RadioButton.class);
        // The RadioGroup and its three RadioButtons are bound separately, so the fragment can
        // reach either the group or a single button directly.
        target.groupRemind = Utils.findRequiredViewAsType(source, R.id.group_remind, "field 'groupRemind'", RadioGroup.class);
        target.reminderStatus = Utils.findRequiredViewAsType(source, R.id.reminder_status, "field 'reminderStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stop_remind, "field 'stopRemind' and method 'onViewClicked'");
        target.stopRemind = Utils.castView(view, R.id.stop_remind, "field 'stopRemind'", TextView.class);
        this.stopRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_remind, "field 'startRemind' and method 'onViewClicked'");
        target.startRemind = Utils.castView(view, R.id.start_remind, "field 'startRemind'", TextView.class);
        this.startRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound between two clickable views but has no listener itself; only the nine views stored
        // in this class's fields receive listeners.
        target.intervalTime = Utils.findRequiredViewAsType(source, R.id.interval_time, "field 'intervalTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.trip_time, "field 'tripTime' and method 'onViewClicked'");
        target.tripTime = Utils.castView(view, R.id.trip_time, "field 'tripTime'", TextView.class);
        this.tripTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The last binding; if any earlier required lookup throws, the construction fails before
        // this view is reached.
        target.mReminderLayout = Utils.findRequiredViewAsType(source, R.id.reminder_layout, "field 'mReminderLayout'", RelativeLayout.class);
    }

    /**
     * Releases every view reference this binding created, then lets the base class release its
     * own.
     */
    public void unbind() {
        OrderCabinreminderFragment orderCabinreminderFragment = this.target;
        // Guards against a second call: after the first unbind the target is null, so calling
        // again throws instead of failing later on a null view field.
        if (orderCabinreminderFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so even if a later step throws, another call will stop
        // at the guard.
        this.target = null;
        // Nulling the fragment's fields lets the old view tree be garbage collected while the
        // fragment object itself stays alive.
        orderCabinreminderFragment.cabinStatus = null;
        orderCabinreminderFragment.hintCabinStatus = null;
        orderCabinreminderFragment.reduceInterval = null;
        orderCabinreminderFragment.addInterval = null;
        orderCabinreminderFragment.startDateInterval = null;
        orderCabinreminderFragment.startTimeInterval = null;
        orderCabinreminderFragment.endDateInterval = null;
        orderCabinreminderFragment.endTimeInterval = null;
        orderCabinreminderFragment.number = null;
        orderCabinreminderFragment.groupRemindBt1 = null;
        orderCabinreminderFragment.groupRemindBt2 = null;
        orderCabinreminderFragment.groupRemindBt3 = null;
        orderCabinreminderFragment.groupRemind = null;
        orderCabinreminderFragment.reminderStatus = null;
        orderCabinreminderFragment.stopRemind = null;
        orderCabinreminderFragment.startRemind = null;
        orderCabinreminderFragment.intervalTime = null;
        orderCabinreminderFragment.tripTime = null;
        orderCabinreminderFragment.mReminderLayout = null;
        // Removing each listener drops the anonymous listener, which holds a reference to the
        // fragment through the captured target.
        this.reduceIntervalView.setOnClickListener(null);
        this.reduceIntervalView = null;
        this.addIntervalView.setOnClickListener(null);
        this.addIntervalView = null;
        this.startDateIntervalView.setOnClickListener(null);
        this.startDateIntervalView = null;
        this.startTimeIntervalView.setOnClickListener(null);
        this.startTimeIntervalView = null;
        this.endDateIntervalView.setOnClickListener(null);
        this.endDateIntervalView = null;
        this.endTimeIntervalView.setOnClickListener(null);
        this.endTimeIntervalView = null;
        this.stopRemindView.setOnClickListener(null);
        this.stopRemindView = null;
        this.startRemindView.setOnClickListener(null);
        this.startRemindView = null;
        this.tripTimeView.setOnClickListener(null);
        this.tripTimeView = null;
        // Called last, so the base binding's cleanup happens after this class has released
        // everything it bound.
        super.unbind();
    }
}
