/*
 * Maps CreatePerfilRequestDto to and from a JSON object with the keys "nombre", "avatar", "pin"
 * and "es_infantil". Writing emits all four names in declaration order. Reading collects the
 * values into locals and throws on a null or missing nombre and on a null es_infantil. It also
 * marks in mask0 each defaulted key it sees, and that mask then chooses between the direct
 * constructor and a defaults constructor cached after a reflective lookup.
 */
package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class CreatePerfilRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreatePerfilRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nombre", "avatar", "pin",
      "es_infantil")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nombre")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatar")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "esInfantil")

  @Volatile
  private var constructorRef: Constructor<CreatePerfilRequestDto>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreatePerfilRequestDto").append(')') }

  override fun toJson(writer: JsonWriter, value_: CreatePerfilRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nombre")
    stringAdapter.toJson(writer, value_.nombre)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("pin")
    nullableStringAdapter.toJson(writer, value_.pin)
    writer.name("es_infantil")
    booleanAdapter.toJson(writer, value_.esInfantil)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CreatePerfilRequestDto {
    // Null here means nombre was never read, which the constructor calls below turn into a
    // missing-property error.
    var nombre: String? = null
    var avatar: String? = null
    var pin: String? = null
    // Pre-set to false so the local is non-null even when es_infantil is absent; in that case the
    // set mask bit tells the defaults constructor to apply its own default.
    var esInfantil: Boolean? = false
    // Bit 1 marks avatar, bit 2 marks pin and bit 3 marks es_infantil; bit 0 belongs to nombre,
    // which has no default and is never cleared.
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
          nombre = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nombre", "nombre",
              reader)
        }
        1 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffd.toInt()
        }
        2 -> {
          pin = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null for es_infantil is rejected rather than treated as false.
          esInfantil = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("esInfantil",
              "es_infantil", reader)
          `mask0` = `mask0` and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 means bits 1 to 3 were all cleared, which also makes the later cast of esInfantil
    // hold; for {"nombre":"x","pin":"1"} the mask ends at 0xfffffffb, so avatar and esInfantil
    // come from their defaults.
    if (`mask0` == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, call the constructor directly
      @Suppress("UNCHECKED_CAST", "USELESS_CAST")
      return CreatePerfilRequestDto(
          nombre = nombre ?: throw Util.missingProperty("nombre", "nombre", reader),
          avatar = avatar,
          pin = pin,
          esInfantil = esInfantil as Boolean
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val constructor = this.constructorRef ?:
        CreatePerfilRequestDto::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // esInfantil is passed even when unset because the primitive parameter needs a value; its set
    // mask bit makes the constructor use the default instead.
    return constructor.newInstance(
        nombre ?: throw Util.missingProperty("nombre", "nombre", reader),
        avatar,
        pin,
        esInfantil,
        `mask0`,
        null
    )
  }
}
