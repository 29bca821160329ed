/*
 * Converts SolesRequestDto to and from a JSON object with one integer field, "soles". fromJson
 * reads names through the options table into a nullable local and builds the DTO only after
 * endObject, so a missing or null "soles" fails. toJson writes that one field and rejects a null
 * value.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SolesRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SolesRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("soles")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "soles")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SolesRequestDto").append(')') }

  public override fun fromJson(reader: JsonReader): SolesRequestDto {
    var soles: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "soles" and -1 for any other name. Other names are skipped together
      // with their values, so extra fields are ignored.
      when (reader.selectName(options)) {
        0 -> soles = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("soles", "soles", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SolesRequestDto(
        soles = soles ?: throw Util.missingProperty("soles", "soles", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SolesRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("soles")
    intAdapter.toJson(writer, value.soles)
    writer.endObject()
  }
}
