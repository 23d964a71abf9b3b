/* Stand-in for the maker's picker library (served by no registry): a dialog with a title bar (cancel, title, submit)
   over framework NumberPicker wheels; only the members the app calls. */
package com.tallevia.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tallevia.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final LinearLayout wheels;
    private final Dialog dialog;

    BasePickerView(PickerOptions o) {
        options = o;
        LinearLayout root = new LinearLayout(o.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(o.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(o.titleBgColor);
        TextView cancel = text(o.cancelText, o.cancelColor, o.subCalSize), title = text(o.titleText, o.titleColor, o.titleSize),
                submit = text(o.submitText, o.submitColor, o.subCalSize);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        View line = new View(o.context);
        line.setBackgroundColor(o.divisionTitleColor);
        root.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        wheels = new LinearLayout(o.context);
        wheels.setBackgroundColor(o.bgColor);
        root.addView(wheels);
        dialog = new Dialog(o.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(o.outSideCancelable);
        Window w = dialog.getWindow();
        w.setBackgroundDrawable(new ColorDrawable(o.backgroundColor));
        if (!o.isDialog) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dialog.dismiss();
        });
    }

    private TextView text(String s, int color, int sp) {
        TextView t = new TextView(options.context);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(sp);
        return t;
    }

    protected NumberPicker addWheel() {
        NumberPicker p = new NumberPicker(options.context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            p.setTextColor(options.textColorCenter);
            p.setTextSize(options.contentTextSize * options.context.getResources().getDisplayMetrics().scaledDensity);
        }
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /** Fills a wheel with the given labels, keeping the selection in range. */
    protected static void setItems(NumberPicker p, String[] items, boolean cyclic) {
        int value = Math.min(p.getValue(), Math.max(items.length - 1, 0));
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(Math.max(items.length - 1, 0));
        p.setDisplayedValues(items.length == 0 ? new String[]{""} : items);
        p.setValue(value);
        p.setWrapSelectorWheel(cyclic);
    }

    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }
}
