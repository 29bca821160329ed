/*
 * Converts PagoYapeDto to and from a JSON object with Moshi, mapping snake_case keys such as
 * numero_operacion and creado_en to the Kotlin properties. fromJson reads the keys in any order
 * into local variables and skips unknown keys. It also records in mask0 which of the two optional
 * fields, numeroOperacion and motivoRechazo, appeared. That mask chooses between the plain
 * constructor and a cached reflective constructor that applies the Kotlin defaults. toJson writes
 * all seven keys in a fixed order, and the per-type adapters are obtained once from Moshi and
 * reused.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PagoYapeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PagoYapeDto>() {
  /**
   * selectName returns an index into this list, so the numbered branches in fromJson depend on
   * this exact key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "plan", "monto",
      "numero_operacion", "estado", "motivo_rechazo", "creado_en")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "monto")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "numeroOperacion")

  @Volatile
  private var constructorRef: Constructor<PagoYapeDto>? = null

  override fun fromJson(reader: JsonReader): PagoYapeDto {
    var id: String? = null
    var plan: String? = null
    var monto: Int? = null
    var numeroOperacion: String? = null
    var estado: String? = null
    var motivoRechazo: String? = null
    var creadoEn: String? = null
    // All bits start set, which means every parameter that has a default uses it; bits 3 and 5 are
    // cleared when numero_operacion or motivo_rechazo is read, matching those parameters'
    // positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are skipped along with their value, so extra fields in the payload
          // do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        // Required keys reject an explicit JSON null here with unexpectedNull; a key that never
        // appears is reported later by missingProperty instead.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> plan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plan", "plan",
            reader)
        2 -> monto = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monto", "monto",
            reader)
        3 -> {
          // An explicit null still clears the bit, so it overrides the constructor default with
          // null rather than falling back to it.
          numeroOperacion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> estado = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estado", "estado",
            reader)
        5 -> {
          motivoRechazo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> creadoEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creadoEn",
            "creado_en", reader)
      }
    }
    reader.endObject()
    // The target value is -1 with bits 3 and 5 cleared, i.e. -41, meaning both optional keys were
    // present and the ordinary constructor suffices. For example, an object without motivo_rechazo
    // leaves mask0 at -9, so the else branch runs.
    if (mask0 == (0xffffffff.toInt() and (1 shl 3).inv() and (1 shl 5).inv())) {
      return PagoYapeDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        plan = plan ?: throw Util.missingProperty("plan", "plan", reader),
        monto = monto ?: throw Util.missingProperty("monto", "monto", reader),
        numeroOperacion = numeroOperacion,
        estado = estado ?: throw Util.missingProperty("estado", "estado", reader),
        motivoRechazo = motivoRechazo,
        creadoEn = creadoEn ?: throw Util.missingProperty("creadoEn", "creado_en", reader)
      )
    } else {
      // The looked-up constructor takes the seven properties, then the mask and a marker argument;
      // each set bit makes it substitute the declared default for that parameter.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PagoYapeDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          plan ?: throw Util.missingProperty("plan", "plan", reader),
          monto ?: throw Util.missingProperty("monto", "monto", reader),
          numeroOperacion,
          estado ?: throw Util.missingProperty("estado", "estado", reader),
          motivoRechazo,
          creadoEn ?: throw Util.missingProperty("creadoEn", "creado_en", reader),
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * Writes every key in a fixed order; null optional fields go through nullableStringAdapter, and
   * whether they appear as JSON null depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PagoYapeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("plan")
    stringAdapter.toJson(writer, value_.plan)
    writer.name("monto")
    intAdapter.toJson(writer, value_.monto)
    writer.name("numero_operacion")
    nullableStringAdapter.toJson(writer, value_.numeroOperacion)
    writer.name("estado")
    stringAdapter.toJson(writer, value_.estado)
    writer.name("motivo_rechazo")
    nullableStringAdapter.toJson(writer, value_.motivoRechazo)
    writer.name("creado_en")
    stringAdapter.toJson(writer, value_.creadoEn)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PagoYapeDto)"
}
