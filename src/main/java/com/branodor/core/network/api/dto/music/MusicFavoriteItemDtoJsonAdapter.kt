/*
 * Converts MusicFavoriteItemDto to and from JSON with Moshi. fromJson reads the object in one
 * pass, matching keys by their index in options and sharing one nullable String adapter for eight
 * of the properties. A bitmask tracks which keys appeared and chooses between the plain
 * constructor and a cached defaults constructor. toJson writes all nine keys in a fixed order.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MusicFavoriteItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MusicFavoriteItemDto>() {
  /**
   * Key order fixes the indexes selectName returns; the when branches and the mask bits (index n
   * clears bit n) depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "tipo", "item_id", "nombre",
      "imagen", "artista_id", "artista", "duracion_seg", "agregado_en")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The boxed Integer type lets duracion_seg come back as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "duracionSeg")

  @Volatile
  private var constructorRef: Constructor<MusicFavoriteItemDto>? = null

  override fun fromJson(reader: JsonReader): MusicFavoriteItemDto {
    var id: String? = null
    var tipo: String? = null
    var itemId: String? = null
    var nombre: String? = null
    var imagen: String? = null
    var artistaId: String? = null
    var artista: String? = null
    var duracionSeg: Int? = null
    var agregadoEn: String? = null
    // All bits start set. Reading a key clears its bit even when the value is null, so a set low
    // bit marks an absent key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tipo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          itemId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          nombre = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          imagen = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          artistaId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          artista = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          duracionSeg = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          agregadoEn = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffe00 has the low nine bits clear, so every key appeared. If only imagen is missing,
    // bit 4 stays set, the mask is 0xfffffe10 and the else branch runs.
    if (mask0 == 0xfffffe00.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return MusicFavoriteItemDto(
        id = id,
        tipo = tipo,
        itemId = itemId,
        nombre = nombre,
        imagen = imagen,
        artistaId = artistaId,
        artista = artista,
        duracionSeg = duracionSeg,
        agregadoEn = agregadoEn,
      )
    } else {
      // Kotlin's synthetic defaults constructor takes the nine properties, an Int mask and a
      // DefaultConstructorMarker; each set bit makes it use that property's default, which here is
      // always null.
      val localConstructor: Constructor<MusicFavoriteItemDto> = this.constructorRef ?:
          MusicFavoriteItemDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(id, tipo, itemId, nombre, imagen, artistaId, artista,
          duracionSeg, agregadoEn, mask0, null)
    }
  }

  /**
   * A null DTO throws instead of being written as JSON null; wrap the adapter with nullSafe() to
   * write null.
   */
  override fun toJson(writer: JsonWriter, `value`: MusicFavoriteItemDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("tipo")
    nullableStringAdapter.toJson(writer, value.tipo)
    writer.name("item_id")
    nullableStringAdapter.toJson(writer, value.itemId)
    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value.nombre)
    writer.name("imagen")
    nullableStringAdapter.toJson(writer, value.imagen)
    writer.name("artista_id")
    nullableStringAdapter.toJson(writer, value.artistaId)
    writer.name("artista")
    nullableStringAdapter.toJson(writer, value.artista)
    writer.name("duracion_seg")
    nullableIntAdapter.toJson(writer, value.duracionSeg)
    writer.name("agregado_en")
    nullableStringAdapter.toJson(writer, value.agregadoEn)
    writer.endObject()
  }

  /**
   * 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MusicFavoriteItemDto").append(')') }
}
