/*
 * Converts SerieProgresoListResponseDto to and from JSON, delegating the "data" array to a Moshi
 * list adapter for EpisodeProgressDto. fromJson reads keys in any order, then builds the DTO
 * directly when "data" was seen or through a cached reflective constructor otherwise; toJson needs
 * a non-null value.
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

class SerieProgresoListResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SerieProgresoListResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * "data" as the last argument is the field name Moshi uses in error messages from this
     * adapter.
     */
    private val nullableListOfEpisodeProgressDtoAdapter: JsonAdapter<List<EpisodeProgressDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EpisodeProgressDto::class.java,
            ),
            emptySet(),
            "data",
        )

    @Volatile
    private var constructorRef: Constructor<SerieProgresoListResponseDto>? = null

    override fun fromJson(reader: JsonReader): SerieProgresoListResponseDto? {
        reader.beginObject()
        // Mask -1 marks the parameter as defaulted; reading "data" clears bit 0, leaving -2.
        var mask = -1
        var dataValue: List<EpisodeProgressDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataValue = nullableListOfEpisodeProgressDtoAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only -2 takes the direct call; a document without "data" keeps mask -1, so the synthetic
        // constructor substitutes the declared default of null.
        return if (mask == -2) {
            SerieProgresoListResponseDto(dataValue)
        } else {
            var ctor = constructorRef
            if (ctor == null) {
                ctor = SerieProgresoListResponseDto::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = ctor
            }
            ctor.newInstance(dataValue, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SerieProgresoListResponseDto?,
    ) {
        // Null input is rejected here; wrapping with nullSafe() handles null before this method
        // runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfEpisodeProgressDtoAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * The first argument, 50, equals the character count of the text that follows.
     */
    override fun toString(): String = ComposeHash.sizedString(50, "GeneratedJsonAdapter(SerieProgresoListResponseDto)")
}
