/*
 * Carries a drawable, its target, its data source, optional memory and disk cache keys and two
 * flags as an ImageRequest. Equality and hashing are written by hand over all seven constructor
 * properties, so two instances holding the same values compare equal and hash alike.
 */
package app.image.request

import android.graphics.drawable.Drawable
import app.cache.CacheKey

internal class ImageRequestDelegate(
    override val drawable: Drawable,
    override val target: AppComponent,
    val dataSource: DataSource,
    val memoryCacheKey: CacheKey?,
    val diskCacheKey: String?,
    val crossfade: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageRequest() {

    /**
     * Identical references return at once. Otherwise every property must match, and two null cache
     * keys count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageRequestDelegate &&
            drawable == other.drawable &&
            target == other.target &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            crossfade == other.crossfade &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Folds the same seven properties with a multiply-by-31 scheme, counting null keys as 0, which
     * keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + target.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + crossfade.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
