/*
 * Reads and writes UnirseRequestDto as a JSON object whose only key, condiciones_version, maps to
 * the property condicionesVersion. fromJson loops over names, skipping unknown ones, and requires
 * the value once the object is closed. toJson writes just that key.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UnirseRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnirseRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("condiciones_version")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "condicionesVersion")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UnirseRequestDto").append(')') }

  public override fun fromJson(reader: JsonReader): UnirseRequestDto {
    var condicionesVersion: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once. An absent key is caught only after endObject, by
        // missingProperty. Both errors cite the property name and the JSON name.
        0 -> condicionesVersion = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("condicionesVersion", "condiciones_version", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"condiciones_version": 3, "x": 1} yields UnirseRequestDto(3), because x was
    // skipped in the loop.
    return UnirseRequestDto(
        condicionesVersion = condicionesVersion ?: throw Util.missingProperty("condicionesVersion",
            "condiciones_version", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UnirseRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("condiciones_version")
    intAdapter.toJson(writer, value.condicionesVersion)
    writer.endObject()
  }
}
