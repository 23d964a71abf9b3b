/*
 * A single shared transformation, cast to any resource type, that returns the given resource
 * itself and ignores the requested width and height; its id is the empty string.
 */
package app.resource;

import app.engine.SizedResource;
import app.load.ResourceTransformation;

public class IdentityTransformation<T> implements ResourceTransformation<T> {
    private static final ResourceTransformation<?> identity = new IdentityTransformation();

    public static <T> IdentityTransformation<T> instance() {
        return (IdentityTransformation<T>) identity;
    }

    @Override
    public SizedResource<T> transform(SizedResource<T> sizedResource, int width, int height) {
        return sizedResource;
    }

    @Override
    public String getId() {
        return "";
    }
}
