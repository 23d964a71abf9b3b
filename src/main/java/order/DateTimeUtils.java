/*
 * Static helpers for order screens that parse and reformat date strings with SimpleDateFormat and
 * the app's DateUtils, count selectable time slots between two times, build a compact
 * day-month-year label, and pick the string resource for a reminder status. Parse failures are
 * logged through Logger rather than thrown, so parseDate and the methods built on it yield null or
 * fallback values instead.
 */
package order;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.DateUtils;
import app.util.Logger;

import com.tallevia.etermclouds.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * Builds a new formatter with the default locale on each call; on a ParseException the message
     * is logged and null is returned, so callers must handle a null Date.
     */
    public static Date parseDate(String date, String format) {
        SimpleDateFormat dataFormat = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = dataFormat.parse(date);
        } catch (ParseException e) {
            Logger.errorWithCaller(e.getMessage());
        }
        return d;
    }

    //时间显示格式转换
    public static String convertDateFormat(String date, boolean convert, String format) throws ParseException {
        if (convert) {
            Date date1 = DateUtils.parseDate(date);
            return DateUtils.formatDate(date1, format);
        }
        return date;
    }

    //计算时间段
    public static int countTimeSlots(boolean isToday, DateFormat df, String s, String e, int offset, boolean add) {
        try {
            Date begin = df.parse(s);
            Date end = df.parse(e);
            Date now = new Date();
            // No slots when the range is reversed, or when isToday is set and the begin time is
            // already past the current instant.
            if ((isToday && now.getTime() > begin.getTime()) || begin.getTime() > end.getTime()) {
                return 0;
            }
            // Whole minutes, truncated. Example: begin 09:00, end 11:30 and offset 30 give 150
            // minutes, span 5, total 10, or 12 with add; a 20-minute range with offset 30 falls
            // through and returns 0. offset must be positive, since zero would divide by zero
            // below.
            long betweenMinutes = (end.getTime() - begin.getTime()) / (1000 * 60);
            if (betweenMinutes >= offset) {
                int span = (int) (betweenMinutes / offset);
                int total = span * 2;
                return add ? total + 2 : total;
            }
        } catch (ParseException e1) {
            Logger.errorWithCaller(e1.getMessage());
        }
        return 0;
    }

    /**
     * Input is expected as yyyy-MM-dd HH:mm; with hasDate false only the time is kept, so
     * 2017-11-13 08:05 becomes 08:05.
     */
    public static String formatTime(String time, boolean hasDate, String format) throws ParseException {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String OldFormatStr = "yyyy-MM-dd HH:mm";
        String NewFormatStr = hasDate ? format : "HH:mm";
        return formatDateWithPattern(time, OldFormatStr, NewFormatStr);
    }

    public static String formatDateWithPattern(@NonNull String date, String oldFormatStr, @NonNull String newFormatStr) {
        // Any empty argument yields an empty string; otherwise the result of parseDate, null on
        // failure, goes straight to DateUtils.formatDate.
        if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(oldFormatStr) && !TextUtils.isEmpty(newFormatStr)) {
            Date time = parseDate(date, oldFormatStr);
            return DateUtils.formatDate(time, newFormatStr);
        }
        return "";
    }

    /**
     * 将日期转换成对应样式的字符串，如13Nov17，不带年份时为13Nov
     *
     * @param sourceDate           待转换的日期
     * @param olderDateDestination 为true时不带年份
     * @return 返回格式化结果
     */
    public static String formatDateForDisplay(Date sourceDate, boolean olderDateDestination) {
        DateFormat df = new SimpleDateFormat("MMM", Locale.ENGLISH);
        DateFormat dayDf = new SimpleDateFormat("dd", Locale.ENGLISH);
        DateFormat yearDf = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        // The English locale keeps the month abbreviation such as Nov fixed whatever the device
        // language; dd pads the day to two digits.
        StringBuilder date = new StringBuilder()
                .append(dayDf.format(sourceDate)).append(df.format(sourceDate));
        if (!olderDateDestination) {
            String year = yearDf.format(sourceDate);
            // Keeps the last two digits of the four-digit year, so 2017 becomes 17.
            date.append(year.substring(2, 4));
        }
        return date.toString();
    }

    //提醒状态对应的文字资源
    public static int getRemindStringRes(String status, String type) {
        int statusString;
        if (TextUtils.isEmpty(status)) {
            statusString = R.string.order_remind_stops;
        } else {
            // A non-empty status matching no case gets the empty-reminder text, while an empty or
            // null status is treated like a stopped reminder.
            switch (status) {
                default:
                    statusString = R.string.order_reminder_empty;
                    break;
                case "1"://生效中
                    statusString = R.string.order_remind_starts;
                    break;
                case "2"://失效中
                    if ("2".equals(type)) {
                        statusString = R.string.order_remind_stops_flow;
                    } else {
                        statusString = R.string.order_remind_stops;
                    }
                    break;
                case "3"://已失效
                    // Within status 3, type 1 maps to success, type 0 to failed, and any other
                    // type to the over text.
                    if ("1".equals(type)) {
                        statusString = R.string.order_remind_success;
                    } else if ("0".equals(type)) {
                        statusString = R.string.order_remind_failed;
                    } else {
                        statusString = R.string.order_remind_over;
                    }
                    break;
            }
        }
        return statusString;
    }

}
