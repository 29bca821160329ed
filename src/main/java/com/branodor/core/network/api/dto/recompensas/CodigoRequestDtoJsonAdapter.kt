/*
 * Converts CodigoRequestDto to and from JSON; its body is one required string under "codigo".
 * fromJson keeps that value in a local, skips any other key, and will not build the DTO without
 * it. toJson writes the single key back.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CodigoRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CodigoRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("codigo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "codigo")

  public override fun fromJson(reader: JsonReader): CodigoRequestDto {
    var codigo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws at once, and a duplicate "codigo" replaces the earlier one.
        0 -> codigo = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("codigo", "codigo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CodigoRequestDto(
        codigo = codigo ?: throw Util.missingProperty("codigo", "codigo", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CodigoRequestDto?) {
    // Null input is rejected rather than written as JSON null; a caller that needs null output
    // must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("codigo")
    stringAdapter.toJson(writer, value_.codigo)
    writer.endObject()
  }

  /**
   * 38 is 21 for the prefix, 16 for CodigoRequestDto and 1 for ')'.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CodigoRequestDto").append(')') }
}
