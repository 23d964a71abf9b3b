/*
 * Dialog fragment that wraps either a DatePicker or a 24-hour TimePicker in an AlertDialog and
 * reports the choice to a listener as a formatted string. Every setter must run before the dialog
 * is created, because onCreateDialog reads the fields at that point. Confirm formats the picker's
 * value, cancel calls listener.cancel(), and an optional colour resource tints both buttons once
 * the dialog shows.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import java.util.Locale;

/** Date (type 7, "yyyy-MM-dd") or time (type 24, "HH:mm") picker dialog. */
public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSelectListener {
        void onTimeSelected(String time);

        void cancel();
    }

    /**
     * The default 7 gives the date picker. Only 24 switches to the time picker; any other value
     * also yields a date picker.
     */
    private int pickerType = 7;
    private int colorRes;
    private String cancelText;
    private String confirmText;
    private String titleText;
    private OnTimeSelectListener listener;

    public void setPickerType(int pickerType) {
        this.pickerType = pickerType;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        final DatePicker datePicker = pickerType == 24 ? null : new DatePicker(context);
        final TimePicker timePicker = datePicker == null ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
        }
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(titleText)
                .setView(datePicker != null ? datePicker : timePicker)
                .setNegativeButton(cancelText, (d, w) -> {
                    if (listener != null) {
                        listener.cancel();
                    }
                })
                .setPositiveButton(confirmText, (d, w) -> {
                    if (listener != null) {
                        // DatePicker months start at 0, hence the +1: month index 0 becomes "01".
                        // Locale.US keeps the digits ASCII whatever the device locale is.
                        listener.onTimeSelected(datePicker != null
                                ? String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth())
                                : String.format(Locale.US, "%02d:%02d", timePicker.getHour(), timePicker.getMinute()));
                    }
                }).create();
        // A colorRes of 0 means unset, so the buttons keep the theme colour.
        if (colorRes != 0) {
            // AlertDialog buttons exist only once the dialog is shown, so the tint is applied in
            // the show listener and not straight after create().
            dialog.setOnShowListener(d -> {
                int color = ContextCompat.getColor(context, colorRes);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
            });
        }
        return dialog;
    }
}
