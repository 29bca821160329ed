/*
 * Reads and writes CreatePlaylistRequestDto through Moshi. nombre has no default and is non-null,
 * so fromJson enforces it directly. Only descripcion takes part in the mask, which picks either
 * the plain constructor or the cached reflective one that applies defaults.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CreatePlaylistRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreatePlaylistRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nombre", "descripcion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nombre")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "descripcion")

  @Volatile
  private var constructorRef: Constructor<CreatePlaylistRequestDto>? = null

  override fun fromJson(reader: JsonReader): CreatePlaylistRequestDto {
    var nombre: String? = null
    var descripcion: String? = null
    // Only bit 1, for descripcion, is ever cleared; nombre is required and never affects the mask.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "nombre" fails here with unexpectedNull instead of being
          // stored.
          nombre = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nombre", "nombre",
              reader)
        }
        1 -> {
          descripcion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This passes only when "descripcion" was read. Example: {"nombre":"Rock"} leaves mask0 at -1,
    // so the reflective path runs with bit 1 set and descripcion takes its default.
    if (mask0 == 0xfffffffd.toInt()) {
      // A missing "nombre" raises missingProperty on this branch and on the reflective one, before
      // any constructor runs.
      return CreatePlaylistRequestDto(
        nombre = nombre ?: throw Util.missingProperty("nombre", "nombre", reader),
        descripcion = descripcion
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CreatePlaylistRequestDto> = this.constructorRef ?:
          CreatePlaylistRequestDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          nombre ?: throw Util.missingProperty("nombre", "nombre", reader),
          descripcion,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: CreatePlaylistRequestDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Both keys are always written; descripcion may be null, but nombre never is.
    writer.beginObject()
    writer.name("nombre")
    stringAdapter.toJson(writer, `value`.nombre)

    writer.name("descripcion")
    nullableStringAdapter.toJson(writer, `value`.descripcion)

    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CreatePlaylistRequestDto").append(')') }
}
