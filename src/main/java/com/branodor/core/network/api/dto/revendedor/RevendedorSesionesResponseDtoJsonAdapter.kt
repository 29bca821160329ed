/*
 * Reads and writes RevendedorSesionesResponseDto as a JSON object with keys success, sesiones and
 * error, each value handled by an adapter obtained from the Moshi instance. fromJson records which
 * keys were present in a bit mask. When all three appeared it calls the primary constructor;
 * otherwise it uses the reflected Kotlin defaults constructor, cached in constructorRef, so absent
 * keys take the class's declared defaults.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class RevendedorSesionesResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RevendedorSesionesResponseDto>() {
  /**
   * Position fixes the selectName result: 0 is success, 1 is sesiones and 2 is error, and any
   * other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "sesiones", "error")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val nullableListOfRevendedorSesionDtoAdapter:
      JsonAdapter<List<RevendedorSesionDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      RevendedorSesionDto::class.java), emptySet(), "sesiones")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  /**
   * Concurrent first lookups may each store an equivalent Constructor, and later calls reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<RevendedorSesionesResponseDto>? = null

  override fun fromJson(reader: JsonReader): RevendedorSesionesResponseDto {
    var success: Boolean? = false
    var sesiones: List<RevendedorSesionDto>? = null
    var error: String? = null
    // Bits 0, 1 and 2 clear as success, sesiones and error are read; an explicit null for sesiones
    // or error clears its bit too, so that field stays null rather than taking the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sesiones = nullableListOfRevendedorSesionDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: a body with only success and sesiones gives 0xfffffffc, so the else branch runs and
    // error takes its default.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RevendedorSesionesResponseDto(
          success = success!!,
          sesiones = sesiones,
          error = error
      )
    } else {
      // Some parameters are missing: use the synthetic defaults constructor, cached after first lookup
      val localConstructor: Constructor<RevendedorSesionesResponseDto> =
          this.constructorRef ?: RevendedorSesionesResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The defaults constructor reads the mask and uses the default wherever a bit is still set,
      // so the placeholder values passed for absent keys are ignored.
      return localConstructor.newInstance(
          success,
          sesiones,
          error,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RevendedorSesionesResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("sesiones")
    nullableListOfRevendedorSesionDtoAdapter.toJson(writer, value_.sesiones)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RevendedorSesionesResponseDto").append(')') }
}
