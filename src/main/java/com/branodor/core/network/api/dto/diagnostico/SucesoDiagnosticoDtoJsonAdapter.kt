/*
 * Converts SucesoDiagnosticoDto to and from a JSON object through Moshi, mapping snake_case keys
 * to properties. fromJson matches each key against options and reads its value with a per-type
 * adapter. For every optional property it sees, it clears a bit in mask0; tipo, hace_ms and ruta
 * are required and must be non-null. After the object ends, the mask chooses between the plain
 * constructor and a cached reflective defaults constructor, and toJson writes the same eleven keys
 * back in a fixed order.
 */
package com.branodor.core.network.api.dto.diagnostico

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SucesoDiagnosticoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SucesoDiagnosticoDto>() {
  /**
   * Order matters: selectName returns the index of the matched key in this list, which the when
   * cases and mask bits in fromJson rely on, and returns -1 for an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tipo", "hace_ms", "ruta", "posicion_ms", "buffer_ms",
      "duracion_ms", "resuelto", "codigo", "http", "detalle", "acciones")

  /**
   * Shared by the required tipo and ruta; a null result is rejected in fromJson rather than here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tipo")

  /**
   * Long::class.java is the primitive long type, so this adapter serves the required hace_ms.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "haceMs")

  /**
   * Boxed Long so a JSON null can be read; shared by posicion_ms, buffer_ms and duracion_ms.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "posicionMs")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "resuelto")

  /**
   * Shared by codigo, detalle and acciones.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "codigo")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "http")

  /**
   * Filled on the first read that lacks an optional key; volatile so a constructor cached by one
   * thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<SucesoDiagnosticoDto>? = null

  /**
   * Capacity 42 is the exact length: 21 characters of prefix, 20 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SucesoDiagnosticoDto").append(')') }

  override fun fromJson(reader: JsonReader): SucesoDiagnosticoDto {
    var tipo: String? = null
    var haceMs: Long? = null
    var ruta: String? = null
    var posicionMs: Long? = null
    var bufferMs: Long? = null
    var duracionMs: Long? = null
    var resuelto: Boolean? = null
    var codigo: String? = null
    var http: Int? = null
    var detalle: String? = null
    var acciones: String? = null
    // Starts with all bits set; bit n is cleared when the key at options index n is read, so only
    // bits 3 to 10, the optional properties, ever change. A duplicate key overwrites the earlier
    // value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required key fails here, while an absent key fails later
          // with missingProperty.
          tipo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tipo", "tipo",
              reader)
        }
        1 -> {
          haceMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("haceMs", "hace_ms",
              reader)
        }
        2 -> {
          ruta = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruta", "ruta", reader)
        }
        3 -> {
          posicionMs = nullableLongAdapter.fromJson(reader)
          // The bit is cleared even when the value was JSON null, so an explicit null replaces the
          // property's default.
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          bufferMs = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          duracionMs = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          resuelto = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          codigo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          http = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          detalle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          acciones = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFF807 is -1 with bits 3 to 10 cleared, so it matches only when all eight optional keys
    // were present. For example, if codigo is absent, bit 7 stays set, mask0 is 0xFFFFF887, and
    // the reflective branch runs.
    if (mask0 == 0xFFFFF807.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SucesoDiagnosticoDto(
          tipo = tipo ?: throw Util.missingProperty("tipo", "tipo", reader),
          haceMs = haceMs ?: throw Util.missingProperty("haceMs", "hace_ms", reader),
          ruta = ruta ?: throw Util.missingProperty("ruta", "ruta", reader),
          posicionMs = posicionMs,
          bufferMs = bufferMs,
          duracionMs = duracionMs,
          resuelto = resuelto,
          codigo = codigo,
          http = http,
          detalle = detalle,
          acciones = acciones
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RETURN_TYPE_MISMATCH")
      val localConstructor: Constructor<SucesoDiagnosticoDto> = this.constructorRef ?:
          SucesoDiagnosticoDto::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaPrimitiveType, String::class.java, Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the lookup so reflection normally happens once per adapter instance.
          this.constructorRef = it
        }
      // mask0 tells the synthetic constructor which arguments to replace with their declared
      // defaults, and the trailing null fills the marker parameter. Required values are still
      // checked while the arguments are built.
      return localConstructor.newInstance(
          tipo ?: throw Util.missingProperty("tipo", "tipo", reader),
          haceMs ?: throw Util.missingProperty("haceMs", "hace_ms", reader),
          ruta ?: throw Util.missingProperty("ruta", "ruta", reader),
          posicionMs,
          bufferMs,
          duracionMs,
          resuelto,
          codigo,
          http,
          detalle,
          acciones,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SucesoDiagnosticoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order; whether null optional values appear in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("tipo")
    stringAdapter.toJson(writer, value_.tipo)
    writer.name("hace_ms")
    longAdapter.toJson(writer, value_.haceMs)
    writer.name("ruta")
    stringAdapter.toJson(writer, value_.ruta)
    writer.name("posicion_ms")
    nullableLongAdapter.toJson(writer, value_.posicionMs)
    writer.name("buffer_ms")
    nullableLongAdapter.toJson(writer, value_.bufferMs)
    writer.name("duracion_ms")
    nullableLongAdapter.toJson(writer, value_.duracionMs)
    writer.name("resuelto")
    nullableBooleanAdapter.toJson(writer, value_.resuelto)
    writer.name("codigo")
    nullableStringAdapter.toJson(writer, value_.codigo)
    writer.name("http")
    nullableIntAdapter.toJson(writer, value_.http)
    writer.name("detalle")
    nullableStringAdapter.toJson(writer, value_.detalle)
    writer.name("acciones")
    nullableStringAdapter.toJson(writer, value_.acciones)
    writer.endObject()
  }
}
