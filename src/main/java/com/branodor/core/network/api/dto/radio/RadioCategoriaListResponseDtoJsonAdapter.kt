/*
 * Reads and writes RadioCategoriaListResponseDto, whose only JSON key is "data". The list goes
 * through an adapter that Moshi builds for List<RadioCategoriaDto>, and that adapter uses the
 * category adapter for each element. When "data" is missing, fromJson passes the set bit in mask0
 * to the synthetic defaults constructor, which is cached in constructorRef after the first lookup.
 */
package com.branodor.core.network.api.dto.radio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RadioCategoriaListResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RadioCategoriaListResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi picks the RadioCategoriaDto
   * adapter for each list item.
   */
  private val nullableListOfRadioCategoriaDtoAdapter:
      JsonAdapter<List<RadioCategoriaDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      RadioCategoriaDto::class.java), emptySet(), "categorias")

  @Volatile
  private var constructorRef: Constructor<RadioCategoriaListResponseDto>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RadioCategoriaListResponseDto").append(')') }

  override fun fromJson(reader: JsonReader): RadioCategoriaListResponseDto {
    var categorias: List<RadioCategoriaDto>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data
          categorias = nullableListOfRadioCategoriaDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is used here. If "data" appeared, even as null, mask0 equals 0xfffffffe and the
    // plain constructor runs.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RadioCategoriaListResponseDto(
          categorias = categorias
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RadioCategoriaListResponseDto> = this.constructorRef ?:
          RadioCategoriaListResponseDto::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          categorias,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RadioCategoriaListResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is always written. With a null list, the output depends on the writer's
    // serializeNulls setting, because Moshi drops a name followed by a null value when that
    // setting is off.
    writer.name("data")
    nullableListOfRadioCategoriaDtoAdapter.toJson(writer, value_.categorias)
    writer.endObject()
  }
}
