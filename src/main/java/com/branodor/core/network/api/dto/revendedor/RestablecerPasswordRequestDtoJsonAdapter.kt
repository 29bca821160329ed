/*
 * Converts RestablecerPasswordRequestDto to and from a JSON object holding one string, password,
 * which fromJson requires to be present and non-null.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RestablecerPasswordRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestablecerPasswordRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  public override fun fromJson(reader: JsonReader): RestablecerPasswordRequestDto {
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here via Util.unexpectedNull; a repeated key keeps the last
        // value.
        0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        -1 -> {
          // Unknown keys are discarded together with their values, so extra fields do not fail the
          // read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestablecerPasswordRequestDto(
        password = password ?: throw Util.missingProperty("password", "password", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RestablecerPasswordRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  /**
   * Capacity 51 is the exact length: 21 for the prefix, 29 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RestablecerPasswordRequestDto").append(')') }
}
