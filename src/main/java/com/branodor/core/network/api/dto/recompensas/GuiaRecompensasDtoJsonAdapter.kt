/*
 * Converts GuiaRecompensasDto to and from JSON and keeps the class's constructor defaults for keys
 * the JSON leaves out. fromJson reads each known key into a local and clears one bit of mask0 for
 * each key it finds. If all three keys arrived, it calls the normal constructor. Otherwise it
 * passes the values and the mask to Kotlin's synthetic defaults constructor, which it looks up
 * once by reflection and caches in constructorRef. toJson always writes all three keys.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class GuiaRecompensasDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GuiaRecompensasDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activo", "puntos_por_sol",
      "cobro_minimo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "activo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "puntosPorSol")

  @Volatile
  private var constructorRef: Constructor<GuiaRecompensasDto>? = null

  public override fun fromJson(reader: JsonReader): GuiaRecompensasDto {
    // These starting values are placeholders. A key that never appears keeps its mask bit set, so
    // the constructor default (false, 100 or 0) is used in place of the local.
    var activo: Boolean? = false
    var puntosPorSol: Int? = 0
    var cobroMinimo: Int? = 0
    // Each cleared bit marks a property read from JSON; set bits take the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          activo = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("activo", "activo", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          puntosPorSol = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("puntosPorSol", "puntos_por_sol", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          cobroMinimo = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("cobroMinimo", "cobro_minimo", reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0x1, 0x2 and 0x4 cleared, meaning all three keys were present. For
    // example, {"activo": true} leaves mask0 at -2, so this branch is skipped and puntosPorSol
    // becomes 100 rather than the local 0.
    if (mask0 == -8) {
      return GuiaRecompensasDto(
          activo = activo!!,
          puntosPorSol = puntosPorSol!!,
          cobroMinimo = cobroMinimo!!
      )
    } else {
      // The lookup matches the synthetic signature: the three properties, an int mask, then the
      // marker type. Because the cache is volatile, two threads racing here at worst both repeat
      // the lookup.
      val localConstructor: Constructor<GuiaRecompensasDto> =
          this.constructorRef ?:
          GuiaRecompensasDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          activo,
          puntosPorSol,
          cobroMinimo,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GuiaRecompensasDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activo")
    booleanAdapter.toJson(writer, value_.activo)
    writer.name("puntos_por_sol")
    intAdapter.toJson(writer, value_.puntosPorSol)
    writer.name("cobro_minimo")
    intAdapter.toJson(writer, value_.cobroMinimo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GuiaRecompensasDto").append(')') }
}
