/* Stand-in for the maker's picker library (served by no registry): a dialog with a title bar (cancel, title, submit)
   over framework NumberPicker wheels; only the members the app calls. */
package com.tallevia.pickerview.builder;

import android.content.Context;

import com.tallevia.pickerview.configure.PickerOptions;
import com.tallevia.pickerview.listener.OnOptionsSelectListener;
import com.tallevia.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        options.titleText = text;
        return this;
    }

    /** The framework wheels draw their own divider: no effect here. */
    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sp) {
        options.contentTextSize = sp;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        options.option1 = option1;
        options.option2 = option2;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
