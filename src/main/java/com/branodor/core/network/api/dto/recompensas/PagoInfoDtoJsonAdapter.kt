/*
 * Converts between JSON objects and PagoInfoDto with Moshi, mapping snake_case keys such as
 * plan_actual to constructor parameters. fromJson accepts keys in any order through the options
 * table and hands each value to a child adapter for its type. For every defaulted parameter it
 * finds, it clears one bit in mask0. After the object ends, it calls the primary constructor when
 * nothing was missing and otherwise calls the cached synthetic default-argument constructor.
 * toJson writes all nine keys back in one fixed order with the same child adapters.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PagoInfoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PagoInfoDto>() {
  /**
   * selectName returns the index of each name in this list, and the when branches in fromJson are
   * numbered to match. Reordering these names without renumbering the branches would route values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("yape", "planes", "plan_actual",
      "alquiler_tvbox", "puede_usar_puntos", "saldo", "puntos_por_sol", "max_descuento", "ultimo")

  private val yapeConfigDtoAdapter: JsonAdapter<YapeConfigDto> =
      moshi.adapter(YapeConfigDto::class.java, emptySet(), "yape")

  private val listOfPlanPrecioDtoAdapter: JsonAdapter<List<PlanPrecioDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlanPrecioDto::class.java),
      emptySet(), "planes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "planActual")

  /**
   * This single Int adapter is shared by alquiler_tvbox, saldo, puntos_por_sol and max_descuento.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "alquilerTvbox")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "puedeUsarPuntos")

  /**
   * This is the only child adapter whose null result is accepted, so an explicit null for ultimo
   * is stored instead of raising an error.
   */
  private val nullablePagoYapeDtoAdapter: JsonAdapter<PagoYapeDto?> =
      moshi.adapter(PagoYapeDto::class.java, emptySet(), "ultimo")

  /**
   * The constructor is looked up only when an object lacks a defaulted key. Volatile makes a
   * stored reference visible to other threads, and two threads racing here only repeat the
   * reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PagoInfoDto>? = null

  public override fun fromJson(reader: JsonReader): PagoInfoDto {
    var yape: YapeConfigDto? = null
    var planes: List<PlanPrecioDto>? = null
    var planActual: String? = null
    // A primitive starting value is passed on only when its bit stays set, and for each set bit
    // the synthetic constructor applies the declared default instead.
    var alquilerTvbox: Int? = 0
    var puedeUsarPuntos: Boolean? = false
    var saldo: Int? = 0
    var puntosPorSol: Int? = 0
    var maxDescuento: Int? = 0
    var ultimo: PagoYapeDto? = null
    // Each cleared bit marks a parameter with a default that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key overwrites the value read earlier, and its bit stays cleared.
      when (reader.selectName(options)) {
        // yape has no default, so it clears no bit. An explicit null fails here, while a missing
        // yape is caught only after the loop by missingProperty.
        0 -> yape = yapeConfigDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("yape", "yape", reader)
        1 -> {
          planes = listOfPlanPrecioDtoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("planes", "planes", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          planActual = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planActual",
              "plan_actual", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          alquilerTvbox = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alquilerTvbox",
              "alquiler_tvbox", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          puedeUsarPuntos = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("puedeUsarPuntos", "puede_usar_puntos", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          saldo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saldo", "saldo",
              reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          puntosPorSol = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("puntosPorSol",
              "puntos_por_sol", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          maxDescuento = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("maxDescuento", "max_descuento", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          ultimo = nullablePagoYapeDtoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe01 has bits 1 through 8 clear and bit 0 set, so it matches only when all eight
    // defaulted keys appeared, and bit 0 belongs to yape, which never clears it. The casts below
    // hold because each bit was cleared only after a non-null read.
    if (mask0 == 0xfffffe01.toInt()) {
      // Every defaulted parameter was present, so the primary constructor can be called directly.
      return PagoInfoDto(
          yape = yape ?: throw Util.missingProperty("yape", "yape", reader),
          planes = planes as List<PlanPrecioDto>,
          planActual = planActual as String,
          alquilerTvbox = alquilerTvbox as Int,
          puedeUsarPuntos = puedeUsarPuntos as Boolean,
          saldo = saldo as Int,
          puntosPorSol = puntosPorSol as Int,
          maxDescuento = maxDescuento as Int,
          ultimo = ultimo,
      )
    } else {
      // Missing values fall back to the defaults of the synthetic constructor.
      val localConstructor: Constructor<PagoInfoDto> = this.constructorRef ?:
          PagoInfoDto::class.java.getDeclaredConstructor(YapeConfigDto::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, PagoYapeDto::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Storing the result keeps reflection to one lookup per adapter instance. The parameter
          // list mirrors the nine properties, followed by the Int mask and the marker Kotlin
          // appends to default-argument constructors.
          this.constructorRef = it }
      // Example: JSON without saldo leaves bit 5 set, so mask0 is 0xfffffe21 and the equality
      // check fails. This call then keeps every value that was read but gives saldo its declared
      // default.
      return localConstructor.newInstance(
          yape ?: throw Util.missingProperty("yape", "yape", reader),
          planes,
          planActual,
          alquilerTvbox,
          puedeUsarPuntos,
          saldo,
          puntosPorSol,
          maxDescuento,
          ultimo,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Every property is written unconditionally, in the same order as the options table. A null
   * PagoInfoDto itself is refused unless the adapter is wrapped with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: PagoInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("yape")
    yapeConfigDtoAdapter.toJson(writer, value_.yape)
    writer.name("planes")
    listOfPlanPrecioDtoAdapter.toJson(writer, value_.planes)
    writer.name("plan_actual")
    stringAdapter.toJson(writer, value_.planActual)
    writer.name("alquiler_tvbox")
    intAdapter.toJson(writer, value_.alquilerTvbox)
    writer.name("puede_usar_puntos")
    booleanAdapter.toJson(writer, value_.puedeUsarPuntos)
    writer.name("saldo")
    intAdapter.toJson(writer, value_.saldo)
    writer.name("puntos_por_sol")
    intAdapter.toJson(writer, value_.puntosPorSol)
    writer.name("max_descuento")
    intAdapter.toJson(writer, value_.maxDescuento)
    writer.name("ultimo")
    nullablePagoYapeDtoAdapter.toJson(writer, value_.ultimo)
    writer.endObject()
  }

  /**
   * The capacity of 33 is the exact length of the resulting text.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PagoInfoDto").append(')') }
}
