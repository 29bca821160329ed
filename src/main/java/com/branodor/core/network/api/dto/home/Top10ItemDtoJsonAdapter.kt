/*
 * Converts Top10ItemDto to and from JSON for Moshi. fromJson matches each key against a fixed
 * option list, stores the value in a local and clears that key's bit in a mask. After the object
 * ends, the mask decides between calling the primary constructor and reflectively calling the
 * defaults constructor, whose lookup is cached in constructorRef. toJson writes all fifteen keys
 * in the same fixed order.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Top10ItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Top10ItemDto>() {
  /**
   * The index in this list is what selectName returns, and fromJson uses it both as the case label
   * and as the bit position in the mask, so any reorder must be mirrored in both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "titulo",
      "poster_url", "tipo", "anio", "sinopsis", "puntuacion", "banner_url",
      "banner_base_url", "backdrop_url", "logo_url", "etiqueta", "free", "premium", "mixto")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "anio")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "puntuacion")

  /**
   * Shared by the three flag fields, whose cases treat a null result as an error instead of
   * falling back to false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "free")

  /**
   * Lazily filled cache of the defaults constructor; volatile so a lookup made on one thread is
   * visible to others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Top10ItemDto>? = null

  override fun fromJson(reader: JsonReader): Top10ItemDto {
    var id: String? = null
    var titulo: String? = null
    var posterUrl: String? = null
    var tipo: String? = null
    var anio: Int? = null
    var sinopsis: String? = null
    var puntuacion: Double? = null
    var bannerUrl: String? = null
    var bannerBaseUrl: String? = null
    var backdropUrl: String? = null
    var logoUrl: String? = null
    var etiqueta: String? = null
    var free: Boolean = false
    var premium: Boolean = false
    var mixto: Boolean = false
    // Starts with all bits set, meaning every parameter takes its default; bit n is cleared when
    // option n is read, even if its value is JSON null.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice is read twice and the later value wins; its bit is simply cleared again.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x01.inv())
        }
        1 -> {
          titulo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x02.inv())
        }
        2 -> {
          posterUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x04.inv())
        }
        3 -> {
          tipo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x08.inv())
        }
        4 -> {
          anio = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          sinopsis = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x20.inv())
        }
        6 -> {
          puntuacion = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (0x40.inv())
        }
        7 -> {
          bannerUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x80.inv())
        }
        8 -> {
          bannerBaseUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x100.inv())
        }
        9 -> {
          backdropUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x200.inv())
        }
        10 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x400.inv())
        }
        11 -> {
          etiqueta = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x800.inv())
        }
        12 -> {
          // A JSON null for free, premium or mixto throws a JsonDataException naming the key and
          // path rather than defaulting to false.
          free = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("free",
              "free", reader)
          mask0 = mask0 and (0x1000.inv())
        }
        13 -> {
          premium = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium",
              "premium", reader)
          mask0 = mask0 and (0x2000.inv())
        }
        14 -> {
          mixto = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mixto",
              "mixto", reader)
          mask0 = mask0 and (0x4000.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the whole value, nested objects or arrays included, so the next hasNext sees
          // the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8000 has only the low fifteen bits cleared, which happens only when all fifteen keys
    // appeared; for example, a payload with just id and free leaves the mask at 0xffffeffe and
    // goes to the reflective branch, where titulo and the rest take their declared defaults.
    if (mask0 == 0xffff8000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Top10ItemDto(
          id = id,
          titulo = titulo,
          posterUrl = posterUrl,
          tipo = tipo,
          anio = anio,
          sinopsis = sinopsis,
          puntuacion = puntuacion,
          bannerUrl = bannerUrl,
          bannerBaseUrl = bannerBaseUrl,
          backdropUrl = backdropUrl,
          logoUrl = logoUrl,
          etiqueta = etiqueta,
          free = free,
          premium = premium,
          mixto = mixto
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Top10ItemDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, Double::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Cached after the first miss, so getDeclaredConstructor runs once per adapter in the
        // usual case.
        this.constructorRef = it
      }
      // Arguments follow the declared parameter order, then the mask telling which parameters to
      // replace with defaults, then null for the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          id,
          titulo,
          posterUrl,
          tipo,
          anio,
          sinopsis,
          puntuacion,
          bannerUrl,
          bannerBaseUrl,
          backdropUrl,
          logoUrl,
          etiqueta,
          free,
          premium,
          mixto,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, including nulls, in options order; whether null-valued keys actually
   * appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Top10ItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("titulo")
    nullableStringAdapter.toJson(writer, value_.titulo)
    writer.name("poster_url")
    nullableStringAdapter.toJson(writer, value_.posterUrl)
    writer.name("tipo")
    nullableStringAdapter.toJson(writer, value_.tipo)
    writer.name("anio")
    nullableIntAdapter.toJson(writer, value_.anio)
    writer.name("sinopsis")
    nullableStringAdapter.toJson(writer, value_.sinopsis)
    writer.name("puntuacion")
    nullableDoubleAdapter.toJson(writer, value_.puntuacion)
    writer.name("banner_url")
    nullableStringAdapter.toJson(writer, value_.bannerUrl)
    writer.name("banner_base_url")
    nullableStringAdapter.toJson(writer, value_.bannerBaseUrl)
    writer.name("backdrop_url")
    nullableStringAdapter.toJson(writer, value_.backdropUrl)
    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("etiqueta")
    nullableStringAdapter.toJson(writer, value_.etiqueta)
    writer.name("free")
    booleanAdapter.toJson(writer, value_.free)
    writer.name("premium")
    booleanAdapter.toJson(writer, value_.premium)
    writer.name("mixto")
    booleanAdapter.toJson(writer, value_.mixto)
    writer.endObject()
  }

  /**
   * 34 is exactly the length of GeneratedJsonAdapter(Top10ItemDto).
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Top10ItemDto").append(')') }
}
