/*
 * Converts between ContentProgressItemDto and a JSON object with twelve fixed keys, in both
 * directions. Reading matches each key against the options table, decodes its value with one of
 * four nullable delegate adapters, and records in a bit mask which keys were seen. Writing emits
 * all twelve keys in the same order. Some keys differ from the property they fill: segundo feeds
 * progreso, and progreso_actualizado_en feeds vistoEn.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ContentProgressItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ContentProgressItemDto>() {

    /**
     * Order matters because selectName returns the position of the matched key: index 6 is
     * segundo. The table must stay aligned with the when branches in fromJson and with their mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "titulo", "poster_url", "banner_url", "backdrop_url", "logo_url", "segundo", "duracion_seg", "sinopsis", "puntuacion", "anio", "progreso_actualizado_en")

    /**
     * A single String? adapter serves all eight text keys. Like the other delegates, it is
     * resolved once per adapter instance from the Moshi passed in.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by segundo and duracion_seg. Both are read as a boxed Long, so a JSON null becomes
     * null rather than zero.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "progreso")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "puntuacion")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "anio")

    /**
     * Set without locking. Threads that race on the first lookup each find the same constructor,
     * and the later write replaces it with an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<ContentProgressItemDto>? = null

    override fun fromJson(reader: JsonReader): ContentProgressItemDto {
        var localId: String? = null
        var localTitulo: String? = null
        var localPoster: String? = null
        var localBannerUrl: String? = null
        var localBackdropUrl: String? = null
        var localLogoUrl: String? = null
        var localProgreso: Long? = null
        var localDuracion: Long? = null
        var localSinopsis: String? = null
        var localPuntuacion: Double? = null
        var localAnio: Int? = null
        var localVistoEn: String? = null
        // Starts with every bit set. Each key that is read clears its own bit, from 1 for id up to
        // 2048 for progreso_actualizado_en. A bit that is still set among the low twelve marks a
        // key absent from the JSON.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null. An explicit null
                    // therefore reaches the DTO as null instead of the constructor's default.
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    localTitulo = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 2.inv()
                }
                2 -> {
                    localPoster = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 4.inv()
                }
                3 -> {
                    localBannerUrl = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 8.inv()
                }
                4 -> {
                    localBackdropUrl = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 16.inv()
                }
                5 -> {
                    localLogoUrl = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 32.inv()
                }
                6 -> {
                    localProgreso = nullableLongAdapter.fromJson(reader)
                    _mask0 = _mask0 and 64.inv()
                }
                7 -> {
                    localDuracion = nullableLongAdapter.fromJson(reader)
                    _mask0 = _mask0 and 128.inv()
                }
                8 -> {
                    localSinopsis = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 256.inv()
                }
                9 -> {
                    localPuntuacion = nullableDoubleAdapter.fromJson(reader)
                    _mask0 = _mask0 and 512.inv()
                }
                10 -> {
                    localAnio = nullableIntAdapter.fromJson(reader)
                    _mask0 = _mask0 and 1024.inv()
                }
                11 -> {
                    localVistoEn = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 2048.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unknown key and its whole value, nested content included, so
                    // extra fields sent by the server are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4096 has exactly the low twelve bits clear, which means every key was present. In that
        // case the plain constructor is called and no defaults apply.
        if (_mask0 == -4096) {
            return ContentProgressItemDto(
                id = localId,
                titulo = localTitulo,
                poster = localPoster,
                bannerUrl = localBannerUrl,
                backdropUrl = localBackdropUrl,
                logoUrl = localLogoUrl,
                progreso = localProgreso,
                duracion = localDuracion,
                sinopsis = localSinopsis,
                puntuacion = localPuntuacion,
                anio = localAnio,
                vistoEn = localVistoEn
            )
        }
        // Otherwise, the Kotlin defaults constructor is used, taking the twelve values, the mask
        // as an Int and a trailing marker. For example, if only anio is missing, the mask is -4096
        // with bit 1024 set, which is -3072. That bit makes the constructor substitute anio's
        // declared default for the null passed in.
        val localConstructorRef = constructorRef ?:
                ContentProgressItemDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                java.lang.Long::class.java,
                java.lang.Long::class.java,
                String::class.java,
                java.lang.Double::class.java,
                java.lang.Integer::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructorRef.newInstance(
                localId,
                localTitulo,
                localPoster,
                localBannerUrl,
                localBackdropUrl,
                localLogoUrl,
                localProgreso,
                localDuracion,
                localSinopsis,
                localPuntuacion,
                localAnio,
                localVistoEn,
                _mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: ContentProgressItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve names are written in a fixed order. For a null property, Moshi's writer drops
        // the name unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("titulo")
        nullableStringAdapter.toJson(writer, value_.titulo)
        writer.name("poster_url")
        nullableStringAdapter.toJson(writer, value_.poster)
        writer.name("banner_url")
        nullableStringAdapter.toJson(writer, value_.bannerUrl)
        writer.name("backdrop_url")
        nullableStringAdapter.toJson(writer, value_.backdropUrl)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("segundo")
        nullableLongAdapter.toJson(writer, value_.progreso)
        writer.name("duracion_seg")
        nullableLongAdapter.toJson(writer, value_.duracion)
        writer.name("sinopsis")
        nullableStringAdapter.toJson(writer, value_.sinopsis)
        writer.name("puntuacion")
        nullableDoubleAdapter.toJson(writer, value_.puntuacion)
        writer.name("anio")
        nullableIntAdapter.toJson(writer, value_.anio)
        writer.name("progreso_actualizado_en")
        nullableStringAdapter.toJson(writer, value_.vistoEn)
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact length of the result: 21 prefix characters, 22 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ContentProgressItemDto").append(')')
        }
}
