/*
 * Converts CobroDto to and from a JSON object with Moshi, using String, Int and nullable String
 * adapters taken once from the Moshi instance. fromJson matches keys by index against options and
 * keeps each value in a local until the object ends. It then checks the required values and builds
 * the object, using a bit mask to choose between a direct constructor call and a reflective call
 * to the synthetic defaults constructor. The reflective constructor handle is cached in
 * constructorRef.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CobroDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CobroDto>() {
  /**
   * This is filled on first use. The volatile write makes the handle visible to other threads, and
   * two threads racing on first use each just look it up.
   */
  @Volatile
  private var constructorRef: Constructor<CobroDto>? = null

  /**
   * The position of each name here is what selectName returns, so it must match the when branches
   * in fromJson; unknown names yield -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "soles", "puntos", "yape_numero", "yape_nombre", "estado",
      "operacion_pago", "motivo_rechazo", "creado_en")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "soles")

  /**
   * Typed as nullable so a JSON null in either optional key is kept, whereas a null from
   * stringAdapter is turned into an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "operacionPago")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CobroDto").append(')') }

  override fun fromJson(reader: JsonReader): CobroDto = try {
    reader.beginObject()
    var id: String? = null
    var soles: Int? = null
    var puntos: Int? = null
    var yapeNumero: String? = null
    var yapeNombre: String? = null
    var estado: String? = null
    var operacionPago: String? = null
    var motivoRechazo: String? = null
    var creadoEn: String? = null
    // It starts with every bit set. Bit 6 stands for operacionPago and bit 7 for motivoRechazo,
    // matching their parameter positions; a set bit means the key was not seen.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-nullable property fails here with unexpectedNull. An absent key
          // fails later with missingProperty, and a repeated key keeps its last value.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          soles = intAdapter.fromJson(reader) ?: throw unexpectedNull("soles", "soles", reader)
        }
        2 -> {
          puntos = intAdapter.fromJson(reader) ?: throw unexpectedNull("puntos", "puntos",
              reader)
        }
        3 -> {
          yapeNumero = stringAdapter.fromJson(reader) ?: throw unexpectedNull("yapeNumero",
              "yape_numero", reader)
        }
        4 -> {
          yapeNombre = stringAdapter.fromJson(reader) ?: throw unexpectedNull("yapeNombre",
              "yape_nombre", reader)
        }
        5 -> {
          estado = stringAdapter.fromJson(reader) ?: throw unexpectedNull("estado", "estado",
              reader)
        }
        6 -> {
          operacionPago = nullableStringAdapter.fromJson(reader)
          // Clearing bit 6 (0x40) marks the key as present even when its value is null.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          motivoRechazo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          creadoEn = stringAdapter.fromJson(reader) ?: throw unexpectedNull("creadoEn",
              "creado_en", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff3f is -1 with bits 6 and 7 cleared, which holds only when both optional keys
    // appeared. For example, JSON with operacion_pago but no motivo_rechazo leaves 0xffffffbf and
    // takes the reflective branch.
    if (mask0 == 0xffffff3f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      CobroDto(
        id = id ?: throw missingProperty("id", "id", reader),
        soles = soles ?: throw missingProperty("soles", "soles", reader),
        puntos = puntos ?: throw missingProperty("puntos", "puntos", reader),
        yapeNumero = yapeNumero ?: throw missingProperty("yapeNumero", "yape_numero", reader),
        yapeNombre = yapeNombre ?: throw missingProperty("yapeNombre", "yape_nombre", reader),
        estado = estado ?: throw missingProperty("estado", "estado", reader),
        operacionPago = operacionPago,
        motivoRechazo = motivoRechazo,
        creadoEn = creadoEn ?: throw missingProperty("creadoEn", "creado_en", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CobroDto> = this.constructorRef ?:
          CobroDto::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
          Int::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The extra mask0 argument tells the synthetic constructor to use the declared default,
      // null, for each defaulted parameter whose bit is still set. Required values are checked
      // first, so a missing id throws in either branch.
      localConstructor.newInstance(
        id ?: throw missingProperty("id", "id", reader),
        soles ?: throw missingProperty("soles", "soles", reader),
        puntos ?: throw missingProperty("puntos", "puntos", reader),
        yapeNumero ?: throw missingProperty("yapeNumero", "yape_numero", reader),
        yapeNombre ?: throw missingProperty("yapeNombre", "yape_nombre", reader),
        estado ?: throw missingProperty("estado", "estado", reader),
        operacionPago,
        motivoRechazo,
        creadoEn ?: throw missingProperty("creadoEn", "creado_en", reader),
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  } catch (thrown: Throwable) {
    throw thrown
  }

  /**
   * A null value is rejected, so callers wanting null must wrap the adapter with nullSafe().
   * Whether a null optional property produces a key depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: CobroDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("soles")
    intAdapter.toJson(writer, value_.soles)
    writer.name("puntos")
    intAdapter.toJson(writer, value_.puntos)
    writer.name("yape_numero")
    stringAdapter.toJson(writer, value_.yapeNumero)
    writer.name("yape_nombre")
    stringAdapter.toJson(writer, value_.yapeNombre)
    writer.name("estado")
    stringAdapter.toJson(writer, value_.estado)
    writer.name("operacion_pago")
    nullableStringAdapter.toJson(writer, value_.operacionPago)
    writer.name("motivo_rechazo")
    nullableStringAdapter.toJson(writer, value_.motivoRechazo)
    writer.name("creado_en")
    stringAdapter.toJson(writer, value_.creadoEn)
    writer.endObject()
  }
}
