/*
 * Closes a resource and logs any failure, including one from a null argument, as a warning instead
 * of throwing.
 */
package app.util;

import java.io.Closeable;

public final class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
            Logger.warnWithCaller("d", e);
        }
    }
}
