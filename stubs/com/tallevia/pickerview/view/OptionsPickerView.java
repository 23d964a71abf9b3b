/* Stand-in for the maker's picker library (served by no registry): a dialog with a title bar (cancel, title, submit)
   over framework NumberPicker wheels; only the members the app calls. */
package com.tallevia.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.tallevia.pickerview.configure.PickerOptions;

import java.util.List;

/** Two linked wheels: the second shows the list that belongs to the first wheel's item. */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1, wheel2;
    private List<List<T>> options2;

    public OptionsPickerView(PickerOptions o) {
        super(o);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel1.setOnValueChangedListener((p, old, value) -> setItems(wheel2, labels(options2.get(value)), options.cyclic));
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options2 = options2;
        setItems(wheel1, labels(options1), options.cyclic);
        wheel1.setValue(options.option1);
        setItems(wheel2, labels(options2.get(wheel1.getValue())), options.cyclic);
        wheel2.setValue(options.option2);
    }

    private static String[] labels(List<?> items) {
        String[] s = new String[items.size()];
        for (int i = 0; i < s.length; i++) s[i] = String.valueOf(items.get(i));
        return s;
    }

    @Override
    protected void onSubmit(View v) {
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), 0, v);
    }
}
