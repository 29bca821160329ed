/*
 * Converts JSON objects with the keys "success" and "items" to and from Top10ResponseDto through
 * Moshi. fromJson reads the keys in any order and hands each value to a nullable delegate adapter.
 * It records in a bit mask which keys were seen, and toJson writes both keys back through the same
 * delegates. The only mutable state is the cached defaults constructor, which only fromJson reads
 * and writes.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import compat.moshi.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "ArrayInDataClass", "RedundantVisibilityModifier")
public class Top10ResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Top10ResponseDto>() {
  /**
   * The index order here fixes the cases in fromJson: 0 is "success" and 1 is "items", while
   * selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "items")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  private val nullableListOfTop10ItemDtoAdapter: JsonAdapter<List<Top10ItemDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Top10ItemDto::class.java),
      emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<Top10ResponseDto>? = null

  override fun fromJson(reader: JsonReader): Top10ResponseDto {
    var success: Boolean? = null
    var items: List<Top10ItemDto>? = null
    // All bits start set, with bit 0 standing for success and bit 1 for items. A bit is cleared
    // once its key appears, even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          items = nullableListOfTop10ItemDtoAdapter.fromJson(reader)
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
    // When both keys are seen, the mask is 0xfffffffc and the plain constructor applies. With only
    // "success" present, the mask is 0xfffffffe and bit 1 is still set, so the reflective path
    // below lets the constructor's default supply items.
    if (mask0 == 0xfffffffc.toInt()) {
      return Top10ResponseDto(
        success = success,
        items = items,
      )
    } else {
      val localConstructor: Constructor<Top10ResponseDto>? = this.constructorRef
      val constructorToUse =  if (localConstructor == null) {
          val paramTypes = arrayOf<Class<*>>(
                  java.lang.Boolean::class.java,
                  List::class.java,
                  Int::class.javaPrimitiveType!!,
                  Util.DEFAULT_CONSTRUCTOR_MARKER
        )
          val localConstructor2 = Top10ResponseDto::class.java.getDeclaredConstructor(*paramTypes)
          this.constructorRef = localConstructor2
          localConstructor2
        } else {
          localConstructor
        }
        return constructorToUse.newInstance(success, items, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Top10ResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("items")
    nullableListOfTop10ItemDtoAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  /**
   * The capacity of 38 is 21 characters for "GeneratedJsonAdapter(", 16 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Top10ResponseDto").append(')')
    }
}
