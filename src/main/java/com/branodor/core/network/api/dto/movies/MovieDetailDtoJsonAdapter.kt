/*
 * Converts between JSON objects and MovieDetailDto with Moshi. Reading matches each key against
 * the options table, decodes its value with a per-type adapter obtained once in the constructor,
 * and clears that key's bit in a 21-bit mask, so absent keys keep their bit set. When every key
 * was present the normal constructor is called. Otherwise a reflectively found constructor that
 * takes the mask is cached and used, and it fills absent properties from their declared defaults.
 * Writing emits all 21 keys in the same order as the options table.
 */
package com.branodor.core.network.api.dto.movies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MovieDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MovieDetailDto>() {
    /**
     * The position of each key fixes the index selectName returns, and that index must match both
     * the when branch and the bit number in fromJson. Inserting a key mid-list shifts every later
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "titulo", "sinopsis",
        "anio", "pais", "duracion_seg", "duracion", "puntuacion", "genero", "genero_id",
        "generos_tmdb", "reparto", "director", "poster_url", "banner_url", "banner_detalle_url",
        "backdrop_url", "logo_url", "tmdb_id", "updated_at", "free")

    /**
     * Shared by every String property. The Int, Double, List and Long adapters below are likewise
     * one per value type, not one per property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "anio")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "puntuacion")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "generosTmdb")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "tmdbId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "free")

    /**
     * Holds the mask-taking constructor once it has been looked up. It is volatile so a value
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<MovieDetailDto>? = null

    override fun fromJson(reader: JsonReader): MovieDetailDto {
        var id: String? = null
        var titulo: String? = null
        var sinopsis: String? = null
        var anio: Int? = null
        var pais: String? = null
        var duracionSeg: Int? = null
        var duracion: String? = null
        var puntuacion: Double? = null
        var genero: String? = null
        var generoId: String? = null
        var generosTmdb: List<String>? = null
        var reparto: List<String>? = null
        var director: String? = null
        var posterUrl: String? = null
        var bannerUrl: String? = null
        var bannerDetalleUrl: String? = null
        var backdropUrl: String? = null
        var logoUrl: String? = null
        var tmdbId: Long? = null
        var updatedAt: String? = null
        // Starts as false rather than null so the reflective constructor gets a non-null Boolean
        // even when the key is absent. That value is then unused, because bit 20 stays set and the
        // declared default applies.
        var free: Boolean? = false
        // All 32 bits start set. Each key read clears its own bit, so a set bit among the low 21
        // afterwards marks a property missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        // A key repeated in one object is decoded again and the later value wins. Its bit is
        // already clear.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // whole value, nested objects included, are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // kept as null instead of being replaced by the default.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    titulo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    sinopsis = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    anio = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    pais = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    duracionSeg = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    duracion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    puntuacion = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    genero = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    generoId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    generosTmdb = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    reparto = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    director = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    posterUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    bannerUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    bannerDetalleUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    backdropUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    tmdbId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    // A JSON null for free is rejected with an error naming the key; it is not
                    // stored.
                    free = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("free", "free", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
            }
        }
        reader.endObject()
        // All 21 keys present leaves exactly 0xFFE00000, so no default is needed and the ordinary
        // constructor runs. A missing free, for example, leaves bit 20 set and takes the else
        // branch.
        if (mask0 == 0xffe00000.toInt()) {
            return MovieDetailDto(
                id = id,
                titulo = titulo,
                sinopsis = sinopsis,
                anio = anio,
                pais = pais,
                duracionSeg = duracionSeg,
                duracion = duracion,
                puntuacion = puntuacion,
                genero = genero,
                generoId = generoId,
                generosTmdb = generosTmdb,
                reparto = reparto,
                director = director,
                posterUrl = posterUrl,
                bannerUrl = bannerUrl,
                bannerDetalleUrl = bannerDetalleUrl,
                backdropUrl = backdropUrl,
                logoUrl = logoUrl,
                tmdbId = tmdbId,
                updatedAt = updatedAt,
                free = free as Boolean
            )
        } else {
            // The trailing Int and marker parameter types select the constructor that accepts the
            // mask; every parameter whose bit is set gets its declared default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MovieDetailDto> = this.constructorRef ?:
            MovieDetailDto::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, String::class.java,
                Double::class.javaObjectType, String::class.java, String::class.java,
                List::class.java, List::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Long::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Cached so that later objects with missing keys skip the reflective lookup.
                this.constructorRef = it
            }
            // The final null fills the marker parameter, which serves only to give this
            // constructor a distinct signature.
            return localConstructor.newInstance(
                id,
                titulo,
                sinopsis,
                anio,
                pais,
                duracionSeg,
                duracion,
                puntuacion,
                genero,
                generoId,
                generosTmdb,
                reparto,
                director,
                posterUrl,
                bannerUrl,
                bannerDetalleUrl,
                backdropUrl,
                logoUrl,
                tmdbId,
                updatedAt,
                free,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MovieDetailDto?) {
        // Only non-null DTOs can be written; a nullable position needs the wrapper named in the
        // message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in options order. Null ones are handed to the nullable
        // adapters, so whether they appear in the output depends on the writer's null handling.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("titulo")
        nullableStringAdapter.toJson(writer, value_.titulo)
        writer.name("sinopsis")
        nullableStringAdapter.toJson(writer, value_.sinopsis)
        writer.name("anio")
        nullableIntAdapter.toJson(writer, value_.anio)
        writer.name("pais")
        nullableStringAdapter.toJson(writer, value_.pais)
        writer.name("duracion_seg")
        nullableIntAdapter.toJson(writer, value_.duracionSeg)
        writer.name("duracion")
        nullableStringAdapter.toJson(writer, value_.duracion)
        writer.name("puntuacion")
        nullableDoubleAdapter.toJson(writer, value_.puntuacion)
        writer.name("genero")
        nullableStringAdapter.toJson(writer, value_.genero)
        writer.name("genero_id")
        nullableStringAdapter.toJson(writer, value_.generoId)
        writer.name("generos_tmdb")
        nullableListOfStringAdapter.toJson(writer, value_.generosTmdb)
        writer.name("reparto")
        nullableListOfStringAdapter.toJson(writer, value_.reparto)
        writer.name("director")
        nullableStringAdapter.toJson(writer, value_.director)
        writer.name("poster_url")
        nullableStringAdapter.toJson(writer, value_.posterUrl)
        writer.name("banner_url")
        nullableStringAdapter.toJson(writer, value_.bannerUrl)
        writer.name("banner_detalle_url")
        nullableStringAdapter.toJson(writer, value_.bannerDetalleUrl)
        writer.name("backdrop_url")
        nullableStringAdapter.toJson(writer, value_.backdropUrl)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("tmdb_id")
        nullableLongAdapter.toJson(writer, value_.tmdbId)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("free")
        // free has a non-null type, so it is always written as true or false.
        booleanAdapter.toJson(writer, value_.free)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact text length: 21 for the prefix, 14 for MovieDetailDto and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MovieDetailDto").append(')')
    }
}
