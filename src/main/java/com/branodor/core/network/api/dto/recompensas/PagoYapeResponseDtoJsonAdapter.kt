/*
 * Converts PagoYapeResponseDto to and from JSON and hands the nested data object to Moshi's
 * adapter for PagoYapeDto. Both properties have defaults, so fromJson records in mask0 which keys
 * appeared. It uses the plain constructor only when both keys were present; otherwise a cached
 * reflective constructor fills the missing ones with their defaults. toJson always writes both
 * keys.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PagoYapeResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PagoYapeResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val nullablePagoYapeDtoAdapter: JsonAdapter<PagoYapeDto?> =
      moshi.adapter(PagoYapeDto::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<PagoYapeResponseDto>? = null

  override fun fromJson(reader: JsonReader): PagoYapeResponseDto {
    // Starts as false rather than null, so an absent key leaves a non-null value; the mask bit,
    // not this value, decides whether the default is used.
    var success: Boolean? = false
    var data: PagoYapeDto? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          success = booleanAdapter.fromJson(reader)
          // An explicit JSON null for success is rejected instead of falling back to the default.
          if (success == null) {
            throw Util.unexpectedNull("success", "success", reader)
          }
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // An explicit null is accepted and still clears bit 1, yielding data = null through the
          // plain constructor path.
          data = nullablePagoYapeDtoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // The target is -4, with bits 0 and 1 cleared. For example, {"success":true} gives mask0 = -2,
    // so the reflective constructor runs with bit 1 set and data takes its default. success!! only
    // runs when bit 0 was cleared by a non-null read.
    return if (mask0 == (0xffffffff.toInt() and (1 shl 0).inv() and (1 shl 1).inv())) {
      PagoYapeResponseDto(
        success = success!!,
        data = data
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PagoYapeResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              PagoYapeDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(success, data, mask0, /*DefaultConstructorMarker*/null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PagoYapeResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    nullablePagoYapeDtoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PagoYapeResponseDto)"
}
