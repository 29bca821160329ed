/*
 * Reads and writes the envelope object whose single "data" key holds an episode progress record,
 * handing that value to the adapter Moshi returns for EpisodeProgressDto. fromJson notes whether
 * "data" appeared. If it did, the plain constructor runs; otherwise a cached reflective
 * constructor receives the mask so the property takes its default.
 */
package com.branodor.core.network.api.dto.series

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpisodioProgresoResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EpisodioProgresoResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableEpisodeProgressDtoAdapter: JsonAdapter<EpisodeProgressDto?> =
        moshi.adapter(EpisodeProgressDto::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<EpisodioProgresoResponseDto>? = null

    override fun fromJson(reader: JsonReader): EpisodioProgresoResponseDto {
        var data: EpisodeProgressDto? = null
        // A set bit afterwards marks "data" as absent from the JSON; it takes the constructor default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableEpisodeProgressDtoAdapter.fromJson(reader)
                    // With a single property, a present key clears bit 0 and mask0 becomes exactly
                    // -2; a repeated key keeps -2 and the last value.
                    mask0 = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return EpisodioProgresoResponseDto(data = data)
        }
        // Reached only when "data" was absent and mask0 is still -1; the declared default is null,
        // so an absent key and an explicit null both end up as null.
        val localConstructor: Constructor<EpisodioProgresoResponseDto> = this.constructorRef
            ?: EpisodioProgresoResponseDto::class.java.getDeclaredConstructor(
                EpisodeProgressDto::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: EpisodioProgresoResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableEpisodeProgressDtoAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity 49 equals the length of the label built below.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("EpisodioProgresoResponseDto").append(')')
    }
}
