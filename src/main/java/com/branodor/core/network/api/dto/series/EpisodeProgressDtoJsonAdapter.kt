/*
 * Converts episode-progress JSON objects to EpisodeProgressDto and back with Moshi. fromJson reads
 * keys in any order through the options table and passes each value to a shared nullable adapter.
 * It also records in a bit mask which keys appeared. toJson writes the six keys back in a fixed
 * order. When any key is missing, construction goes through a reflective constructor that takes
 * the mask; that constructor is looked up once and kept in constructorRef for later calls.
 */
package com.branodor.core.network.api.dto.series

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpisodeProgressDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EpisodeProgressDto>() {
    /**
     * selectName returns a key's index in this list, so the order must match branches 0 to 5 in
     * fromJson and the mask bit each branch clears (index n clears bit 1 shl n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serie_id",
        "temporada_numero", "episodio_numero", "segundo", "completado",
        "actualizado_en")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serieId")

    /**
     * The boxed Integer type lets a JSON null decode to null; this one adapter serves all three
     * integer fields, just as nullableStringAdapter serves both string fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "temporadaNumero")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "completado")

    @Volatile
    private var constructorRef: Constructor<EpisodeProgressDto>? = null

    override fun fromJson(reader: JsonReader): EpisodeProgressDto {
        var serieId: String? = null
        var temporadaNumero: Int? = null
        var episodioNumero: Int? = null
        var segundo: Int? = null
        var completado: Boolean? = null
        var actualizadoEn: String? = null
        // Bits still set afterwards mark properties absent from the JSON; they take the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with JSON null still clears its bit, so the property gets null
                    // rather than its default; a repeated key overwrites the earlier value and
                    // clears the same bit again.
                    serieId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    temporadaNumero = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    episodioNumero = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    segundo = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    completado = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    actualizadoEn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Keys not in options are dropped together with their whole value, nested
                    // objects and arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six keys present clear bits 0 to 5, which leaves -1 with its low six bits cleared,
        // that is -64; only then is every value known and the plain constructor used.
        if (mask0 == -64) {
            return EpisodeProgressDto(
                serieId = serieId,
                temporadaNumero = temporadaNumero,
                episodioNumero = episodioNumero,
                segundo = segundo,
                completado = completado,
                actualizadoEn = actualizadoEn,
            )
        }
        // Example: with only serie_id and completado present, mask0 is -1 and ~1 and ~0x10, which
        // is -18, so bits 1, 2, 3 and 5 stay set and those four properties take their defaults;
        // the trailing Int and marker parameters select the defaults-aware constructor.
        val localConstructor: Constructor<EpisodeProgressDto> = this.constructorRef
            ?: EpisodeProgressDto::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask and a null marker go last, matching the parameter list looked up above.
        return localConstructor.newInstance(
            serieId,
            temporadaNumero,
            episodioNumero,
            segundo,
            completado,
            actualizadoEn,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EpisodeProgressDto?) {
        // A null value is rejected here; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serie_id")
        nullableStringAdapter.toJson(writer, value_.serieId)
        writer.name("temporada_numero")
        nullableIntAdapter.toJson(writer, value_.temporadaNumero)
        writer.name("episodio_numero")
        nullableIntAdapter.toJson(writer, value_.episodioNumero)
        writer.name("segundo")
        nullableIntAdapter.toJson(writer, value_.segundo)
        writer.name("completado")
        nullableBooleanAdapter.toJson(writer, value_.completado)
        writer.name("actualizado_en")
        nullableStringAdapter.toJson(writer, value_.actualizadoEn)
        writer.endObject()
    }

    /**
     * The capacity 40 equals the length of the label built below.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EpisodeProgressDto").append(')')
    }
}
