/*
 * Carries one episode entry of a series listing and makes it Parcelable by hand: writeToParcel
 * emits the fields in a fixed order and the nested Creator reads them back in that same order. The
 * nullable duration travels as a presence flag plus value, and booleans travel as 0/1 ints.
 */
package com.branodor.features.player.data.model

import android.os.Parcel
import android.os.Parcelable

data class EpisodioLista(
    val temporada: Int,
    val episodio: Int,
    val titulo: String,
    val duracionMin: Int? = null,
    val thumbnailUrl: String? = null,
    val bloqueado: Boolean = false,
    val esPremium: Boolean = false,
    val contenidoId: String,
    val urlDescarga: String,
    val posterSerieUrl: String = "",
    val nombreSerie: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(temporada)
        dest.writeInt(episodio)
        dest.writeString(titulo)
        // marca de presencia (0 = null) seguida del valor
        if (duracionMin == null) {
            dest.writeInt(0)
        } else {
            // Example: 45 writes the ints 1 and 45, while null writes only 0, so the reader reads
            // the value int only after a non-zero flag.
            dest.writeInt(1)
            dest.writeInt(duracionMin)
        }
        dest.writeString(thumbnailUrl)
        dest.writeInt(if (bloqueado) 1 else 0)
        dest.writeInt(if (esPremium) 1 else 0)
        dest.writeString(contenidoId)
        dest.writeString(urlDescarga)
        dest.writeString(posterSerieUrl)
        dest.writeString(nombreSerie)
    }

    class Creator : Parcelable.Creator<EpisodioLista> {
        /**
         * Reads must mirror writeToParcel exactly, because one skipped or reordered read shifts
         * every later field.
         */
        override fun createFromParcel(parcel: Parcel) = EpisodioLista(
            temporada    = parcel.readInt(),
            episodio     = parcel.readInt(),
            titulo       = parcel.readString()!!,
            duracionMin  = if (parcel.readInt() == 0) null else parcel.readInt(),
            thumbnailUrl = parcel.readString(),
            bloqueado    = parcel.readInt() != 0,
            esPremium    = parcel.readInt() != 0,
            contenidoId  = parcel.readString()!!,
            urlDescarga  = parcel.readString()!!,
            posterSerieUrl = parcel.readString()!!,
            nombreSerie    = parcel.readString()!!
        )
        override fun newArray(size: Int): Array<EpisodioLista?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android's Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EpisodioLista> = Creator()
    }
}
