/*
 * Reports whether a call falls inside a given window after the last accepted call. One
 * process-wide timestamp is shared by all callers.
 */
package app.util;

public final class Throttle {
    public static final int DEFAULT_VALUE;

    private static long lastClickTime;

    static {
        DEFAULT_VALUE = 0;
    }

    public static boolean isFastClick(long fastDuration) {
        long time = System.currentTimeMillis();
        // For example, with a 500 ms window and a last accepted call at 1000, a call at 1300
        // returns true and keeps 1000. A call at 1600 returns false and records 1600.
        if (Math.abs(time - lastClickTime) < fastDuration) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
