/*
 * Converts EnviarSugerenciaRequestDto to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson walks the object once, keeps each recognized string in a local and skips any
 * other key, then builds the DTO only after endObject. toJson writes both fields in a fixed order
 * through the same string adapter.
 */
package com.branodor.core.network.api.dto.sugerencias

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnviarSugerenciaRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnviarSugerenciaRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("categoria", "texto")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "categoria")

    override fun fromJson(reader: JsonReader): EnviarSugerenciaRequestDto {
        var categoria: String? = null
        var texto: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for categoria, 1 for texto), or -1
            // for an unknown key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> categoria = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoria", "categoria", reader)
                1 -> texto = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("texto", "texto", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which becomes a missing-property error,
        // while a repeated key keeps its last value.
        return EnviarSugerenciaRequestDto(
            categoria = categoria ?: throw Util.missingProperty("categoria", "categoria", reader),
            texto = texto ?: throw Util.missingProperty("texto", "texto", reader)
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EnviarSugerenciaRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoria")
        stringAdapter.toJson(writer, value_.categoria)
        writer.name("texto")
        stringAdapter.toJson(writer, value_.texto)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("EnviarSugerenciaRequestDto").append(')')
    }
}
