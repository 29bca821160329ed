/*
 * Reads and writes PerfilDto as a JSON object keyed by the snake_case names in options, using the
 * String, nullable String and Boolean adapters obtained from the given Moshi. fromJson walks the
 * object once, keeps each value in a local and records in mask0 which defaulted fields appeared.
 * It then builds the object directly when all of them did, or otherwise through the Kotlin
 * defaults constructor cached in constructorRef. toJson writes every field in a fixed order,
 * including null ones.
 */
package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PerfilDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PerfilDto>() {
  /**
   * Order matters: selectName returns the index of the matched name, and the branches in fromJson
   * depend on these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cuenta_id", "nombre",
      "avatar", "tiene_pin", "es_infantil", "idioma", "subtitulos", "calidad")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cuentaId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "tienePin")

  @Volatile
  private var constructorRef: Constructor<PerfilDto>? = null

  override fun fromJson(reader: JsonReader): PerfilDto {
    var id: String? = null
    var cuentaId: String? = null
    var nombre: String? = null
    var avatar: String? = null
    // Booleans start as false so an absent key matches the constructor default, while an explicit
    // JSON null still throws in its branch.
    var tienePin: Boolean? = false
    var esInfantil: Boolean? = false
    var idioma: String? = null
    var subtitulos: Boolean? = false
    var calidad: String? = null
    // Bit i stands for constructor parameter i; all ones means every defaulted parameter keeps its
    // default until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id throws here; an absent id key is only detected after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> {
          // cuenta_id
          cuentaId = nullableStringAdapter.fromJson(reader)
          // Clears bit 1, the position of cuentaId; each branch below clears its own parameter's
          // bit, from avatar at 3 up to calidad at 8.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> nombre = stringAdapter.fromJson(reader) ?: throw unexpectedNull("nombre", "nombre",
            reader)
        3 -> {
          // avatar
          avatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // tiene_pin
          tienePin = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("tienePin", "tiene_pin",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // es_infantil
          esInfantil = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("esInfantil",
              "es_infantil", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // idioma
          idioma = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // subtitulos
          subtitulos = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("subtitulos",
              "subtitulos", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // calidad
          calidad = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe05 is all ones with bits 1 and 3 to 8 cleared, meaning every defaulted key was
    // present; for example, a missing calidad leaves bit 8 set and takes the reflective path.
    if (mask0 == 0xfffffe05.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PerfilDto(
          id = id ?: throw missingProperty("id", "id", reader),
          cuentaId = cuentaId,
          nombre = nombre ?: throw missingProperty("nombre", "nombre", reader),
          avatar = avatar,
          tienePin = tienePin ?: false,
          esInfantil = esInfantil ?: false,
          idioma = idioma,
          subtitulos = subtitulos ?: false,
          calidad = calidad
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PerfilDto> =
          this.constructorRef ?: PerfilDto::class.java.getDeclaredConstructor(String::class.java, 
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The constructor receives mask0, so each parameter whose bit is still set gets its declared
      // default; the trailing null fills the marker parameter. A missing id or nombre throws
      // before the call.
      return localConstructor.newInstance(id ?: throw missingProperty("id", "id", reader),
          cuentaId, nombre ?: throw missingProperty("nombre", "nombre", reader), avatar, tienePin,
          esInfantil, idioma, subtitulos, calidad, mask0, null)
    }
  }

  /**
   * Null values are rejected rather than written as JSON null; callers that need null must wrap
   * the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PerfilDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("cuenta_id")
    nullableStringAdapter.toJson(writer, value_.cuentaId)
    writer.name("nombre")
    stringAdapter.toJson(writer, value_.nombre)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("tiene_pin")
    booleanAdapter.toJson(writer, value_.tienePin)
    writer.name("es_infantil")
    booleanAdapter.toJson(writer, value_.esInfantil)
    writer.name("idioma")
    nullableStringAdapter.toJson(writer, value_.idioma)
    writer.name("subtitulos")
    booleanAdapter.toJson(writer, value_.subtitulos)
    writer.name("calidad")
    nullableStringAdapter.toJson(writer, value_.calidad)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PerfilDto").append(')') }
}
