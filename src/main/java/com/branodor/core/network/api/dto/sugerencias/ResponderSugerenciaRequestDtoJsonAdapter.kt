/*
 * Reads and writes ResponderSugerenciaRequestDto as a one-field JSON object through Moshi.
 * fromJson scans every key, keeps only texto and skips the rest, so extra fields in incoming JSON
 * are tolerated. toJson emits texto alone.
 */
package com.branodor.core.network.api.dto.sugerencias

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponderSugerenciaRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponderSugerenciaRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("texto")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "texto")

    override fun fromJson(reader: JsonReader): ResponderSugerenciaRequestDto {
        var texto: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for texto fails here, while a missing key fails only after
                // endObject below.
                0 -> texto = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("texto", "texto", reader)
            }
        }
        reader.endObject()
        return ResponderSugerenciaRequestDto(
            texto = texto ?: throw Util.missingProperty("texto", "texto", reader)
        )
    }

    /**
     * Nullable positions need the nullSafe wrapper that the message names, because this method
     * refuses null.
     */
    override fun toJson(writer: JsonWriter, value_: ResponderSugerenciaRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("texto")
        stringAdapter.toJson(writer, value_.texto)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ResponderSugerenciaRequestDto").append(')')
    }
}
