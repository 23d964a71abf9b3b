/*
 * Glide memory cache that weighs each entry by the resource's own size and passes every evicted
 * resource to an optional listener. putEntry and removeEntry delegate straight to LruCache.
 * trimMemory either clears the cache or halves it, depending on the level passed in. onItemEvicted
 * hands each removed value to whichever listener was set most recently.
 */
package app.cache;

import android.annotation.SuppressLint;

import com.bumptech.glide.util.LruCache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;

public class ImageCache extends LruCache<Key, Resource<?>> implements MemoryCache {
    private ResourceRemovedListener listener;

    public ImageCache(int maxSize) {
        super(maxSize);
    }

    public Resource<?> putEntry(Key key, Resource<?> value) {
        return super.put(key, value);
    }

    public Resource<?> removeEntry(Key key) {
        return super.remove(key);
    }

    public void setResourceRemovedListener(ResourceRemovedListener listener) {
        this.listener = listener;
    }

    // 60 and 40 are the moderate and background trim levels
    @SuppressLint("InlinedApi")
    public void trimMemory(int memoryLevel) {
        // A level of 60 or above empties the cache, and 40 to 59 halves it: a cache holding 800
        // size units is trimmed to at most 400. Lower levels leave the cache untouched.
        if (memoryLevel >= 60) {
            clearMemory();
        } else if (memoryLevel >= 40) {
            trimToSize(getCurrentSize() / 2);
        }

    }

    @Override
    protected void onItemEvicted(Key key, Resource<?> oldValue) {
        // The field is copied into a local, so the null check and the call both use the same
        // listener even if setResourceRemovedListener runs in between.
        ResourceRemovedListener listener = this.listener;
        if (listener != null) {
            listener.onResourceRemoved(oldValue);
        }
    }

    @Override
    protected int getSize(Resource<?> item) {
        // Entries are weighed by the resource's reported size, so maxSize is measured in those
        // units, not as a count of entries.
        return item.getSize();
    }
}
