/*
 * Small stateless helpers: an identity label for objects, month lengths, request objects prefilled
 * from the stored user, and rounding up to a power of two.
 */
package app.di;

import com.tallevia.etermclouds.main.model.BaseReq;
import com.tallevia.etermclouds.main.model.UserVO;

import java.util.Calendar;

import app.prefs.AppPrefs;
import app.util.Logger;

public class CommonUtils {
    public static void appendObjectId(Object obj, StringBuilder result) {
        if (obj == null) {
            result.append("null");
        } else {
            // Anonymous classes have an empty simple name, so the text after the last dot of the
            // full name is used, such as Outer$1.
            String simpleName = obj.getClass().getSimpleName();
            if (simpleName.length() <= 0) {
                simpleName = obj.getClass().getName();
                int pos = simpleName.lastIndexOf('.');
                if (pos > 0) {
                    simpleName = simpleName.substring(pos + 1);
                }
            }
            result.append(simpleName);
            result.append('{');
            result.append(Integer.toHexString(System.identityHashCode(obj)));
        }
    }

    /**
     * @param month 0-11
     */
    public static int daysInMonth(int month, int year) {
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                return 31;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                return 30;
            case Calendar.FEBRUARY:
                // Gregorian leap rule: 2024 gives 29, 1900 gives 28, 2000 gives 29.
                return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0) ? 29 : 28;
            default:
                throw new IllegalArgumentException("Invalid Month");
        }
    }

    /**
     * Builds the request through its no-argument constructor and copies device number, phone
     * number and token only when AppPrefs holds a user; a reflection failure is logged and null is
     * returned.
     */
    public static <T extends BaseReq> T newRequest(Class<T> clazz) {
        T req = null;
        try {
            req = clazz.newInstance();
            UserVO user = AppPrefs.getInstance().getUserInfo();
            if(user != null) {
                req.setDeviceNum(user.getDeviceNum());
                req.setPhoneNum(user.getPhoneNum());
                req.setToken(user.getToken());
            }
        } catch (IllegalAccessException | InstantiationException e) {
            Logger.errorWithCaller(e.getMessage());
        }
        return req;
    }

    public static int roundUpPow2(int v) {
        // Keeps exact powers and rounds others up: v = 5 makes v - 1 = 4 with 29 leading zeros, so
        // 1 << 3 = 8, and v = 8 also gives 8.
        return 1 << (32 - Integer.numberOfLeadingZeros(v - 1));
    }

    /**
     * Same formula as roundUpPow2; x = 1 gives 1 because 0 has 32 leading zeros.
     */
    public static int ceilPow2(int x) {
        // ceil to next power of 2
        return 1 << (32 - Integer.numberOfLeadingZeros(x - 1));
    }
}
