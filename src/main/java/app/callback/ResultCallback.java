/*
 * Callback that receives a single result of type T.
 */
package app.callback;

public interface ResultCallback<T> {
    void onResult(T result);
}
