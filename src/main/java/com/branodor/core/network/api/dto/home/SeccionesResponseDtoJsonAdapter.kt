/*
 * Reads and writes SeccionesResponseDto as an object whose only known key is data, which a
 * delegate adapter decodes into a list of SeccionDto. fromJson skips every other key and records
 * in a one-bit mask whether data appeared. If it did, the constructor is called directly; if not,
 * the cached reflective defaults constructor supplies null.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SeccionesResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SeccionesResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableListOfSeccionDtoAdapter: JsonAdapter<List<SeccionDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SeccionDto::class.java,
            ),
            emptySet(),
            "secciones",
        )

    /**
     * Cached after the first lookup; a concurrent race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SeccionesResponseDto>? = null

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("SeccionesResponseDto").append(')') }

    override fun fromJson(reader: JsonReader): SeccionesResponseDto {
        var secciones: List<SeccionDto>? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    secciones = nullableListOfSeccionDtoAdapter.fromJson(reader)
                    // Bit 0x1 is cleared even when data holds JSON null, so an explicit null and a
                    // missing key both end as null, but by different paths.
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask0 == 0x1.inv()) {
            return SeccionesResponseDto(secciones = secciones)
        }

        // Reached only when data was absent, for example in an empty object {}; the mask still has
        // bit 0x1 set, so the declared default null is applied.
        val localConstructor: Constructor<SeccionesResponseDto> =
            this.constructorRef ?: SeccionesResponseDto::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask and a null marker follow the list, as the defaults constructor's signature
        // requires.
        return localConstructor.newInstance(secciones, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SeccionesResponseDto?,
    ) {
        // Writing a null value is refused here; wrap with nullSafe for nullable output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfSeccionDtoAdapter.toJson(writer, value_.secciones)
        writer.endObject()
    }
}
