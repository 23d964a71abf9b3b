package app.cache;

import android.annotation.SuppressLint;

import com.bumptech.glide.util.LruCache;

import engine.ResourceListener;
import engine.SizedResource;

import load.ModelKey;

/**
 * Memory cache keyed by model. Its capacity is measured in the sizes each resource reports, not in
 * entry count.
 */
public class ImageCache extends LruCache<ModelKey, SizedResource> implements CacheListener {
    private CacheListener.EvictionListener listener;

    public ImageCache(int maxSize) {
        super(maxSize);
    }

    public SizedResource putEntry(ModelKey key, SizedResource value) {
        return super.put(key, value);
    }

    public SizedResource removeEntry(ModelKey key) {
        return super.remove(key);
    }

    public void setListener(CacheListener.EvictionListener listener) {
        this.listener = listener;
    }

    // 60 and 40 are the moderate and background trim levels
    @SuppressLint("InlinedApi")
    public void trimMemory(int memoryLevel) {
        // Level 60 and above empties the cache. Levels 40 to 59 halve the current size, e.g. 8000
        // becomes 4000. Lower levels change nothing.
        if (memoryLevel >= 60) {
            clearMemory();
        } else if (memoryLevel >= 40) {
            trimToSize(getCurrentSize() / 2);
        }

    }

    @Override
    protected void onItemEvicted(ModelKey key, SizedResource oldValue) {
        // Read into a local once so the null check and the call see the same listener.
        CacheListener.EvictionListener listener = this.listener;
        if (listener != null) {
            ((ResourceListener) listener).onResourceRemoved(oldValue);
        }
    }

    @Override
    protected int getSize(SizedResource item) {
        return item.getSize();
    }
}
