/*
 * Holds a cached bitmap with its string extras. Equality and hashing combine both fields, so the
 * bitmap's own equals decides whether two values with the same extras match.
 */
package app.cache

import android.graphics.Bitmap

/** A cached image. */
class CacheValue(
    val frame: Bitmap,
    val extras: Map<String, String>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheValue && frame == other.frame && extras == other.extras
    }

    override fun hashCode(): Int {
        var result = frame.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Value(bitmap=$frame, extras=$extras)"
    }
}
