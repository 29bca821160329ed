/*
 * Reads and writes CreditosPorPlanDto as a JSON object with keys personal, duo and familiar,
 * passing each value to one shared CreditosPlanDto adapter from Moshi. fromJson records which keys
 * appeared in a bitmask and chooses between the plain constructor and a cached reflective defaults
 * constructor.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class CreditosPorPlanDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CreditosPorPlanDto>() {
  /**
   * The position in this list is what selectName returns, so 0, 1 and 2 must stay in step with the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("personal", "duo", "familiar")

  private val nullableCreditosPlanDtoAdapter: JsonAdapter<CreditosPlanDto?> =
      moshi.adapter(CreditosPlanDto::class.java, emptySet(), "personal")

  /**
   * Looked up lazily on the first partial object; concurrent first calls may each do the lookup
   * and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CreditosPorPlanDto>? = null

  override fun fromJson(reader: JsonReader): CreditosPorPlanDto {
    var personal: CreditosPlanDto? = null
    var duo: CreditosPlanDto? = null
    var familiar: CreditosPlanDto? = null
    // Starts with all 32 bits set; a seen key clears its bit even when its value is JSON null, and
    // a repeated key just overwrites the variable.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          personal = nullableCreditosPlanDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          duo = nullableCreditosPlanDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          familiar = nullableCreditosPlanDtoAdapter.fromJson(reader)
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
      CreditosPorPlanDto(
        personal = personal,
        duo = duo,
        familiar = familiar,
      )
    } else {
      val constructorRef = this.constructorRef ?:
          CreditosPorPlanDto::class.java.getDeclaredConstructor(CreditosPlanDto::class.java,
              CreditosPlanDto::class.java, CreditosPlanDto::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // If only duo appeared, mask0 is 0xfffffffd, so bits 0 and 2 make the constructor apply the
      // defaults for personal and familiar; the trailing null fills the marker parameter.
      constructorRef.newInstance(personal, duo, familiar, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreditosPorPlanDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personal")
    nullableCreditosPlanDtoAdapter.toJson(writer, value_.personal)
    writer.name("duo")
    nullableCreditosPlanDtoAdapter.toJson(writer, value_.duo)
    writer.name("familiar")
    nullableCreditosPlanDtoAdapter.toJson(writer, value_.familiar)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CreditosPorPlanDto").append(')') }
}
