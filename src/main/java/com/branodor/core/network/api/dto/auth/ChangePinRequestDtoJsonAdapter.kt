/*
 * Serialises ChangePinRequestDto as an object with "pin_actual" and "pin_nuevo", reading and
 * writing both through one nullable string adapter. Reading records in mask0 which keys appeared.
 * When either key is absent, it builds the object through the cached defaults constructor so the
 * absent field takes its default.
 */
package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class ChangePinRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChangePinRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pin_actual", "pin_nuevo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pinActual")

  @Volatile
  private var constructorRef: Constructor<ChangePinRequestDto>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ChangePinRequestDto").append(')') }

  override fun toJson(writer: JsonWriter, value_: ChangePinRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pin_actual")
    nullableStringAdapter.toJson(writer, value_.pinActual)
    writer.name("pin_nuevo")
    nullableStringAdapter.toJson(writer, value_.nuevoPinDto)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ChangePinRequestDto {
    var pinActual: String? = null
    var nuevoPinDto: String? = null
    // Bit 0 tracks pin_actual and bit 1 tracks pin_nuevo; a bit is cleared once its key is read,
    // even if the value is JSON null.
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
          // A repeated key overwrites the earlier value, and its cleared bit stays cleared.
          pinActual = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          nuevoPinDto = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffffc only when both keys appeared; an empty object {} leaves mask0 at -1 and
    // yields both fields null through the defaults constructor.
    if (`mask0` == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, call the constructor directly
      @Suppress("UNCHECKED_CAST", "USELESS_CAST")
      return ChangePinRequestDto(
          pinActual = pinActual,
          nuevoPinDto = nuevoPinDto
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val constructor = this.constructorRef ?:
        ChangePinRequestDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Arguments follow the reflected signature: the two strings, the mask, then null for the
    // marker parameter.
    return constructor.newInstance(
        pinActual,
        nuevoPinDto,
        `mask0`,
        null
    )
  }
}
