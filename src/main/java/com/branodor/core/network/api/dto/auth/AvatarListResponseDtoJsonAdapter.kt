/*
 * Converts AvatarListResponseDto to and from a JSON object keyed "success", "avatares" and
 * "total", handing each value to a per-type adapter taken from the Moshi instance. fromJson reads
 * the keys in any order into locals and records in a bit mask which fields with defaults appeared.
 * When both defaulted fields appeared it calls the normal constructor. Otherwise it calls the data
 * class's defaults constructor through a reflected handle cached in constructorRef. A missing or
 * null "success" throws instead of producing an object.
 */
package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class AvatarListResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvatarListResponseDto>() {
  /**
   * The order here fixes the indices selectName returns below: 0 for success, 1 for avatares and 2
   * for total.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "avatares", "total")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "avatares")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "total")

  /**
   * Filled on the first read that omits a defaulted field and reused after that; concurrent first
   * reads may each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<AvatarListResponseDto>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AvatarListResponseDto").append(')') }

  override fun toJson(writer: JsonWriter, value_: AvatarListResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("avatares")
    nullableListOfStringAdapter.toJson(writer, value_.avatares)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AvatarListResponseDto {
    var success: Boolean? = null
    var avatares: List<String>? = null
    var total: Int? = null
    // Starts with every bit set; bit 1 is cleared when avatares is read and bit 2 when total is
    // read, while bit 0 (success) has no default and is never cleared.
    var `mask0`: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }
        1 -> {
          avatares = nullableListOfStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffd.toInt()
        }
        2 -> {
          total = nullableIntAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Seeing both defaulted keys leaves exactly bits 1 and 2 clear, giving 0xfffffff9; a body
    // without "total", for example, ends at 0xfffffffb and takes the reflective path.
    if (`mask0` == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, call the constructor directly
      @Suppress("UNCHECKED_CAST", "USELESS_CAST")
      return AvatarListResponseDto(
          success = success ?: throw Util.missingProperty("success", "success", reader),
          avatares = avatares,
          total = total
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val constructor = this.constructorRef ?:
        AvatarListResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set bits in mask0 make the defaults constructor use the declared defaults, so an omitted
    // total becomes null; the trailing null fills the marker parameter.
    return constructor.newInstance(
        success ?: throw Util.missingProperty("success", "success", reader),
        avatares,
        total,
        `mask0`,
        null
    )
  }
}
