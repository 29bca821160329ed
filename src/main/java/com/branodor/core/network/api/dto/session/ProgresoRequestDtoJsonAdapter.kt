/*
 * Converts ProgresoRequestDto to and from a JSON object with the keys segundo and completada.
 * Nullable locals mark which keys were read, so a value of 0 or false still counts as present.
 * After endObject, both must be set or missingProperty names the first absent one. Unknown keys
 * are skipped with their nested values. toJson writes both keys in the same order as options.
 */
package com.branodor.core.network.api.dto.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProgresoRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProgresoRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("segundo", "completada")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "segundo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "completada")

  public override fun fromJson(reader: JsonReader): ProgresoRequestDto {
    var segundo: Int? = null
    var completada: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The Int adapter fails on values that are not whole or lie outside the Int range, so
          // 12.5 is rejected here.
          segundo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segundo", "segundo",
              reader)
        }
        1 -> {
          completada = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completada",
              "completada", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    return ProgresoRequestDto(
      segundo = segundo ?: throw Util.missingProperty("segundo", "segundo", reader),
      completada = completada ?: throw Util.missingProperty("completada", "completada", reader)
    )
  }

  /**
   * Throws on null; callers that may hold null wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, `value_`: ProgresoRequestDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segundo")
    intAdapter.toJson(writer, `value_`.segundo)
    writer.name("completada")
    booleanAdapter.toJson(writer, `value_`.completada)
    writer.endObject()
  }

  /**
   * Capacity 40 is 21 for the prefix, 18 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ProgresoRequestDto").append(')') }
}
