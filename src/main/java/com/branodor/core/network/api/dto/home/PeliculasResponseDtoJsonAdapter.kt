/*
 * Converts PeliculasResponseDto to and from a JSON object whose data key holds a list of
 * ContentItemDto and whose total key holds a nullable Int. The data key maps to the peliculas
 * property. fromJson clears one mask bit per key seen, then builds the object directly when both
 * keys arrived, or through a cached default-argument constructor otherwise. toJson hands data and
 * then total to the writer.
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
 * [JsonAdapter] codegen для [PeliculasResponseDto].
 */
public class PeliculasResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PeliculasResponseDto>() {
  /**
   * The JSON key "data" is index 0 and maps to peliculas; "total" is index 1. Any other key yields
   * -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

  private val nullableListOfContentItemDtoAdapter: JsonAdapter<List<ContentItemDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentItemDto::class.java),
      AnnotationSets.EMPTY, "peliculas")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      AnnotationSets.EMPTY, "total")

  @Volatile
  private var constructorRef: Constructor<PeliculasResponseDto>? = null

  @Suppress("UNCHECKED_CAST", "UnnecessaryOptInAnnotation")
  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): PeliculasResponseDto {
    var peliculas: List<ContentItemDto>? = null
    var total: Int? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          peliculas = nullableListOfContentItemDtoAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          total = nullableIntAdapter.fromJson(reader)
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
    // Example: a body with only data leaves mask 0xfffffffd. Bit 1 stays set, so the reflective
    // path applies total's null default.
    if (mask == 0xfffffffc.toInt()) {
      return PeliculasResponseDto(
        peliculas = peliculas,
        total = total,
      )
    }
    // Int::class.javaObjectType matches the nullable total parameter, while the primitive int slot
    // carries the mask.
    val localConstructor = this.constructorRef ?:
        PeliculasResponseDto::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      peliculas,
      total,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PeliculasResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfContentItemDtoAdapter.toJson(writer, value_.peliculas)

    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)

    writer.endObject()
  }

  /**
   * Capacity 42 equals 21 prefix characters, 20 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PeliculasResponseDto").append(')') }
}
