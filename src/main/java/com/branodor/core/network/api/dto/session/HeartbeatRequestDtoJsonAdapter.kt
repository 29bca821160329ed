/*
 * Converts HeartbeatRequestDto to and from a JSON object with snake_case keys, using String, Long
 * and Boolean adapters obtained once from Moshi. fromJson reads keys in any order into locals,
 * rejects explicit nulls for non-nullable fields, and records in mask0 which of the last four
 * constructor parameters were read. After the object closes it checks the five required strings.
 * It then calls the constructor directly if all four were read, or otherwise a cached reflective
 * constructor that takes the rest from their defaults. toJson writes the nine keys in a fixed
 * order.
 */
package com.branodor.core.network.api.dto.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HeartbeatRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HeartbeatRequestDto>() {
  /**
   * Each key's position here is the index selectName returns, so it must match the branches and
   * mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("perfil_id", "perfil_nombre",
      "tipo", "contenido_id", "contenido_titulo", "contenido_poster", "progreso_segundos",
      "duracion_segundos", "reproduciendo")

  /**
   * One adapter serves all five required strings; it can return null for a JSON null, so each use
   * throws unexpectedNull instead of storing it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "perfilId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "contenidoPoster")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "progresoSegundos")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "reproduciendo")

  /**
   * Synthetic default-argument constructor, looked up on the first incomplete object and reused;
   * concurrent first calls may each do the lookup and store it.
   */
  @Volatile
  private var constructorRef: Constructor<HeartbeatRequestDto>? = null

  public override fun fromJson(reader: JsonReader): HeartbeatRequestDto {
    var perfilId: String? = null
    var perfilNombre: String? = null
    var tipo: String? = null
    var contenidoId: String? = null
    var contenidoTitulo: String? = null
    var contenidoPoster: String? = null
    var progresoSegundos: Long = 0L
    var duracionSegundos: Long = 0L
    var reproduciendo: Boolean = false
    // Bits 5 to 8 stand for contenidoPoster, progresoSegundos, duracionSegundos and reproduciendo;
    // a set bit means the key was not read and the constructor default applies.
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
          perfilId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perfilId",
              "perfil_id", reader)
        }
        1 -> {
          perfilNombre = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perfilNombre",
              "perfil_nombre", reader)
        }
        2 -> {
          tipo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tipo", "tipo", reader)
        }
        3 -> {
          contenidoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contenidoId",
              "contenido_id", reader)
        }
        4 -> {
          contenidoTitulo = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contenidoTitulo", "contenido_titulo", reader)
        }
        5 -> {
          contenidoPoster = nullableStringAdapter.fromJson(reader)
          // Clears bit 5 (0x20) even when the JSON value is null, so an explicit null replaces the
          // default.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          progresoSegundos = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("progresoSegundos", "progreso_segundos", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          duracionSegundos = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("duracionSegundos", "duracion_segundos", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          reproduciendo = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reproduciendo", "reproduciendo", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // All optional properties were present, so the primary constructor can be used directly.
    if (mask0 == 0xfffffe1f.toInt()) {
      // Required strings are checked only after endObject, so an absent key raises missingProperty
      // for the first one missing in parameter order.
      return HeartbeatRequestDto(
        perfilId = perfilId ?: throw Util.missingProperty("perfilId", "perfil_id", reader),
        perfilNombre = perfilNombre ?: throw Util.missingProperty("perfilNombre", "perfil_nombre",
            reader),
        tipo = tipo ?: throw Util.missingProperty("tipo", "tipo", reader),
        contenidoId = contenidoId ?: throw Util.missingProperty("contenidoId", "contenido_id",
            reader),
        contenidoTitulo = contenidoTitulo ?: throw Util.missingProperty("contenidoTitulo",
            "contenido_titulo", reader),
        contenidoPoster = contenidoPoster,
        progresoSegundos = progresoSegundos,
        duracionSegundos = duracionSegundos,
        reproduciendo = reproduciendo
      )
    } else {
      // The lookup needs the exact JVM signature: the nine field types, an Int mask and the marker
      // class; a changed field type must change this list.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HeartbeatRequestDto> = this.constructorRef ?:
          HeartbeatRequestDto::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Unread primitives still hold 0L and false, but the synthetic constructor ignores any
      // argument whose mask bit is set.
      return localConstructor.newInstance(
          perfilId ?: throw Util.missingProperty("perfilId", "perfil_id", reader),
          perfilNombre ?: throw Util.missingProperty("perfilNombre", "perfil_nombre", reader),
          tipo ?: throw Util.missingProperty("tipo", "tipo", reader),
          contenidoId ?: throw Util.missingProperty("contenidoId", "contenido_id", reader),
          contenidoTitulo ?: throw Util.missingProperty("contenidoTitulo", "contenido_titulo",
              reader),
          contenidoPoster,
          progresoSegundos,
          duracionSegundos,
          reproduciendo,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Requires a non-null value and writes keys in the order of options, whatever order fromJson
   * accepted.
   */
  public override fun toJson(writer: JsonWriter, `value_`: HeartbeatRequestDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("perfil_id")
    stringAdapter.toJson(writer, `value_`.perfilId)
    writer.name("perfil_nombre")
    stringAdapter.toJson(writer, `value_`.perfilNombre)
    writer.name("tipo")
    stringAdapter.toJson(writer, `value_`.tipo)
    writer.name("contenido_id")
    stringAdapter.toJson(writer, `value_`.contenidoId)
    writer.name("contenido_titulo")
    stringAdapter.toJson(writer, `value_`.contenidoTitulo)
    writer.name("contenido_poster")
    nullableStringAdapter.toJson(writer, `value_`.contenidoPoster)
    writer.name("progreso_segundos")
    longAdapter.toJson(writer, `value_`.progresoSegundos)
    writer.name("duracion_segundos")
    longAdapter.toJson(writer, `value_`.duracionSegundos)
    writer.name("reproduciendo")
    booleanAdapter.toJson(writer, `value_`.reproduciendo)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length: 21 for the prefix, 19 for the class name, 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HeartbeatRequestDto").append(')') }
}
