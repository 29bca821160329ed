/*
 * Reads and writes FreeConfigDataDto as a JSON object through Moshi. Every property is optional,
 * so fromJson only records in mask0 which of the six keys appeared. It reads the nested config and
 * titulos objects with their own adapters and skips unknown keys. If all six keys appeared, the
 * constructor is called directly; otherwise a cached reflective defaults constructor fills in the
 * absent ones. toJson writes all six keys back in a fixed order.
 */
package com.branodor.core.network.api.dto.free

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FreeConfigDataDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FreeConfigDataDto>() {
  /**
   * Indices 0 to 5 here match the when cases and the mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("acceso", "trial_hasta", "whatsapp", "precio_desde",
      "config", "titulos")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "acceso")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "precioDesde")

  /**
   * Nested objects are parsed by whatever adapter Moshi resolves for FreeConfigDto and
   * FreeTitulosDto.
   */
  private val nullableFreeConfigDtoAdapter: JsonAdapter<FreeConfigDto?> =
      moshi.adapter(FreeConfigDto::class.java, emptySet(), "config")

  private val nullableFreeTitulosDtoAdapter: JsonAdapter<FreeTitulosDto?> =
      moshi.adapter(FreeTitulosDto::class.java, emptySet(), "titulos")

  @Volatile
  private var constructorRef: Constructor<FreeConfigDataDto>? = null

  /**
   * Capacity 39 is 21 prefix characters, 17 for the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FreeConfigDataDto").append(')') }

  override fun fromJson(reader: JsonReader): FreeConfigDataDto {
    var acceso: String? = null
    var trialHasta: String? = null
    var whatsapp: String? = null
    var precioDesde: Double? = null
    var config: FreeConfigDto? = null
    var titulos: FreeTitulosDto? = null
    // No property is required, so an empty object leaves mask0 at -1 and every field takes its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          acceso = nullableStringAdapter.fromJson(reader)
          // All defaults here are null, so an explicit null and an absent key give the same value
          // but take different construction paths.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          trialHasta = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          whatsapp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          precioDesde = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          config = nullableFreeConfigDtoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          titulos = nullableFreeTitulosDtoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with bits 0 to 5 cleared. For example, an object with only acceso and
    // config clears bits 0 and 4, giving 0xffffffee, so the reflective path fills the other four
    // fields with defaults.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FreeConfigDataDto(
          acceso = acceso,
          trialHasta = trialHasta,
          whatsapp = whatsapp,
          precioDesde = precioDesde,
          config = config,
          titulos = titulos
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RETURN_TYPE_MISMATCH")
      val localConstructor: Constructor<FreeConfigDataDto> = this.constructorRef ?:
          FreeConfigDataDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Double::class.javaObjectType,
          FreeConfigDto::class.java, FreeTitulosDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 marks which of the six arguments to replace with defaults, and the final null fills
      // the marker parameter.
      return localConstructor.newInstance(
          acceso,
          trialHasta,
          whatsapp,
          precioDesde,
          config,
          titulos,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FreeConfigDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null values are written or omitted according to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("acceso")
    nullableStringAdapter.toJson(writer, value_.acceso)
    writer.name("trial_hasta")
    nullableStringAdapter.toJson(writer, value_.trialHasta)
    writer.name("whatsapp")
    nullableStringAdapter.toJson(writer, value_.whatsapp)
    writer.name("precio_desde")
    nullableDoubleAdapter.toJson(writer, value_.precioDesde)
    writer.name("config")
    nullableFreeConfigDtoAdapter.toJson(writer, value_.config)
    writer.name("titulos")
    nullableFreeTitulosDtoAdapter.toJson(writer, value_.titulos)
    writer.endObject()
  }
}
