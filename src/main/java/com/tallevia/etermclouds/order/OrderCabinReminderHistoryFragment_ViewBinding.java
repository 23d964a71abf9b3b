/*
 * Binds the views of an order cabin reminder history screen to fields of the given fragment, wires
 * one click handler, and later clears them again. The constructor first runs the parent binding.
 * It then looks up each view by resource id in the source view and attaches a debounced listener
 * to the again-remind view that calls the fragment's onViewClicked. unbind reverses this: it nulls
 * every bound field, detaches the listener and then lets the parent clear its own bindings, and it
 * may run only once per instance.
 */
package com.tallevia.etermclouds.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;

public class OrderCabinReminderHistoryFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {
  /**
   * Held so unbind can reach the fragment; it becomes null in unbind, which is how a second unbind
   * is detected.
   */
  private OrderCabinReminderHistoryFragment target;

  /**
   * Kept apart from the fragment's field because that field is nulled in unbind before the
   * listener is removed.
   */
  private View againRemindView;

  public OrderCabinReminderHistoryFragment_ViewBinding(final OrderCabinReminderHistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.cabinStatus = Utils.findRequiredViewAsType(source, R.id.cabin_status, "field 'cabinStatus'", TextView.class);
    target.hintCabinStatus = Utils.findRequiredViewAsType(source, R.id.hint_cabin_status, "field 'hintCabinStatus'", TextView.class);
    target.startDateInterval = Utils.findRequiredViewAsType(source, R.id.start_date_interval, "field 'startDateInterval'", TextView.class);
    target.startTimeInterval = Utils.findRequiredViewAsType(source, R.id.start_time_interval, "field 'startTimeInterval'", TextView.class);
    target.endDateInterval = Utils.findRequiredViewAsType(source, R.id.end_date_interval, "field 'endDateInterval'", TextView.class);
    target.endTimeInterval = Utils.findRequiredViewAsType(source, R.id.end_time_interval, "field 'endTimeInterval'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.groupRemindBt1 = Utils.findRequiredViewAsType(source, R.id.group_remind_bt1, "field 'groupRemindBt1'", RadioButton.class);
    target.groupRemindBt2 = Utils.findRequiredViewAsType(source, R.id.group_remind_bt2, "field 'groupRemindBt2'", RadioButton.class);
    target.groupRemindBt3 = Utils.findRequiredViewAsType(source, R.id.group_remind_bt3, "field 'groupRemindBt3'", RadioButton.class);
    target.groupRemind = Utils.findRequiredViewAsType(source, R.id.group_remind, "field 'groupRemind'", RadioGroup.class);
    target.reminderStatus = Utils.findRequiredViewAsType(source, R.id.reminder_status, "field 'reminderStatus'", TextView.class);
    // Found once as a plain View so the same instance serves both the cast field and the listener;
    // the description names both uses for error messages.
    View view = Utils.findRequiredView(source, R.id.again_remind, "field 'againRemind' and method 'onViewClicked'");
    target.againRemind = Utils.castView(view, R.id.again_remind, "field 'againRemind'", TextView.class);
    againRemindView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.intervalTime = Utils.findRequiredViewAsType(source, R.id.interval_time, "field 'intervalTime'", TextView.class);
    target.tripTime = Utils.findRequiredViewAsType(source, R.id.trip_time, "field 'tripTime'", TextView.class);
    target.completeTime = Utils.findRequiredViewAsType(source, R.id.reminder_complete_time, "field 'completeTime'", TextView.class);
    target.comletionStatus = Utils.findRequiredViewAsType(source, R.id.completion_status, "field 'comletionStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCabinReminderHistoryFragment target = this.target;
    // A second call fails here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cabinStatus = null;
    target.hintCabinStatus = null;
    target.startDateInterval = null;
    target.startTimeInterval = null;
    target.endDateInterval = null;
    target.endTimeInterval = null;
    target.number = null;
    target.groupRemindBt1 = null;
    target.groupRemindBt2 = null;
    target.groupRemindBt3 = null;
    target.groupRemind = null;
    target.reminderStatus = null;
    target.againRemind = null;
    target.bottom = null;
    target.intervalTime = null;
    target.tripTime = null;
    target.completeTime = null;
    target.comletionStatus = null;

    // Removing the listener drops its reference to the fragment through the captured target.
    againRemindView.setOnClickListener(null);
    againRemindView = null;

    // The parent unbinds last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
