/*
 * Converts EpisodeDto to and from JSON with Moshi. fromJson reads keys in any order into locals
 * and records in a bit mask which ones appeared. It then calls the constructor directly, or calls
 * a reflective default-argument constructor when keys were missing. toJson writes all nine keys in
 * a fixed order, and both directions share one String adapter and one Int adapter.
 */
package com.branodor.core.network.api.dto.series

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class EpisodeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeDto>() {
  /**
   * The position of each key fixes the index that selectName returns, and the when branches and
   * mask bits in fromJson rely on that index, so reorder all of them together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "serie_id",
      "temporada_numero",
      "episodio_numero",
      "titulo",
      "sinopsis",
      "duracion_seg",
      "duracion",
      "thumbnail_url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Asks for the boxed Integer type so a JSON null gives null instead of the error a primitive int
   * adapter raises.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "temporadaNumero")

  @Volatile
  private var constructorRef: Constructor<EpisodeDto>? = null

  override fun fromJson(reader: JsonReader): EpisodeDto {
    var result0: String? = null
    var result1: String? = null
    var result2: Int? = null
    var result3: Int? = null
    var result4: String? = null
    var result5: String? = null
    var result6: Int? = null
    var result7: String? = null
    var result8: String? = null
    // Starts with every bit set, and each key read clears its own bit, from bit 0 for id to bit 8
    // for thumbnail_url; an explicit JSON null still counts as present, and a repeated key
    // overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x000001.inv()
        }
        1 -> {
          result1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x000002.inv()
        }
        2 -> {
          result2 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x000004.inv()
        }
        3 -> {
          result3 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x000008.inv()
        }
        4 -> {
          result4 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x000010.inv()
        }
        5 -> {
          result5 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x000020.inv()
        }
        6 -> {
          result6 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x000040.inv()
        }
        7 -> {
          result7 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x000080.inv()
        }
        8 -> {
          result8 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffe00 only when all nine low bits were cleared; a body with only id and titulo
    // leaves 0xffffffee and takes the constructor path.
    if (mask0 == 0xfffffe00.toInt()) {
      return EpisodeDto(
        id = result0,
        serieId = result1,
        temporadaNumero = result2,
        episodioNumero = result3,
        titulo = result4,
        sinopsis = result5,
        duracionSeg = result6,
        duracion = result7,
        thumbnailUrl = result8,
      )
    } else {
      // The trailing Int mask and marker select Kotlin's default-argument constructor, which fills
      // in defaults for bits still set; all defaults here are null, so absent keys come out null,
      // as on the direct path.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EpisodeDto> = this.constructorRef ?:
          EpisodeDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(
        result0,
        result1,
        result2,
        result3,
        result4,
        result5,
        result6,
        result7,
        result8,
        mask0,
        null,
      )
    }
  }

  /**
   * Throws on a null value instead of writing it, and writes every key whether or not it was
   * present when read.
   */
  override fun toJson(writer: JsonWriter, value_: EpisodeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("serie_id")
    nullableStringAdapter.toJson(writer, value_.serieId)
    writer.name("temporada_numero")
    nullableIntAdapter.toJson(writer, value_.temporadaNumero)
    writer.name("episodio_numero")
    nullableIntAdapter.toJson(writer, value_.episodioNumero)
    writer.name("titulo")
    nullableStringAdapter.toJson(writer, value_.titulo)
    writer.name("sinopsis")
    nullableStringAdapter.toJson(writer, value_.sinopsis)
    writer.name("duracion_seg")
    nullableIntAdapter.toJson(writer, value_.duracionSeg)
    writer.name("duracion")
    nullableStringAdapter.toJson(writer, value_.duracion)
    writer.name("thumbnail_url")
    nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("EpisodeDto").append(')') }
}
