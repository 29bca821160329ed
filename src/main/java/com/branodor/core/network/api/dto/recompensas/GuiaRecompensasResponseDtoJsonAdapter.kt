/*
 * Converts the response envelope GuiaRecompensasResponseDto to and from JSON and hands the nested
 * "data" object to the adapter Moshi supplies for GuiaRecompensasDto. fromJson records in mask0
 * which keys appeared, so the defaults constructor gives false for a missing "success" and null
 * for a missing "data". toJson always writes both keys, and "data" may be written as null.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class GuiaRecompensasResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GuiaRecompensasResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val nullableGuiaRecompensasDtoAdapter: JsonAdapter<GuiaRecompensasDto?> =
      moshi.adapter(GuiaRecompensasDto::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<GuiaRecompensasResponseDto>? = null

  public override fun fromJson(reader: JsonReader): GuiaRecompensasResponseDto {
    var success: Boolean? = false
    var data: GuiaRecompensasDto? = null
    // Each cleared bit marks a property read from JSON; set bits take the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("success", "success", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // Unlike success, this has no null check. A JSON null for "data" is accepted and still
          // clears its bit, which gives the same null the default would.
          data = nullableGuiaRecompensasDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means bits 0x1 and 0x2 are both cleared. For {"success": true} the mask is -2, so data
    // comes from the constructor default.
    if (mask0 == -4) {
      return GuiaRecompensasResponseDto(
          success = success!!,
          data = data
      )
    } else {
      // The synthetic constructor takes success, data, the int mask and the marker. It is looked
      // up once and cached in the volatile constructorRef.
      val localConstructor: Constructor<GuiaRecompensasResponseDto> =
          this.constructorRef ?:
          GuiaRecompensasResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          GuiaRecompensasDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          success,
          data,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GuiaRecompensasResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    nullableGuiaRecompensasDtoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 48 is 21 for the prefix, 26 for the class name and 1 for ')'.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GuiaRecompensasResponseDto").append(')') }
}
