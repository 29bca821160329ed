/*
 * Holds a BitmapCache and a SizedBitmapCache writer together in two final fields.
 */
package app.cache;

public final class CachePair {
    public final BitmapCache cache;
    public final SizedBitmapCache writer;

    public CachePair(BitmapCache cache, SizedBitmapCache writer) {
        this.cache = cache;
        this.writer = writer;
    }
}
