/*
 * Maps CategoriaListResponseDto to and from a JSON object whose one recognised key, "data", holds
 * an array of CategoriaDto parsed by a delegate list adapter. Unknown keys are skipped. If "data"
 * never appears, the object comes from the cached defaults constructor instead.
 */
package com.branodor.core.network.api.dto.live_tv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "ArrayInDataClass", "RedundantVisibilityModifier")
public class CategoriaListResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoriaListResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfCategoriaDtoAdapter: JsonAdapter<List<CategoriaDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoriaDto::class.java),
      emptySet(), "categorias")

  @Volatile
  private var constructorRef: Constructor<CategoriaListResponseDto>? = null

  override fun fromJson(reader: JsonReader): CategoriaListResponseDto {
    var categorias: List<CategoriaDto>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categorias = nullableListOfCategoriaDtoAdapter.fromJson(reader)
          // With a single field, the mask is simply assigned rather than ANDed. 0xfffffffe marks
          // "data" as present, even when its value is JSON null.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an object like {"other":1}, the mask stays -1, so categorias gets its declared default
    // through the reflective constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return CategoriaListResponseDto(
        categorias = categorias,
      )
    } else {
      val localConstructor: Constructor<CategoriaListResponseDto>? = this.constructorRef
      val constructorToUse =  if (localConstructor == null) {
          val paramTypes = arrayOf<Class<*>?>(
                  List::class.java,
                  Int::class.javaPrimitiveType!!,
                  Util.DEFAULT_CONSTRUCTOR_MARKER
        )
          val localConstructor2 = CategoriaListResponseDto::class.java.getDeclaredConstructor(*paramTypes)
          this.constructorRef = localConstructor2
          localConstructor2
        } else {
          localConstructor
        }
        return constructorToUse.newInstance(categorias, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CategoriaListResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The list is written under "data", the JSON name, not under the property name categorias.
    writer.name("data")
    nullableListOfCategoriaDtoAdapter.toJson(writer, value_.categorias)
    writer.endObject()
  }

  /**
   * 46 is 21 characters for "GeneratedJsonAdapter(", 24 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CategoriaListResponseDto").append(')')
    }
}
