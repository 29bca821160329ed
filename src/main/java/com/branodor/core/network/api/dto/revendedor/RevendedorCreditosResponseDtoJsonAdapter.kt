/*
 * Reads and writes RevendedorCreditosResponseDto as a JSON object with keys success, creditos and
 * error, using a primitive boolean adapter, the CreditosPorPlanDto adapter and a nullable string
 * adapter. fromJson records the keys it sees in a bitmask; when all three appear it calls the
 * constructor directly, and otherwise it uses a cached reflective constructor that fills in
 * defaults.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class RevendedorCreditosResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RevendedorCreditosResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "creditos", "error")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val nullableCreditosPorPlanDtoAdapter: JsonAdapter<CreditosPorPlanDto?> =
      moshi.adapter(CreditosPorPlanDto::class.java, emptySet(), "creditos")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  @Volatile
  private var constructorRef: Constructor<RevendedorCreditosResponseDto>? = null

  public override fun fromJson(reader: JsonReader): RevendedorCreditosResponseDto {
    // False is only a placeholder here; if the key is missing, bit 0 stays set and the defaults
    // constructor substitutes the declared default.
    var success: Boolean? = false
    var creditos: CreditosPorPlanDto? = null
    var error: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike the other two keys, success rejects JSON null by throwing, so once it is read
          // it is never null and success!! below cannot fail.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          creditos = nullableCreditosPorPlanDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits still set in mask0 mark properties missing from the JSON; those go through the defaults constructor.
    return if (mask0 == 0xfffffff8.toInt()) {
      RevendedorCreditosResponseDto(
        success = success!!,
        creditos = creditos,
        error = error,
      )
    } else {
      // The parameter types must match the declared properties in order, followed by the int mask
      // and the marker; Boolean::class.javaPrimitiveType matches the primitive boolean parameter.
      val constructorRef = this.constructorRef ?:
          RevendedorCreditosResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              CreditosPorPlanDto::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // If the JSON held only success, mask0 is 0xfffffffe, leaving bits 1 and 2 set so creditos
      // and error take their null defaults.
      constructorRef.newInstance(success, creditos, error, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RevendedorCreditosResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("creditos")
    nullableCreditosPorPlanDtoAdapter.toJson(writer, value_.creditos)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RevendedorCreditosResponseDto").append(')') }
}
