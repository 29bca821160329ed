/*
 * Converts MusicGenreDto to and from JSON, mapping the id and nombre keys through one shared
 * nullable String adapter and skipping unknown keys. fromJson clears bit 0 or bit 1 of a mask as
 * each key is read, then builds the DTO directly or through the cached defaults constructor.
 * toJson writes both keys and rejects a null DTO.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MusicGenreDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MusicGenreDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<MusicGenreDto>? = null

  override fun fromJson(reader: JsonReader): MusicGenreDto {
    var id: String? = null
    var nombre: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nombre = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffffc has both low bits clear, so both keys appeared. If only nombre came, bit 0 stays
    // set, the mask is 0xfffffffd and id takes its null default.
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return MusicGenreDto(
        id = id,
        nombre = nombre,
      )
    } else {
      // The constructor arguments are id, nombre, the mask and the marker, and newInstance below
      // passes them in that order.
      val localConstructor: Constructor<MusicGenreDto> = this.constructorRef ?:
          MusicGenreDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(id, nombre, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, `value`: MusicGenreDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value.nombre)
    writer.endObject()
  }

  /**
   * 35 is 21 prefix characters, 13 for MusicGenreDto and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MusicGenreDto").append(')') }
}
