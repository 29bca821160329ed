/*
 * Converts the rewards-state JSON object to RecompensasEstadoDto and back with Moshi, using one
 * sub-adapter per value type and a fixed list of 24 JSON keys. fromJson walks the object once. For
 * each key it finds the key's index in options, stores the value in a local and clears that
 * index's bit in mask0; unknown keys are skipped. When all 24 keys arrived it calls the primary
 * constructor; otherwise it calls a reflective constructor that also takes mask0, cached in
 * constructorRef. toJson writes the same keys in the same order.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The property initializers ask the given Moshi for adapters of PuntosPerfilDto,
 * MovimientoPuntosDto, CobroDto and ReferidoDto, so Moshi must be able to supply all of them when
 * this adapter is built.
 */
class RecompensasEstadoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecompensasEstadoDto>() {
  /**
   * A key's position here is both the selectName index in fromJson and its bit number in mask0:
   * index 5, condiciones_version, is bit 0x20. Reordering this list means changing the when
   * branches and the masks together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "disponible",
      "motivo",
      "temporada",
      "temporada_fin",
      "unido",
      "condiciones_version",
      "condiciones_texto",
      "minutos_por_punto",
      "factor_tv",
      "puntos_por_sol",
      "saldo",
      "saldo_soles",
      "perfiles",
      "movimientos",
      "cobro_minimo",
      "puede_cobrar",
      "motivo_no_cobrar",
      "yape_cobro_numero",
      "yape_cobro_nombre",
      "ultimo_cobro",
      "referido",
      "es_cliente_revendedor",
      "canje_reservado",
      "precio_plan"
  )

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "disponible")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "motivo")

  /**
   * Each adapter is shared by every property of its type, so intAdapter also serves saldo and
   * precio_plan. The last argument is the property name Moshi uses when reporting errors.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "condicionesVersion")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "minutosPorPunto")

  /**
   * Types.newParameterizedType builds List<PuntosPerfilDto>, so Moshi returns a collection adapter
   * that delegates each element to the PuntosPerfilDto adapter. A JSON null yields a null list.
   */
  private val nullableListOfPuntosPerfilDtoAdapter: JsonAdapter<List<PuntosPerfilDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PuntosPerfilDto::class.java),
      emptySet(), "perfiles")

  private val nullableListOfMovimientoPuntosDtoAdapter: JsonAdapter<List<MovimientoPuntosDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MovimientoPuntosDto::class.java),
      emptySet(), "movimientos")

  private val nullableCobroDtoAdapter: JsonAdapter<CobroDto?> = moshi.adapter(CobroDto::class.java,
      emptySet(), "ultimoCobro")

  private val nullableReferidoDtoAdapter: JsonAdapter<ReferidoDto?> =
      moshi.adapter(ReferidoDto::class.java, emptySet(), "referido")

  @Volatile
  private var constructorRef: Constructor<RecompensasEstadoDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RecompensasEstadoDto)"

  /**
   * An absent key keeps its default. An explicit null is accepted only for the nullable
   * properties. For the Boolean, Int and Double properties a null throws through
   * Util.unexpectedNull, and the error names both the property and the JSON key.
   */
  override fun fromJson(reader: JsonReader): RecompensasEstadoDto {
    // These starting values are placeholders. On the all-present path every one is overwritten. On
    // the other path mask0 tells the constructor to use declared defaults instead of the
    // placeholders of absent keys.
    var disponible: Boolean? = false
    var motivo: String? = null
    var temporada: String? = null
    var temporadaFin: String? = null
    var unido: Boolean? = false
    var condicionesVersion: Int? = 0
    var condicionesTexto: String? = null
    var minutosPorPunto: Double? = 0.0
    var factorTv: Double? = 0.0
    var puntosPorSol: Int? = 0
    var saldo: Int? = 0
    var saldoSoles: Int? = 0
    var perfiles: List<PuntosPerfilDto>? = null
    var movimientos: List<MovimientoPuntosDto>? = null
    var cobroMinimo: Int? = 0
    var puedeCobrar: Boolean? = false
    var motivoNoCobrar: String? = null
    var yapeCobroNumero: String? = null
    var yapeCobroNombre: String? = null
    var ultimoCobro: CobroDto? = null
    var referido: ReferidoDto? = null
    var esClienteRevendedor: Boolean? = false
    var canjeReservado: Int? = 0
    var precioPlan: Int? = 0
    // Cada bit en 1 marca un parametro ausente en el JSON, que toma su valor por defecto.
    var mask0 = -1
    // beginObject throws when the next value is not a JSON object, so a top-level array or string
    // fails here.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched key's index in options, or -1. A repeated key is read again
      // and its later value wins; its bit simply stays cleared.
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped together with its whole value, nested objects included, so
          // extra fields in the body do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          disponible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disponible",
              "disponible", reader)
          // inv() of the single bit gives a mask with every other bit set, so the and clears only
          // bit 0. The branch for index n uses bit 1 shl n in the same way.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // Because this property is nullable, a JSON null stores null and still clears the bit,
          // so the property ends up null rather than its default.
          motivo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          temporada = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          temporadaFin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          unido = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unido", "unido",
              reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          condicionesVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "condicionesVersion", "condiciones_version", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          condicionesTexto = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          minutosPorPunto = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "minutosPorPunto", "minutos_por_punto", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          factorTv = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("factorTv",
              "factor_tv", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          puntosPorSol = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("puntosPorSol",
              "puntos_por_sol", reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          saldo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saldo", "saldo", reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          saldoSoles = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saldoSoles",
              "saldo_soles", reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          perfiles = nullableListOfPuntosPerfilDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          movimientos = nullableListOfMovimientoPuntosDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          cobroMinimo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cobroMinimo",
              "cobro_minimo", reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          puedeCobrar = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("puedeCobrar",
              "puede_cobrar", reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          motivoNoCobrar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          yapeCobroNumero = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          yapeCobroNombre = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> {
          ultimoCobro = nullableCobroDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00080000.inv()
        }
        20 -> {
          referido = nullableReferidoDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00100000.inv()
        }
        21 -> {
          esClienteRevendedor = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("esClienteRevendedor", "es_cliente_revendedor", reader)
          mask0 = mask0 and 0x00200000.inv()
        }
        22 -> {
          canjeReservado = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "canjeReservado", "canje_reservado", reader)
          mask0 = mask0 and 0x00400000.inv()
        }
        23 -> {
          precioPlan = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("precioPlan",
              "precio_plan", reader)
          mask0 = mask0 and 0x00800000.inv()
        }
        else -> continue
      }
    }
    reader.endObject()
    // mask0 starts as -1, with all 32 bits set. Once all 24 keys have been read, bits 0 to 23 are
    // cleared and only the top 8 bits remain, which equals 0x00ffffff.inv(). Example: a body
    // holding only disponible and saldo leaves bits 1 to 9 and 11 to 23 set, so the comparison
    // fails and the else branch runs.
    if (mask0 == 0x00ffffff.inv()) {
      // Every key was present, so each !! holds: its branch either assigned a non-null value or
      // threw.
      return RecompensasEstadoDto(
          disponible = disponible!!,
          motivo = motivo,
          temporada = temporada,
          temporadaFin = temporadaFin,
          unido = unido!!,
          condicionesVersion = condicionesVersion!!,
          condicionesTexto = condicionesTexto,
          minutosPorPunto = minutosPorPunto!!,
          factorTv = factorTv!!,
          puntosPorSol = puntosPorSol!!,
          saldo = saldo!!,
          saldoSoles = saldoSoles!!,
          perfiles = perfiles,
          movimientos = movimientos,
          cobroMinimo = cobroMinimo!!,
          puedeCobrar = puedeCobrar!!,
          motivoNoCobrar = motivoNoCobrar,
          yapeCobroNumero = yapeCobroNumero,
          yapeCobroNombre = yapeCobroNombre,
          ultimoCobro = ultimoCobro,
          referido = referido,
          esClienteRevendedor = esClienteRevendedor!!,
          canjeReservado = canjeReservado!!,
          precioPlan = precioPlan!!
      )
    } else {
      // The type list mirrors the 24 constructor parameters in order, followed by an Int for the
      // mask and the marker class. If RecompensasEstadoDto's parameters change, this list and the
      // argument list below must change with them, or getDeclaredConstructor throws
      // NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: RecompensasEstadoDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          CobroDto::class.java, ReferidoDto::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Arguments follow the same order, with mask0 in the Int slot and null in the marker slot.
      // Reflection unboxes the Boolean, Int and Double locals into primitive parameters; those
      // locals are never null, because they start non-null and a null read throws earlier.
      return localConstructor.newInstance(
          disponible,
          motivo,
          temporada,
          temporadaFin,
          unido,
          condicionesVersion,
          condicionesTexto,
          minutosPorPunto,
          factorTv,
          puntosPorSol,
          saldo,
          saldoSoles,
          perfiles,
          movimientos,
          cobroMinimo,
          puedeCobrar,
          motivoNoCobrar,
          yapeCobroNumero,
          yapeCobroNombre,
          ultimoCobro,
          referido,
          esClienteRevendedor,
          canjeReservado,
          precioPlan,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws here instead of being written as JSON null. Callers who need JSON null
   * wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RecompensasEstadoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all 24 keys in options order. Nullable properties go to their adapters even when
    // null, so whether such a key appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("disponible")
    booleanAdapter.toJson(writer, value_.disponible)
    writer.name("motivo")
    nullableStringAdapter.toJson(writer, value_.motivo)
    writer.name("temporada")
    nullableStringAdapter.toJson(writer, value_.temporada)
    writer.name("temporada_fin")
    nullableStringAdapter.toJson(writer, value_.temporadaFin)
    writer.name("unido")
    booleanAdapter.toJson(writer, value_.unido)
    writer.name("condiciones_version")
    intAdapter.toJson(writer, value_.condicionesVersion)
    writer.name("condiciones_texto")
    nullableStringAdapter.toJson(writer, value_.condicionesTexto)
    writer.name("minutos_por_punto")
    // doubleAdapter writes a number. Moshi's writer rejects NaN and infinite values unless it is
    // lenient, so such a value in minutosPorPunto or factorTv makes toJson throw.
    doubleAdapter.toJson(writer, value_.minutosPorPunto)
    writer.name("factor_tv")
    doubleAdapter.toJson(writer, value_.factorTv)
    writer.name("puntos_por_sol")
    intAdapter.toJson(writer, value_.puntosPorSol)
    writer.name("saldo")
    intAdapter.toJson(writer, value_.saldo)
    writer.name("saldo_soles")
    intAdapter.toJson(writer, value_.saldoSoles)
    writer.name("perfiles")
    nullableListOfPuntosPerfilDtoAdapter.toJson(writer, value_.perfiles)
    writer.name("movimientos")
    nullableListOfMovimientoPuntosDtoAdapter.toJson(writer, value_.movimientos)
    writer.name("cobro_minimo")
    intAdapter.toJson(writer, value_.cobroMinimo)
    writer.name("puede_cobrar")
    booleanAdapter.toJson(writer, value_.puedeCobrar)
    writer.name("motivo_no_cobrar")
    nullableStringAdapter.toJson(writer, value_.motivoNoCobrar)
    writer.name("yape_cobro_numero")
    nullableStringAdapter.toJson(writer, value_.yapeCobroNumero)
    writer.name("yape_cobro_nombre")
    nullableStringAdapter.toJson(writer, value_.yapeCobroNombre)
    writer.name("ultimo_cobro")
    nullableCobroDtoAdapter.toJson(writer, value_.ultimoCobro)
    writer.name("referido")
    nullableReferidoDtoAdapter.toJson(writer, value_.referido)
    writer.name("es_cliente_revendedor")
    booleanAdapter.toJson(writer, value_.esClienteRevendedor)
    writer.name("canje_reservado")
    intAdapter.toJson(writer, value_.canjeReservado)
    writer.name("precio_plan")
    intAdapter.toJson(writer, value_.precioPlan)
    writer.endObject()
  }
}
