/*
 * Turns a possibly null Integer into an int, with null giving 0.
 */
package util;

public class NumberUtils {
    public static int parseIntOrZero(Integer value) {
        return value == null ? 0 : value;
    }
}
