/*
 * Converts JSON objects to and from UpdatePerfilRequestDto for Moshi. fromJson matches each key
 * against a fixed name table and decodes its value with a shared nullable String or Boolean
 * adapter. It records in a bitmask which of the six fields appeared, and the mask then chooses
 * between the plain constructor and a cached, reflectively looked-up defaults constructor. toJson
 * writes the six fields under their JSON names.
 */
package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Mirrors moshi-kotlin-codegen output.
@OptIn(ExperimentalStdlibApi::class)
@Suppress("UNCHECKED_CAST")
class UpdatePerfilRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdatePerfilRequestDto>() {
  /**
   * selectName returns an index into this list, so its order must match the when branches 0–5 and
   * the bit positions used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nombre",
      "avatar",
      "es_infantil",
      "idioma",
      "subtitulos",
      "calidad")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "nombre")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "esInfantil")

  /**
   * Volatile lets a constructor cached by one thread be seen by others; two threads racing here
   * only resolve the same constructor twice.
   */
  @Volatile
  private var constructorRef: Constructor<UpdatePerfilRequestDto>? = null

  override fun fromJson(reader: JsonReader): UpdatePerfilRequestDto? {
    var nombre: String? = null
    var avatar: String? = null
    var esInfantil: Boolean? = null
    var idioma: String? = null
    var subtitulos: Boolean? = null
    var calidad: String? = null
    // All bits start set, and the bit for a field is cleared once that field is read, so a set bit
    // marks a field absent from the JSON; a repeated key just overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nombre = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          esInfantil = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          idioma = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          subtitulos = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          calidad = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when the low six bits are all clear, meaning every field was present. For
    // example, a body with only nombre and idioma gives 0xfffffff6, so the reflective path runs.
    if (mask0 == 0xffffffc0.toInt()) {
      return UpdatePerfilRequestDto(
          nombre = nombre,
          avatar = avatar,
          esInfantil = esInfantil,
          idioma = idioma,
          subtitulos = subtitulos,
          calidad = calidad,
      )
    } else {
      // Each set bit in the mask makes that parameter take its declared default, and the trailing
      // null fills the marker parameter.
      var localConstructor = constructorRef
      if (localConstructor == null) {
        @Suppress("UNCHECKED_CAST")
        localConstructor =
          UpdatePerfilRequestDto::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Boolean::class.javaObjectType, String::class.java,
              Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      }
      return localConstructor.newInstance(
          nombre,
          avatar,
          esInfantil,
          idioma,
          subtitulos,
          calidad,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UpdatePerfilRequestDto?): Unit {
    // A null DTO is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value.nombre)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value.avatar)
    writer.name("es_infantil")
    nullableBooleanAdapter.toJson(writer, value.esInfantil)
    writer.name("idioma")
    nullableStringAdapter.toJson(writer, value.idioma)
    writer.name("subtitulos")
    nullableBooleanAdapter.toJson(writer, value.subtitulos)
    writer.name("calidad")
    nullableStringAdapter.toJson(writer, value.calidad)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdatePerfilRequestDto").append(')') }
}
