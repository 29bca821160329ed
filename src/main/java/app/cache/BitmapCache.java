/*
 * Declares lookup by key, trimming by level and storing a bitmap with its extras.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCache {
    CacheValue get(CacheKey key);

    void trim(int level);

    void put(CacheKey key, Bitmap bitmap, Map extras);
}
