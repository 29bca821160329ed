package app.cache;

import androidx.collection.LruCache;

import app.util.ComponentHolder;

public final class BitmapCallbackAdapter extends LruCache {
    public final ComponentHolder owner;

    public BitmapCallbackAdapter(int maxSize, ComponentHolder owner) {
        super(maxSize);
        this.owner = owner;
    }

    // Weight of an entry is its stored size.
    @Override
    public final int sizeOf(Object key, Object value) {
        return ((SizedCacheValue) value).size;
    }

    // A removed entry is handed on to the owner's sized cache.
    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        // Throws ClassCastException unless stored values are SizedCacheValue and owner.primary is
        // a SizedBitmapCache; the moved entry keeps its recorded size.
        SizedCacheValue removed = (SizedCacheValue) oldValue;
        ((SizedBitmapCache) this.owner.primary).putWithSize((CacheKey) key, removed.bitmap, removed.extras, removed.size);
    }
}
