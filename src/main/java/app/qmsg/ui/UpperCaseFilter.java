/*
 * Upper-cases text as it is typed or pasted, as a single shared stateless InputFilter.
 */
package app.qmsg.ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.Locale;

public final class UpperCaseFilter implements InputFilter {
    public static final UpperCaseFilter INSTANCE = new UpperCaseFilter();

    private UpperCaseFilter() {
    }

    /**
     * Scans source from start up to end for a lowercase character; on the first hit the whole
     * range is copied and upper-cased with the default locale, otherwise null lets Android accept
     * the input unchanged. For example, inserting "aB" returns "AB", while "AB" returns null.
     */
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int i = TransferDialog.INITIAL_TAB;
        int index = start;
        if (index < end) {
            do {
                i = index;
                index++;
                if (Character.isLowerCase(source.charAt(i))) {
                    char[] buff = new char[(end - start)];
                    TextUtils.getChars(source, start, end, buff, 0);
                    String text = new String(buff);
                    Locale locale = Locale.getDefault();

                    String upper = text.toUpperCase(locale);

                    return upper;
                }
            } while (index < end);
        }

        return null;
    }
}
