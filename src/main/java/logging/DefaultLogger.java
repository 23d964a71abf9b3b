/*
 * Single shared Logger whose methods each pass the tag, message and any throwable straight to the
 * matching android.util.Log level.
 */
package logging;

import android.util.Log;

/** Writes to android.util.Log. */
public final class DefaultLogger implements Logger {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final DefaultLogger INSTANCE = new DefaultLogger();

    /**
     * The private constructor leaves getInstance as the only way to get the logger.
     */
    private DefaultLogger() {
    }

    public static DefaultLogger getInstance() {
        return INSTANCE;
    }

    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        Log.w(tag, msg, throwable);
    }
}
