/*
 * Reads and writes RevendedorWhatsappRequestDto as a JSON object whose single required key is
 * whatsapp, skipping any other keys. No defaults apply, so the primary constructor is called
 * directly.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class RevendedorWhatsappRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RevendedorWhatsappRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("whatsapp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "whatsapp")

  override fun fromJson(reader: JsonReader): RevendedorWhatsappRequestDto {
    var whatsapp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for whatsapp throws here, while a missing key is caught after the
        // loop.
        0 -> whatsapp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whatsapp",
            "whatsapp", reader)
      }
    }
    reader.endObject()
    // Example: {} leaves whatsapp null and throws missingProperty; a repeated key keeps the last
    // value read.
    return RevendedorWhatsappRequestDto(
        whatsapp = whatsapp ?: throw Util.missingProperty("whatsapp", "whatsapp", reader)
    )
  }

  /**
   * Null input throws rather than writing JSON null; callers who need that wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RevendedorWhatsappRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("whatsapp")
    stringAdapter.toJson(writer, value_.whatsapp)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RevendedorWhatsappRequestDto").append(')') }
}
