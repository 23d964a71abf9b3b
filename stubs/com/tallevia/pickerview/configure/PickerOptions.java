/* Stand-in for the maker's picker library (served by no registry): a dialog with a title bar (cancel, title, submit)
   over framework NumberPicker wheels; only the members the app calls. */
package com.tallevia.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.tallevia.pickerview.listener.OnOptionsSelectListener;
import com.tallevia.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public String titleText = "", submitText, cancelText;
    public int titleSize = 18, subCalSize = 17, contentTextSize = 18;
    public int titleColor = Color.BLACK, submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF, titleBgColor = 0xFFF5F5F5,
            bgColor = Color.WHITE, backgroundColor = Color.WHITE, divisionTitleColor = 0xFFD5D5D5,
            textColorCenter = Color.BLACK;
    public boolean cyclic = true, outSideCancelable = true, isDialog;
    public OnOptionsSelectListener optionsSelectListener;
    public int option1, option2;
    public OnTimeSelectListener timeSelectListener;
    /** year, month, day, hours, minutes, seconds */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = new String[6];
    public Calendar date, startDate, endDate;

    public PickerOptions(Context context) {
        this.context = context;
        submitText = context.getString(android.R.string.ok);
        cancelText = context.getString(android.R.string.cancel);
    }
}
