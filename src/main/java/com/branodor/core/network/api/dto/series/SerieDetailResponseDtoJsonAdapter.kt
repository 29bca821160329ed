/*
 * Converts the envelope whose "data" key holds a series detail, and hands the inner object to the
 * SerieDetailDto adapter obtained from Moshi. fromJson skips unknown keys. It uses the primary
 * constructor only when "data" was present and otherwise calls the default-arguments constructor
 * through reflection, caching it in constructorRef.
 */
package com.branodor.core.network.api.dto.series

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SerieDetailResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SerieDetailResponseDto>() {
    @Volatile
    private var constructorRef: Constructor<SerieDetailResponseDto>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Resolved through Moshi, so the inner object is handled by whichever adapter Moshi supplies
     * for SerieDetailDto.
     */
    private val nullableSerieDetailDtoAdapter: JsonAdapter<SerieDetailDto?> =
        moshi.adapter(SerieDetailDto::class.java, emptySet(), "serie")

    override fun toString(): String = "GeneratedJsonAdapter(SerieDetailResponseDto)"

    override fun fromJson(reader: JsonReader): SerieDetailResponseDto {
        var serie: SerieDetailDto? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
                serie = nullableSerieDetailDtoAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFFFFE.toInt()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
          }
        }
        reader.endObject()
        // 0xFFFFFFFE means bit 0 was cleared, so "data" was read, even when its value was null.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return SerieDetailResponseDto(
                serie = serie,
            )
        } else {
            // This branch runs only when "data" was missing, since bit 0 is the only bit that can
            // change.
            val localConstructor: Constructor<SerieDetailResponseDto> = this.constructorRef ?:
                SerieDetailResponseDto::class.java.getDeclaredConstructor(SerieDetailDto::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                    }
            // mask0 is -1 here, so serie takes its declared default; the null fills the marker
            // slot.
            return localConstructor.newInstance(serie, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SerieDetailResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // A null serie is still passed to the inner adapter, so the "data" key is always named.
        nullableSerieDetailDtoAdapter.toJson(writer, value_.serie)
        writer.endObject()
    }
}
