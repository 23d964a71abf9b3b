/*
 * Logging sink with one method per level. The error and warn levels also accept a throwable.
 */
package logging;

/** Where app.util.Logger writes its lines. */
public interface Logger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable throwable);
}
