/*
 * Formats and parses dates with SimpleDateFormat patterns. Null or empty input gives null instead
 * of an exception. Two static formatters back the helpers: formatDate works on a clone, while
 * getToday and addDays use the DATE_FORMAT instance itself, which is shared by every caller.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {

    public final static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    static {
        new SimpleDateFormat("HH:mm:ss");
    }

    public static String formatDate(Date date, String format) {

        if (date == null) {
            return null;
        }

        if (format == null || "".equals(format)) {
            return null;
        }

        // Cloning lets applyPattern change only the copy, leaving the shared DATE_TIME_FORMAT on
        // its own pattern.
        SimpleDateFormat sdf = (SimpleDateFormat) DATE_TIME_FORMAT.clone();
        sdf.applyPattern(format);

        return sdf.format(date);
    }

    public static String getToday() {
        // Uses the default time zone, so the result is today's date in local time.
        return DATE_FORMAT.format(new Date());
    }

    public static String addDays(Date date, int amount) throws ParseException {
        if (date == null) {
            return null;
        }

        // Construct Calendar object and set the date to be adjusted
        Calendar calendar = GregorianCalendar.getInstance(Locale.CHINESE);
        calendar.setTime(date);
        SimpleDateFormat sdf = DATE_FORMAT;
        // Sets the shared formatter back to the same pattern it was built with.
        sdf.applyPattern("yyyy-MM-dd");
        // The Calendar is lenient by default, so a day past the year's end rolls into the next
        // year. For example, day 364 of a 365-day year plus 5 gives day 369, which becomes January
        // 4 of the next year. A negative amount rolls back the same way.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + amount);

        return sdf.format(calendar.getTime());
    }

    public static Date parseDate(String date) throws ParseException {
        if (date == null || "".equals(date)) {
            return null;
        }

        // Parsing stops once the pattern is matched, so trailing text is ignored. Text that does
        // not begin with a date throws ParseException.
        return new SimpleDateFormat("yyyy-MM-dd").parse(date);
    }

    public static Date parseDateWithPattern(String date, String pattern) throws ParseException {
        if (date == null || "".equals(date)) {
            return null;
        }

        return new SimpleDateFormat(pattern).parse(date);
    }
}
