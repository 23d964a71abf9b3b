/*
 * Supplies two lookup tables that map a month:day key to a holiday name, one for solar dates and
 * one for lunar dates. Each table is built on first request, and the same map instance is returned
 * afterwards.
 */
package util.holiday;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录节假日的映射
 */
public class HolidayNames {
    /**
     * Null until the first getter call, then built once and reused.
     */
    private static Map<String, String> solarHolidays;
    private static Map<String, String> lunarHolidays;

    // 获取公历节日（key格式：月:日）
    public static Map<String, String> getSolarHolidays() {
        if (solarHolidays == null) {
            // Keys are the unpadded month and day joined by a colon, e.g. September 10 is "9:10"
            // and not "09:10"; callers must build keys the same way for a lookup to match.
            solarHolidays = new HashMap<>();
            solarHolidays.put("1:1", "元旦");
            solarHolidays.put("2:14", "情人节");
            solarHolidays.put("3:8", "妇女节");
            solarHolidays.put("5:1", "劳动节");
            solarHolidays.put("5:4", "青年节");
            solarHolidays.put("6:1", "儿童节");
            solarHolidays.put("7:1", "建党节");
            solarHolidays.put("8:1", "建军节");
            solarHolidays.put("9:10", "教师节");
            solarHolidays.put("10:1", "国庆");
            solarHolidays.put("12:25", "圣诞");
        }
        // The cached map itself is returned, so a caller's put or remove changes what every later
        // caller sees.
        return solarHolidays;
    }

    // 获取农历节日（key格式：月:日）
    public static Map<String, String> getLunarHolidays() {
        if (lunarHolidays == null) {
            lunarHolidays = new HashMap<>();
            // The key "1:1" is in both tables with different names; which applies depends on the
            // calendar of the caller's date.
            lunarHolidays.put("1:1", "春节");
            lunarHolidays.put("1:15", "元宵");
            lunarHolidays.put("5:5", "端午");
            lunarHolidays.put("7:7", "七夕");
            lunarHolidays.put("8:15", "中秋");
            lunarHolidays.put("9:9", "重阳节");
            lunarHolidays.put("12:8", "腊八");
        }
        return lunarHolidays;
    }
}
