/*
 * Reads and writes CodigoPerfilDto as a JSON object with two required string keys, "perfil" and
 * "codigo". fromJson matches each name against options, keeps each value in a local, skips unknown
 * names, and builds the DTO only after endObject. toJson writes both keys in a fixed order through
 * the one shared string adapter.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CodigoPerfilDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CodigoPerfilDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("perfil", "codigo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "perfil")

  public override fun fromJson(reader: JsonReader): CodigoPerfilDto {
    var perfil: String? = null
    var codigo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options (0 for perfil, 1 for codigo) or -1 for any other
      // name. A repeated key overwrites the earlier value, and a JSON null throws instead of being
      // stored.
      when (reader.selectName(options)) {
        0 -> perfil = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perfil", "perfil",
            reader)
        1 -> codigo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codigo",
            "codigo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so missingProperty throws here.
    return CodigoPerfilDto(
        perfil = perfil ?: throw Util.missingProperty("perfil", "perfil", reader),
        codigo = codigo ?: throw Util.missingProperty("codigo", "codigo", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CodigoPerfilDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("perfil")
    stringAdapter.toJson(writer, value_.perfil)
    writer.name("codigo")
    stringAdapter.toJson(writer, value_.codigo)
    writer.endObject()
  }

  /**
   * 37 is the exact length: 21 for the prefix, 15 for CodigoPerfilDto and 1 for ')'.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CodigoPerfilDto").append(')') }
}
