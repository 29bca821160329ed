/*
 * Converts a JSON object with "id" and "nombre" keys to SerieGenreDto and back, using one nullable
 * String adapter for both. A bitmask records which keys appeared. When both are present the
 * primary constructor runs; otherwise the cached default-arguments constructor fills in defaults
 * for whichever keys are missing.
 */
package com.branodor.core.network.api.dto.series

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SerieGenreDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SerieGenreDto>() {
    @Volatile
    private var constructorRef: Constructor<SerieGenreDto>? = null

    /**
     * Index 0 is "id" and index 1 is "nombre"; these indices select the when branches and the mask
     * bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(SerieGenreDto)"

    override fun fromJson(reader: JsonReader): SerieGenreDto {
        var id: String? = null
        var nombre: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
                id = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null still clears the bit, so null is kept rather than the
                // default.
                mask0 = mask0 and 0xFFFFFFFE.toInt()
            }
            1 -> {
                nombre = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFFFFD.toInt()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
          }
        }
        reader.endObject()
        // 0xFFFFFFFC has bits 0 and 1 cleared, meaning both keys were read. An object with only
        // "nombre" leaves 0xFFFFFFFE, and bit 0 then makes id take its default in the reflective
        // branch.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return SerieGenreDto(
                id = id,
                nombre = nombre,
            )
        } else {
            val localConstructor: Constructor<SerieGenreDto> = this.constructorRef ?:
                SerieGenreDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker slot after the bitmask.
            return localConstructor.newInstance(id, nombre, mask0, null)
        }
    }

    /**
     * Writes both keys in a fixed order even when their values are null. A null DTO throws unless
     * the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SerieGenreDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("nombre")
        nullableStringAdapter.toJson(writer, value_.nombre)
        writer.endObject()
    }
}
