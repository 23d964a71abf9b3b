package app.di;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Null-safe string helpers. */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null and for the empty string. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Null becomes "". */
    public static String toSafeString(String s) {
        return s == null ? "" : s;
    }

    /** Reformats a date text from one pattern to another; text that does not parse is returned as it is. */
    public static String formatTime(String time, String fromPattern, String toPattern) {
        if (isEmpty(time)) {
            return "";
        }
        try {
            return new SimpleDateFormat(toPattern, Locale.getDefault())
                    .format(new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * The id is appended in decimal: ("user", 42) gives "user42", and a null prefix gives
     * "null42".
     */
    public static String concat(String prefix, long id) {
        return prefix + id;
    }
}
