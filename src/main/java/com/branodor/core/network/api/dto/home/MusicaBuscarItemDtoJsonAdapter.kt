/*
 * Converts MusicaBuscarItemDto to and from a JSON object with eight keys: seven nullable strings,
 * plus total_canciones as a nullable Int. fromJson reads the object once, storing each known value
 * and clearing that key's bit in a mask. The final mask picks either the plain constructor or a
 * default-argument constructor found by reflection and cached in constructorRef. toJson passes all
 * eight names and values to the writer in a fixed order, using the same two delegate adapters.
 */
package com.branodor.core.network.api.dto.home

import T7.AnnotationSets
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] codegen для [MusicaBuscarItemDto].
 */
public class MusicaBuscarItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MusicaBuscarItemDto>() {
  /**
   * The order must match the when branches in fromJson: selectName returns 0 for "id" through 7
   * for "total_canciones", or -1 for any unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre", "logo_url",
      "imagen", "portada", "artista_id", "artista", "total_canciones")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      AnnotationSets.EMPTY, "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      AnnotationSets.EMPTY, "totalCanciones")

  @Volatile
  private var constructorRef: Constructor<MusicaBuscarItemDto>? = null

  @Suppress("UNCHECKED_CAST", "UnnecessaryOptInAnnotation")
  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): MusicaBuscarItemDto {
    var id: String? = null
    var nombre: String? = null
    var logoUrl: String? = null
    var imagen: String? = null
    var portada: String? = null
    var artistaId: String? = null
    var artista: String? = null
    var totalCanciones: Int? = null
    // The mask starts with all bits set. Bit n is cleared when option n is read, even if its value
    // is JSON null, so an explicit null is passed through rather than replaced by a default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          nombre = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          imagen = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          portada = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          artistaId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          artista = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          totalCanciones = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low eight bits cleared means all keys were present. Example: an object with just id
    // and nombre leaves 0xfffffffc, so it falls through to the reflective path.
    if (mask == 0xffffff00.toInt()) {
      return MusicaBuscarItemDto(
        id = id,
        nombre = nombre,
        logoUrl = logoUrl,
        imagen = imagen,
        portada = portada,
        artistaId = artistaId,
        artista = artista,
        totalCanciones = totalCanciones,
      )
    }
    // The parameters are the eight properties, the Int mask and the marker, which is the shape of
    // Kotlin's synthetic default-argument constructor. Bits still set make it use those
    // parameters' declared defaults.
    val localConstructor = this.constructorRef ?:
        MusicaBuscarItemDto::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      id,
      nombre,
      logoUrl,
      imagen,
      portada,
      artistaId,
      artista,
      totalCanciones,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MusicaBuscarItemDto?) {
    if (value_ == null) {
      // Non-null input is required here; writing a null item is left to a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value_.nombre)

    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, value_.logoUrl)

    writer.name("imagen")
    nullableStringAdapter.toJson(writer, value_.imagen)

    writer.name("portada")
    nullableStringAdapter.toJson(writer, value_.portada)

    writer.name("artista_id")
    nullableStringAdapter.toJson(writer, value_.artistaId)

    writer.name("artista")
    nullableStringAdapter.toJson(writer, value_.artista)

    writer.name("total_canciones")
    nullableIntAdapter.toJson(writer, value_.totalCanciones)

    writer.endObject()
  }

  /**
   * Capacity 41 equals 21 prefix characters, 19 for the class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MusicaBuscarItemDto").append(')') }
}
