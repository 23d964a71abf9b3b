/*
 * Filters log calls by a minimum Android log level and forwards the rest to a replaceable printer.
 * The level, printer and tag prefix are public static fields shared across the process. The
 * methods ending in WithCaller build their tag from the calling class, method and line found on
 * the current thread's stack. The level check runs first, so a filtered call neither walks the
 * stack nor formats its message.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import logging.DefaultLogger;

public final class Logger {

    /**
     * Android levels rise from VERBOSE to ERROR, so this default drops only verbose messages.
     */
    public static int logLevel = Log.DEBUG;

    public static logging.Logger logPrinter = DefaultLogger.getInstance();
    public static String tagPrefix = "";

    static {
        System.getProperty("line.separator");
    }

    private static boolean isLoggable(int level) {
        return level >= logLevel;
    }

    public static void debug(String tag, String msg) {
        if (!isLoggable(Log.DEBUG)) return;

        logPrinter.d(tag, msg);
    }

    public static void errorWithCaller(String msg) {
        if (!isLoggable(Log.ERROR)) return;

        logPrinter.e(callerTag(), msg);
    }

    public static void error(String tag, String msg) {
        if (!isLoggable(Log.ERROR)) return;

        logPrinter.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        if (!isLoggable(Log.ERROR)) return;

        logPrinter.e(tag, msg, throwable);
    }

    public static void errorFormat(String tag, String format, Object... args) {
        if (!isLoggable(Log.ERROR)) return;

        logPrinter.e(tag, String.format(format, args));
    }

    public static void errorWithCaller(String msg, Throwable thrown) {
        if (!isLoggable(Log.ERROR)) return;

        logPrinter.e(callerTag(), msg, thrown);
    }

    private static String callerTag() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Skip the stack trace and logger frames to reach the code that called the logger
        int stackIndex = 4;
        StackTraceElement caller = stackTrace[stackIndex];

        String callerClassName = caller.getClassName();
        // Keeps the simple name, so a nested class stays as Outer$Inner. A name without a dot is
        // kept whole, because lastIndexOf returns -1.
        callerClassName = callerClassName.substring(callerClassName.lastIndexOf(".") + 1);

        String callerMethodName = caller.getMethodName();
        int callerLineNum = caller.getLineNumber();

        // This yields tags such as Foo.bar(L:42), or app:Foo.bar(L:42) when tagPrefix is "app".
        String tag = String.format("%s.%s(L:%d)", callerClassName, callerMethodName, callerLineNum);

        if (!(TextUtils.isEmpty(tagPrefix))) {
            tag = tagPrefix + ":" + tag;
        }

        return tag;
    }

    public static void infoWithCaller(String msg) {
        if (!isLoggable(Log.INFO)) return;

        logPrinter.i(callerTag(), msg);
    }

    public static void info(String tag, String msg) {
        if (!isLoggable(Log.INFO)) return;

        logPrinter.i(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        if (!isLoggable(Log.VERBOSE)) return;

        logPrinter.v(tag, msg);
    }

    public static void warnWithCaller(String msg) {
        if (!isLoggable(Log.WARN)) return;

        logPrinter.w(callerTag(), msg);
    }

    public static void warnWithCaller(String msg, Throwable throwable) {
        if (!isLoggable(Log.WARN)) return;

        logPrinter.w(callerTag(), msg, throwable);
    }
}
