/*
 * Converts SerieGenresResponseDto to and from a JSON object keyed "data", whose list of
 * SerieGenreDto goes through a list adapter from Moshi. fromJson records in a bit mask whether
 * "data" appeared, then calls the plain constructor or a cached reflective one that applies
 * defaults.
 */
package com.branodor.core.network.api.dto.series

import helpers.ComposeHash
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SerieGenresResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SerieGenresResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableListOfSerieGenreDtoAdapter: JsonAdapter<List<SerieGenreDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SerieGenreDto::class.java,
            ),
            emptySet(),
            "generos",
        )

    @Volatile
    private var constructorRef: Constructor<SerieGenresResponseDto>? = null

    override fun fromJson(reader: JsonReader): SerieGenresResponseDto? {
        reader.beginObject()
        // Bit 0 is cleared once "data" is read, so -2 means the parameter was supplied.
        var mask = -1
        var generosValue: List<SerieGenreDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    generosValue = nullableListOfSerieGenreDtoAdapter.fromJson(reader)
                    // A JSON null still clears it: {"data": null} gives mask -2 and an explicit
                    // null, not the default.
                    mask = mask and 1.inv()
                }

                -1 -> {
                    // Unknown keys are skipped with their values rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return if (mask == -2) {
            SerieGenresResponseDto(generosValue)
        } else {
            // For {} the mask stays -1, and the synthetic constructor taking the mask and marker
            // applies the Kotlin default; its lookup is cached, and racing threads merely repeat
            // it.
            var ctor = constructorRef
            if (ctor == null) {
                ctor = SerieGenresResponseDto::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = ctor
            }
            ctor.newInstance(generosValue, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SerieGenresResponseDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfSerieGenreDtoAdapter.toJson(writer, value.generos)
        writer.endObject()
    }

    override fun toString(): String = ComposeHash.sizedString(44, "GeneratedJsonAdapter(SerieGenresResponseDto)")
}
