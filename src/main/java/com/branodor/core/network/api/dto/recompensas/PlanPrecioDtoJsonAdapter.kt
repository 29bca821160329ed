/*
 * Converts PlanPrecioDto to and from a JSON object with keys plan, nombre and precio. None of the
 * properties has a default, so fromJson needs no bitmask or reflective constructor. It collects
 * values in any order, skips unknown keys and builds the object directly, and toJson writes the
 * three keys in a fixed order.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlanPrecioDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlanPrecioDto>() {
  /**
   * selectName returns the index into this list, and the when branches in fromJson rely on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plan", "nombre", "precio")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "plan")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "precio")

  override fun fromJson(reader: JsonReader): PlanPrecioDto {
    var plan: String? = null
    var nombre: String? = null
    var precio: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any of the three keys throws unexpectedNull immediately.
        0 -> plan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plan", "plan",
            reader)
        1 -> nombre = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nombre", "nombre",
            reader)
        2 -> precio = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("precio", "precio",
            reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local as null, and the matching missingProperty error
    // is thrown before construction.
    return PlanPrecioDto(
      plan = plan ?: throw Util.missingProperty("plan", "plan", reader),
      nombre = nombre ?: throw Util.missingProperty("nombre", "nombre", reader),
      precio = precio ?: throw Util.missingProperty("precio", "precio", reader)
    )
  }

  /**
   * Rejects a null value; callers that need null support wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: PlanPrecioDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plan")
    stringAdapter.toJson(writer, value_.plan)
    writer.name("nombre")
    stringAdapter.toJson(writer, value_.nombre)
    writer.name("precio")
    intAdapter.toJson(writer, value_.precio)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PlanPrecioDto)"
}
