/*
 * Static and singleton helpers for lists and strings: a serialization-based deep copy of a list, a
 * bounds-checked item lookup, and formatting that treats empty, null, "null" and "NULL" strings as
 * blank.
 */
package app.qr;

import android.text.TextUtils;

import app.di.AndroidUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CommonUtils<T> {
    private static CommonUtils instance = null;

    /**
     * Copies by writing an ArrayList of the elements to an in-memory object stream and reading it
     * back, so every element must be Serializable or writeObject throws an IOException.
     */
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(new ArrayList<>(src));
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        return (List<T>) in.readObject();
    }

    public static CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils<>();
        }
        return instance;
    }

    public T getItem(List<T> list, int position) {
        // Returns null instead of throwing when the list is null or empty, or when position is not
        // below its size.
        if (!AndroidUtils.isNullOrEmpty(list) && list.size() > position) {
            return list.get(position);
        } else
            return null;
    }

    public String formatOrBlank(String formatter, String str) {
        return !TextUtils.isEmpty(str) && !"null".equals(str) && !"NULL".equals(str) ? String.format(formatter, str) : String.format(formatter, "");
    }

    public String formatIfValid(String formatter, String str) {
        return !TextUtils.isEmpty(str) && !"null".equals(str) && !"NULL".equals(str) ? String.format(formatter, str) : formatter;
    }

    public String nullToEmpty(String str) {
        return (TextUtils.isEmpty(str) || "null".equals(str) || "NULL".equals(str)) ? "" : str;

    }
}
