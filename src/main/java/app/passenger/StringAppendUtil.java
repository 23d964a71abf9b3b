/*
 * Appends the prefix, then the string resource resolved through the TextView's context, then the
 * suffix to the buffer, in that order.
 */
package app.passenger;

import android.widget.TextView;

public final class StringAppendUtil {
    public static void appendText(StringBuffer buf, String prefix, TextView textView, int resId, String suffix) {
        buf.append(prefix);
        buf.append(textView.getContext().getString(resId));
        buf.append(suffix);
    }
}
