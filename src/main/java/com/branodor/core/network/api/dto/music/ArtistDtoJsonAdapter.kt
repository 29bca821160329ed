/*
 * Converts between JSON objects and ArtistDto values through Moshi. fromJson reads the known keys
 * into locals, sends each value to one of three nullable adapters taken from the Moshi instance,
 * and records in mask0 which of the nine properties appeared. toJson writes all nine properties
 * back under the same keys. Some JSON names differ from the property names: "biografia" fills bio
 * and "imagen" fills fotoUrl. The cached reflective constructor, used when keys are absent, is the
 * only field written after construction.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ArtistDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ArtistDto>() {
  /**
   * The key order here sets the indexes that selectName returns, and the when branches below
   * depend on it; for example, index 3 is "imagen" and is read into fotoUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "nombre", "biografia", "imagen", "logo_url", "genero", "total_canciones", "es_favorito",
      "escuchas")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCanciones")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "esFavorito")

  @Volatile
  private var constructorRef: Constructor<ArtistDto>? = null

  override fun fromJson(reader: JsonReader): ArtistDto {
    var id: String? = null
    var nombre: String? = null
    var biografia: String? = null
    var fotoUrl: String? = null
    var logoUrl: String? = null
    var generos: String? = null
    var totalCanciones: Int? = null
    var esFavorito: Boolean? = null
    var escuchas: Int? = null
    // Starts with all bits set, and each key read clears its own bit, from id at bit 0 to escuchas
    // at bit 8. A bit that is still set tells the constructor to use that parameter's default. An
    // explicit JSON null still clears the bit, so null is passed instead of the default.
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
        2 -> {
          biografia = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          fotoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          generos = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          totalCanciones = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          esFavorito = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          escuchas = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all nine keys leaves only bits 9 to 31 set, which is 0xfffffe00, so the plain
    // constructor can be called. Example: if only "id" and "nombre" are present, mask0 is
    // 0xfffffffc, the test fails, and bits 2 to 8 mark the other seven parameters for defaulting.
    if (mask0 == 0xfffffe00.toInt()) {
      return ArtistDto(
        id = id,
        nombre = nombre,
        bio = biografia,
        fotoUrl = fotoUrl,
        logoUrl = logoUrl,
        genero = generos,
        totalCanciones = totalCanciones,
        esFavorito = esFavorito,
        escuchas = escuchas
      )
    } else {
      // The signature is the nine property types followed by the int mask and the marker type; the
      // trailing null passed below fills the marker slot.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ArtistDto> = this.constructorRef ?:
          ArtistDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          id,
          nombre,
          biografia,
          fotoUrl,
          logoUrl,
          generos,
          totalCanciones,
          esFavorito,
          escuchas,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: ArtistDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All nine keys are written in a fixed order; whether null properties appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, `value`.id)

    writer.name("nombre")
    nullableStringAdapter.toJson(writer, `value`.nombre)

    writer.name("biografia")
    nullableStringAdapter.toJson(writer, `value`.bio)

    writer.name("imagen")
    nullableStringAdapter.toJson(writer, `value`.fotoUrl)

    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, `value`.logoUrl)

    writer.name("genero")
    nullableStringAdapter.toJson(writer, `value`.genero)

    writer.name("total_canciones")
    nullableIntAdapter.toJson(writer, `value`.totalCanciones)

    writer.name("es_favorito")
    nullableBooleanAdapter.toJson(writer, `value`.esFavorito)

    writer.name("escuchas")
    nullableIntAdapter.toJson(writer, `value`.escuchas)

    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ArtistDto").append(')') }
}
