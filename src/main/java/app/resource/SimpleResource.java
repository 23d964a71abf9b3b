/*
 * Holds one value behind Glide's Resource interface, and get returns the same stored reference on
 * every call.
 */
package app.resource;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps a single non-null value; size is always 1 and recycle does nothing.
 */
public class SimpleResource<T> implements Resource<T> {
    protected final T data;

    public SimpleResource(T obj) {
        Objects.requireNonNull(obj, "Data must not be null");
        this.data = obj;
    }

    @Override
    public Class<T> getResourceClass() {
        // Reports the runtime class of the stored value, which may be a subclass of T.
        return (Class<T>) data.getClass();
    }

    @Override
    public final T get() {
        return this.data;
    }

    @Override
    public void recycle() {
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
