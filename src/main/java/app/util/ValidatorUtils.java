package app.util;

import java.util.regex.Pattern;

/** Input checks: type 1 e-mail, 2 mobile number, 18 real name. */
public class ValidatorUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z·. ]{1,30}$");

    public static boolean isValid(String text, int type) {
        if (text == null) return false;
        switch (type) {
            case 1: return EMAIL.matcher(text).matches();
            case 2: return PHONE.matcher(text).matches();
            case 18: return NAME.matcher(text).matches();
            default: return false;
        }
    }

    /** True for an integer text of at most maxLength digits. */
    public static boolean isValidLength(String text, int maxLength) {
        return text != null && text.matches("-?\\d{1," + maxLength + "}");
    }
}
