/*
 * Reads and writes CobroRequestDto as a JSON object through Moshi, with an Int adapter for soles
 * and a String adapter for both yape fields. No property has a default, so fromJson needs no mask
 * and calls the constructor directly once all three values are checked.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CobroRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CobroRequestDto>() {
  /**
   * selectName returns the position in this list, and the when branches in fromJson rely on that
   * order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("soles", "yape_numero", "yape_nombre")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "soles")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "yapeNumero")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CobroRequestDto").append(')') }

  override fun fromJson(reader: JsonReader): CobroRequestDto {
    reader.beginObject()
    var soles: Int? = null
    var yapeNumero: String? = null
    var yapeNombre: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, while a key that never appears throws later from
        // missingProperty. A repeated key keeps its last value, and unknown keys are skipped.
        0 -> soles = intAdapter.fromJson(reader) ?: throw unexpectedNull("soles", "soles",
            reader)
        1 -> yapeNumero = stringAdapter.fromJson(reader) ?: throw unexpectedNull("yapeNumero",
            "yape_numero", reader)
        2 -> yapeNombre = stringAdapter.fromJson(reader) ?: throw unexpectedNull("yapeNombre",
            "yape_nombre", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CobroRequestDto(
        soles = soles ?: throw missingProperty("soles", "soles", reader),
        yapeNumero = yapeNumero ?: throw missingProperty("yapeNumero", "yape_numero", reader),
        yapeNombre = yapeNombre ?: throw missingProperty("yapeNombre", "yape_nombre", reader)
    )
  }

  /**
   * Emits the three keys in a fixed order. A null value is rejected, so writing null needs
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CobroRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("soles")
    intAdapter.toJson(writer, value_.soles)
    writer.name("yape_numero")
    stringAdapter.toJson(writer, value_.yapeNumero)
    writer.name("yape_nombre")
    stringAdapter.toJson(writer, value_.yapeNombre)
    writer.endObject()
  }
}
