/*
 * Converts MusicaSearchResponseDto to and from a JSON object with a single resultados key, whose
 * value goes through Moshi's adapter for MusicaResultadosDto. fromJson notes whether the key
 * appeared, then uses either the data-class constructor or a cached reflective default-argument
 * constructor. toJson hands the key's name and value to the writer.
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
 * [JsonAdapter] codegen для [MusicaSearchResponseDto].
 */
public class MusicaSearchResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MusicaSearchResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("resultados")

  private val nullableMusicaResultadosDtoAdapter: JsonAdapter<MusicaResultadosDto?> =
      moshi.adapter(MusicaResultadosDto::class.java, AnnotationSets.EMPTY, "resultados")

  @Volatile
  private var constructorRef: Constructor<MusicaSearchResponseDto>? = null

  @Suppress("UNCHECKED_CAST", "UnnecessaryOptInAnnotation")
  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): MusicaSearchResponseDto {
    var resultados: MusicaResultadosDto? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          resultados = nullableMusicaResultadosDtoAdapter.fromJson(reader)
          // With only one tracked key, assigning the cleared mask directly gives the same result
          // as clearing bit 0. A repeated key just overwrites resultados.
          mask = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the mask is still -1, resultados never appeared, so the synthetic constructor receives
    // bit 0 set and applies the property's null default.
    if (mask == 0xfffffffe.toInt()) {
      return MusicaSearchResponseDto(
        resultados = resultados,
      )
    }
    val localConstructor = this.constructorRef ?:
        MusicaSearchResponseDto::class.java.getDeclaredConstructor(MusicaResultadosDto::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
      resultados,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MusicaSearchResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resultados")
    nullableMusicaResultadosDtoAdapter.toJson(writer, value_.resultados)

    writer.endObject()
  }

  /**
   * Capacity 45 is the exact length: 21 characters of prefix, 23 of the class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MusicaSearchResponseDto").append(')') }
}
