/*
 * Lazily creates one shared instance on first request; synchronized, so concurrent callers receive
 * the same object.
 */
package app.prefs;

public final class SingletonHolder {
    private static SingletonHolder instance;
    private SingletonHolder() {

    }

    public static synchronized SingletonHolder getInstance() {
        if (instance == null) {
            instance = new SingletonHolder();
        }
        return instance;
    }
}
