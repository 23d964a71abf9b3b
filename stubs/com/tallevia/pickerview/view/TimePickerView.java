/* Stand-in for the maker's picker library (served by no registry): a dialog with a title bar (cancel, title, submit)
   over framework NumberPicker wheels; only the members the app calls. */
package com.tallevia.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.tallevia.pickerview.configure.PickerOptions;

import java.util.Calendar;

/** Wheels for the fields that PickerOptions.type turns on (year ... second); the picked date is kept in the range. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar calendar = Calendar.getInstance();

    public TimePickerView(PickerOptions o) {
        super(o);
        if (o.date != null) calendar.setTimeInMillis(o.date.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            if (!o.type[i]) continue;
            final int index = i;
            pickers[i] = addWheel();
            pickers[i].setOnValueChangedListener((p, old, value) -> {
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(FIELDS[index], value + min(index));
                if (index != 2) calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                refresh();
            });
        }
        refresh();
    }

    private int min(int i) {
        return i == 0 ? (options.startDate == null ? 1900 : options.startDate.get(Calendar.YEAR)) : i == 2 ? 1 : 0;
    }

    private void clamp() {
        if (options.startDate != null && calendar.before(options.startDate)) calendar.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null && calendar.after(options.endDate)) calendar.setTimeInMillis(options.endDate.getTimeInMillis());
    }

    private void refresh() {
        clamp();
        int last = options.endDate == null ? 2100 : options.endDate.get(Calendar.YEAR);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) continue;
            int min = min(i);
            int max = i == 0 ? last : i == 1 ? 11 : i == 2 ? calendar.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
            String[] items = new String[max - min + 1];
            String label = options.labels[i] == null ? "" : options.labels[i];
            for (int v = min; v <= max; v++) items[v - min] = String.format("%02d", i == 1 ? v + 1 : v) + label;
            setItems(pickers[i], items, options.cyclic);
            pickers[i].setValue(calendar.get(FIELDS[i]) - min);
        }
    }

    @Override
    protected void onSubmit(View v) {
        options.timeSelectListener.onTimeSelect(calendar.getTime(), v);
    }
}
