/*
 * Reads and writes the success/data envelope around PagoInfoDto with Moshi. fromJson records in
 * mask0 which of the two defaulted keys were present. It uses the primary constructor when both
 * appeared and the cached synthetic default-argument constructor otherwise. Nested data objects
 * are decoded by the PagoInfoDto adapter taken from the same Moshi instance.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PagoInfoResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PagoInfoResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  /**
   * data may be null in JSON, so this adapter's result is stored without a null check.
   */
  private val nullablePagoInfoDtoAdapter: JsonAdapter<PagoInfoDto?> =
      moshi.adapter(PagoInfoDto::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<PagoInfoResponseDto>? = null

  public override fun fromJson(reader: JsonReader): PagoInfoResponseDto {
    var success: Boolean? = false
    var `data`: PagoInfoDto? = null
    // Each cleared bit marks a parameter with a default that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for success throws instead of falling back to false.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          `data` = nullablePagoInfoDtoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has only bits 0 and 1 clear, so this branch runs only when both keys are present.
    // Example: {"success":true} leaves bit 1 set, giving 0xfffffffd, so data receives its default
    // through the constructor below.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every defaulted parameter was present, so the primary constructor can be called directly.
      return PagoInfoResponseDto(
          success = success as Boolean,
          `data` = `data`,
      )
    } else {
      // Missing values fall back to the defaults of the synthetic constructor.
      val localConstructor: Constructor<PagoInfoResponseDto> = this.constructorRef ?:
          PagoInfoResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          PagoInfoDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For each set bit in the mask, the synthetic constructor ignores the passed argument and
      // applies the declared default.
      return localConstructor.newInstance(
          success,
          `data`,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PagoInfoResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    nullablePagoInfoDtoAdapter.toJson(writer, value_.`data`)
    writer.endObject()
  }

  /**
   * 41 is the exact length of the produced name.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PagoInfoResponseDto").append(')') }
}
