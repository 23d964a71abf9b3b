/*
 * A shared do-nothing encoder: its single instance is cast to any element type, encode writes
 * nothing and returns false, and its id is empty.
 */
package app.resource;

import java.io.OutputStream;

import app.load.DataEncoder;

public class EmptyEncoder<T> implements DataEncoder<T> {
    private static final EmptyEncoder<?> emptyInstance = new EmptyEncoder<>();

    public static <T> DataEncoder<T> instance() {
        return (DataEncoder<T>) emptyInstance;
    }

    @Override
    public boolean encode(T data, OutputStream outputStream) {
        return false;
    }

    @Override
    public String getId() {
        return "";
    }
}
