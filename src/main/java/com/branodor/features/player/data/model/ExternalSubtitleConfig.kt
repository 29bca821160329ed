/*
 * Describes one external subtitle track and parcels it as four strings followed by the two flags
 * as 0/1 ints, which the nested Creator reads back.
 */
package com.branodor.features.player.data.model

import android.os.Parcel
import android.os.Parcelable

data class ExternalSubtitleConfig(
    val url: String,
    val language: String,
    val label: String,
    val format: String,
    val default: Boolean = false,
    val forced: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url); dest.writeString(language)
        dest.writeString(label); dest.writeString(format)
        dest.writeInt(if (default) 1 else 0); dest.writeInt(if (forced) 1 else 0)
    }

    class Creator : Parcelable.Creator<ExternalSubtitleConfig> {
        /**
         * Arguments are positional, so their order must match writeToParcel: url, language, label,
         * format, default, forced; swapping two strings would still compile but mislabel the
         * track.
         */
        override fun createFromParcel(parcel: Parcel) = ExternalSubtitleConfig(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<ExternalSubtitleConfig>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalSubtitleConfig> = Creator()
    }
}
