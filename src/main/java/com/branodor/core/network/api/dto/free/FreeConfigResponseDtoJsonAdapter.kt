/*
 * Reads and writes FreeConfigResponseDto JSON. fromJson requires success to be present and
 * non-null, passes data to the FreeConfigDataDto adapter and skips any other key. toJson always
 * writes both keys in order.
 */
package com.branodor.core.network.api.dto.free

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FreeConfigResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<FreeConfigResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "success")

    private val nullableFreeConfigDataDtoAdapter: JsonAdapter<FreeConfigDataDto?> =
            moshi.adapter(FreeConfigDataDto::class.java, emptySet(), "data")

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("FreeConfigResponseDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): FreeConfigResponseDto {
        // success starts as null so that a missing key can be told apart from false and reported
        // after the loop.
        var success: Boolean? = null
        var data: FreeConfigDataDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null success throws here, while a missing success throws at
                // construction through missingProperty.
                0 -> success = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("success", "success", reader)
                // A JSON null for data is accepted and leaves data null, the same result as
                // leaving the key out.
                1 -> data = this.nullableFreeConfigDataDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FreeConfigResponseDto(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            data = data,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FreeConfigResponseDto?): Unit {
        // Writing requires a non-null response; wrap the adapter with nullSafe to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        this.booleanAdapter.toJson(writer, value_.success)
        writer.name("data")
        this.nullableFreeConfigDataDtoAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
