/*
 * Converts UpdatePlaylistRequestDto to and from a JSON object with the keys "nombre" and
 * "descripcion", both handled by one shared nullable String adapter. fromJson walks the keys,
 * records in a bitmask which ones it saw, and then calls either the plain constructor or, if a key
 * was absent, Kotlin's synthetic defaults constructor, caching that lookup in constructorRef.
 * toJson always writes both keys in a fixed order.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UpdatePlaylistRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdatePlaylistRequestDto>() {
  /**
   * The order here fixes the numbers selectName returns: "nombre" is 0 and "descripcion" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nombre", "descripcion")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nombre")

  @Volatile
  private var constructorRef: Constructor<UpdatePlaylistRequestDto>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpdatePlaylistRequestDto").append(')') }

  override fun fromJson(reader: JsonReader): UpdatePlaylistRequestDto {
    var nombre: String? = null
    var descripcion: String? = null
    // All 32 bits start set, and each key that is read clears its own bit, so a bit still set at
    // the end means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // nombre
          nombre = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // descripcion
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
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so this holds only when both keys appeared, even
    // as explicit nulls. If only "nombre" came, mask0 is 0xfffffffe, and the set bit 1 tells the
    // defaults constructor to use descripcion's default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdatePlaylistRequestDto(
          nombre = nombre,
          descripcion = descripcion
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UpdatePlaylistRequestDto> = this.constructorRef ?:
          UpdatePlaylistRequestDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          nombre,
          descripcion,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdatePlaylistRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value_.nombre)
    writer.name("descripcion")
    nullableStringAdapter.toJson(writer, value_.descripcion)
    writer.endObject()
  }
}
