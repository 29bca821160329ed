package app.cache.key

import app.keys.Key

/**
 * Key that compares and hashes by [path] only; [callback] takes no part in equality.
 */
internal class CacheKey(
    val path: Key,
    val callback: () -> Any,
) {
    /**
     * Keys with equal paths are equal even when their callbacks differ, so a map keeps one entry
     * per path.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            javaClass != other?.javaClass -> false
            else -> {
                other as CacheKey
                when (path == other.path) {
                    true -> true
                    else -> false
                }
            }
        }
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }
}
