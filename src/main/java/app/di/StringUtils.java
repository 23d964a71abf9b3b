package app.di;

public final class StringUtils {
    /**
     * The id is appended in decimal: ("user", 42) gives "user42", and a null prefix gives
     * "null42".
     */
    public static String concat(String prefix, long id) {
        return prefix + id;
    }

}
