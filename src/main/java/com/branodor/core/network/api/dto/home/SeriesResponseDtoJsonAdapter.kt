/*
 * Reads and writes SeriesResponseDto, mapping data to a list of ContentItemDto and total to a
 * nullable Int. fromJson decodes the known keys through two delegate adapters, skips the rest, and
 * clears one mask bit for each key it sees. If both keys appeared, the constructor is called
 * directly; otherwise the cached reflective defaults constructor fills each missing field with
 * null.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SeriesResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SeriesResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    private val nullableListOfContentItemDtoAdapter: JsonAdapter<List<ContentItemDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ContentItemDto::class.java,
            ),
            emptySet(),
            "series",
        )
    /**
     * Uses the boxed Int type, so a JSON null for total is kept as null rather than rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<SeriesResponseDto>? = null

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("SeriesResponseDto").append(')') }

    override fun fromJson(reader: JsonReader): SeriesResponseDto {
        var series: List<ContentItemDto>? = null
        var total: Int? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    series = nullableListOfContentItemDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    // Bit 0x1 stands for data and 0x2 for total.
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0x3 covers both bits; for example {"data":[]} clears only 0x1, so the mask ends as the
        // inverse of 0x2 rather than 0x3, and the reflective path below runs.
        if (mask0 == 0x3.inv()) {
            return SeriesResponseDto(series = series, total = total)
        }

        // The primitive Int after the boxed total is the mask slot, followed by the marker
        // parameter that the defaults constructor takes.
        val localConstructor: Constructor<SeriesResponseDto> =
            this.constructorRef ?: SeriesResponseDto::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(series, total, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SeriesResponseDto?,
    ) {
        // Writing a null value is refused here; wrap with nullSafe for nullable output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfContentItemDtoAdapter.toJson(writer, value_.series)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
