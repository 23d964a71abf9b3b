/*
 * A shared encoder for sized resources: encode writes nothing and returns false after casting the
 * data to SizedResource, a cast that throws ClassCastException for any other non-null type.
 */
package app.resource;

import java.io.OutputStream;

import app.engine.SizedResource;
import app.load.SizedResourceEncoder;

public class ResourceEncoder<T> implements SizedResourceEncoder {
    private static final ResourceEncoder<?> emptyInstance = new ResourceEncoder<>();

    public static <T> ResourceEncoder<T> instance() {
        return (ResourceEncoder<T>) emptyInstance;
    }

    @Override
    public boolean encode(Object data, OutputStream outputStream) {
        SizedResource<?> resource = (SizedResource<?>) data;
        return false;
    }

    @Override
    public String getId() {
        return "";
    }
}
