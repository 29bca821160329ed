/*
 * Converts YapeConfigDto to and from JSON with three string keys. fromJson records in a bitmask
 * which keys were read. If all three arrived, it calls the normal constructor. Otherwise it calls
 * the Kotlin defaults constructor through reflection, so absent fields take their declared
 * defaults. toJson always writes all three keys.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class YapeConfigDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<YapeConfigDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("numero", "titular", "whatsapp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "numero")

  @Volatile
  private var constructorRef: Constructor<YapeConfigDto>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("YapeConfigDto").append(')') }

  public override fun fromJson(reader: JsonReader): YapeConfigDto {
    // Starts with every bit set. Each field read clears its own bit: bit 0 for numero, bit 1 for
    // titular, bit 2 for whatsapp. A bit still set means that parameter takes its default.
    var mask0 = -1
    var numero: String? = null
    var titular: String? = null
    var whatsapp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          numero = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numero", "numero",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          titular = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titular",
              "titular", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          whatsapp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whatsapp",
              "whatsapp", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys read, bits 0 to 2 are clear, giving 0xfffffff8. Example: if only numero
    // was present, the mask is 0xfffffffe, so the reflective branch runs and titular and whatsapp
    // take their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with default values are present, invoke the constructor directly.
      @Suppress("UNCHECKED_CAST")
      return YapeConfigDto(
          numero = numero as String,
          titular = titular as String,
          whatsapp = whatsapp as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<YapeConfigDto> = this.constructorRef ?:
          YapeConfigDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments follow the looked-up signature: the three strings, the mask that says which to
      // default, and null for the marker parameter.
      return localConstructor.newInstance(
          numero,
          titular,
          whatsapp,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: YapeConfigDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("numero")
    stringAdapter.toJson(writer, value.numero)
    writer.name("titular")
    stringAdapter.toJson(writer, value.titular)
    writer.name("whatsapp")
    stringAdapter.toJson(writer, value.whatsapp)
    writer.endObject()
  }
}
