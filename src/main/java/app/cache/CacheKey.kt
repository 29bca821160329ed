/*
 * Identifies a cached entry by a key string plus a string map of extras. Equality and hashing use
 * both fields, so two keys whose maps have equal contents match even when they are different map
 * instances.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable
import parceling.ParcelableCreators

class CacheKey(
    val key: String,
    val extras: Map<String, String>,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheKey && key == other.key && extras == other.extras
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the key, then the extras count, then each pair as key followed by value; a reader
     * must consume them in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(extras.size)
        extras.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    companion object {
        @Deprecated("")
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = ParcelableCreators(7)
    }
}
