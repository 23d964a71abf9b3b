/*
 * Reads and writes single values in app-private SharedPreferences files. Each call opens its file
 * by name through prefs. The boolean methods and getStringFrom and putStringTo name any file,
 * while getString, putString and the int and long methods use DEFAULT_FILE. Writes use apply, so
 * later reads see the value at once and it reaches disk in the background.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed SharedPreferences access. The methods without a file name use the default file.
 */
public class QmsgBaseBinding {

    /**
     * Protected, so subclasses can reach the same default file by name.
     */
    protected static final String DEFAULT_FILE = "_oet_default_preference";

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(Context context, String file, String key, boolean defValue) {
        return prefs(context, file).getBoolean(key, defValue);
    }

    public void putBoolean(Context context, String file, String key, Boolean value) {
        // A null Boolean is stored as false, not as a removed key.
        prefs(context, file).edit().putBoolean(key, value != null && value).apply();
    }

    public String getStringFrom(Context context, String file, String key, String defValue) {
        return prefs(context, file).getString(key, defValue);
    }

    public void putStringTo(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    public String getString(Context context, String key, String defValue) {
        return getStringFrom(context, DEFAULT_FILE, key, defValue);
    }

    public void putString(Context context, String key, String value) {
        putStringTo(context, DEFAULT_FILE, key, value);
    }

    public int getInt(Context context, String key, int defValue) {
        return prefs(context, DEFAULT_FILE).getInt(key, defValue);
    }

    public void putInt(Context context, String key, int value) {
        prefs(context, DEFAULT_FILE).edit().putInt(key, value).apply();
    }

    public long getLong(Context context, String key, long defValue) {
        return prefs(context, DEFAULT_FILE).getLong(key, defValue);
    }

    public void putLong(Context context, String key, long value) {
        prefs(context, DEFAULT_FILE).edit().putLong(key, value).apply();
    }
}
