/*
 * Converts DiagnosticoRequestDto to and from a JSON object with six required keys. fromJson reads
 * the keys in any order into nullable locals, skips unknown keys, and after endObject throws
 * missingProperty for the first absent field. toJson writes every key in a fixed order and
 * delegates the list to a Moshi adapter for List of SucesoDiagnosticoDto.
 */
package com.branodor.core.network.api.dto.diagnostico

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiagnosticoRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DiagnosticoRequestDto>() {
  /**
   * The position of each name is the index matched in fromJson; an unlisted name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plataforma", "aparato",
      "app_version", "red", "perfil_id", "sucesos")

  /**
   * One String adapter serves all five string fields; the name passed here only labels lookup
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "plataforma")

  /**
   * Built from a parameterized List type so that Moshi decodes each element with the
   * SucesoDiagnosticoDto adapter.
   */
  private val listOfSucesoDiagnosticoDtoAdapter: JsonAdapter<List<SucesoDiagnosticoDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SucesoDiagnosticoDto::class.java),
      emptySet(), "sucesos")

  override fun fromJson(reader: JsonReader): DiagnosticoRequestDto {
    var plataforma: String? = null
    var aparato: String? = null
    var appVersion: String? = null
    var red: String? = null
    var perfilId: String? = null
    var sucesos: List<SucesoDiagnosticoDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // The name and its whole value, including nested objects, are discarded so that the loop
          // stays aligned with the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> plataforma = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plataforma",
            "plataforma", reader)
        1 -> aparato = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aparato",
            "aparato", reader)
        2 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
            "app_version", reader)
        3 -> red = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("red", "red", reader)
        4 -> perfilId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perfilId",
            "perfil_id", reader)
        // An explicit null list throws, but an empty array parses to an empty list.
        5 -> sucesos = listOfSucesoDiagnosticoDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sucesos", "sucesos", reader)
      }
    }
    reader.endObject()
    // The checks run in parameter order, so when both keys are missing, plataforma is reported
    // before sucesos.
    return DiagnosticoRequestDto(
        plataforma = plataforma ?: throw Util.missingProperty("plataforma", "plataforma", reader),
        aparato = aparato ?: throw Util.missingProperty("aparato", "aparato", reader),
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "app_version", reader),
        red = red ?: throw Util.missingProperty("red", "red", reader),
        perfilId = perfilId ?: throw Util.missingProperty("perfilId", "perfil_id", reader),
        sucesos = sucesos ?: throw Util.missingProperty("sucesos", "sucesos", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: DiagnosticoRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plataforma")
    stringAdapter.toJson(writer, value_.plataforma)
    writer.name("aparato")
    stringAdapter.toJson(writer, value_.aparato)
    writer.name("app_version")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("red")
    stringAdapter.toJson(writer, value_.red)
    writer.name("perfil_id")
    stringAdapter.toJson(writer, value_.perfilId)
    writer.name("sucesos")
    listOfSucesoDiagnosticoDtoAdapter.toJson(writer, value_.sucesos)
    writer.endObject()
  }

  /**
   * A capacity of 43 equals the 21 + 21 + 1 characters appended.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DiagnosticoRequestDto").append(')') }
}
