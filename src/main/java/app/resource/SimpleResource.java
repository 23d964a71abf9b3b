package app.resource;

import java.util.Objects;

import app.engine.SizedResource;

/**
 * Wraps a single non-null value; size is always 1 and release does nothing.
 */
public class SimpleResource<T> implements SizedResource<T> {
    protected final T data;

    public SimpleResource(T obj) {
        // Null is rejected here, so get() never returns null.
        Objects.requireNonNull(obj, "Data must not be null");
        this.data = obj;
    }

    @Override
    public final T get() {
        return this.data;
    }

    @Override
    public void release() {
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
