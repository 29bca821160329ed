/*
 * Like BitmapCache, but each put carries a caller-supplied size for the entry.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

public interface SizedBitmapCache {
    CacheValue get(CacheKey key);

    void trim(int level);

    void putWithSize(CacheKey key, Bitmap bitmap, Map extras, int size);
}
