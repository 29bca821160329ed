/*
 * Converts MusicaResultadosDto to and from a JSON object whose artistas and canciones keys each
 * hold a list of MusicaBuscarItemDto. Both keys are read and written through one list adapter
 * obtained from Moshi. fromJson records in a two-bit mask which keys appeared, then builds the
 * object directly or through a cached default-argument constructor. toJson hands both names and
 * values to the writer in order.
 */
package com.branodor.core.network.api.dto.home

import T7.AnnotationSets
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] codegen для [MusicaResultadosDto].
 */
public class MusicaResultadosDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MusicaResultadosDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("artistas", "canciones")

  /**
   * One adapter serves both keys because they share the type List<MusicaBuscarItemDto>. Element
   * conversion is delegated to whatever adapter Moshi provides for MusicaBuscarItemDto.
   */
  private val nullableListOfMusicaBuscarItemDtoAdapter: JsonAdapter<List<MusicaBuscarItemDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MusicaBuscarItemDto::class.java),
      AnnotationSets.EMPTY, "artistas")

  @Volatile
  private var constructorRef: Constructor<MusicaResultadosDto>? = null

  @Suppress("UNCHECKED_CAST", "UnnecessaryOptInAnnotation")
  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): MusicaResultadosDto {
    var artistas: List<MusicaBuscarItemDto>? = null
    var canciones: List<MusicaBuscarItemDto>? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          artistas = nullableListOfMusicaBuscarItemDtoAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          canciones = nullableListOfMusicaBuscarItemDtoAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bit 0 and bit 1 were cleared. If only artistas appeared, the mask is
    // 0xfffffffd, and the reflective path lets canciones take its null default.
    if (mask == 0xfffffffc.toInt()) {
      return MusicaResultadosDto(
        artistas = artistas,
        canciones = canciones,
      )
    }
    // The signature is two List parameters, the Int mask and the marker; the final null argument
    // below fills the marker slot.
    val localConstructor = this.constructorRef ?:
        MusicaResultadosDto::class.java.getDeclaredConstructor(List::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      artistas,
      canciones,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MusicaResultadosDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("artistas")
    nullableListOfMusicaBuscarItemDtoAdapter.toJson(writer, value_.artistas)

    writer.name("canciones")
    nullableListOfMusicaBuscarItemDtoAdapter.toJson(writer, value_.canciones)

    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MusicaResultadosDto").append(')') }
}
