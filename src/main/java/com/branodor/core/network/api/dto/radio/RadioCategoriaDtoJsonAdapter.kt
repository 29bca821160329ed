/*
 * Reads and writes RadioCategoriaDto as a JSON object with the keys "id", "nombre", "icono" and
 * "total_estaciones". The three text keys share one nullable String adapter, and the station count
 * uses a boxed Int adapter. fromJson clears one bit of mask0 for each key it sees and uses the
 * direct constructor only when all four came. Otherwise it passes the mask to Kotlin's synthetic
 * defaults constructor, which is looked up once and kept in constructorRef.
 */
package com.branodor.core.network.api.dto.radio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RadioCategoriaDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RadioCategoriaDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre", "icono",
      "total_estaciones")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null, unlike the
   * adapter for primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "totalEstaciones")

  @Volatile
  private var constructorRef: Constructor<RadioCategoriaDto>? = null

  /**
   * 39 is the exact length of "GeneratedJsonAdapter(RadioCategoriaDto)": 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RadioCategoriaDto").append(')') }

  override fun fromJson(reader: JsonReader): RadioCategoriaDto {
    var id: String? = null
    var nombre: String? = null
    var icono: String? = null
    var totalEstaciones: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // nombre
          nombre = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // icono
          icono = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // total_estaciones
          totalEstaciones = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 has bits 0 to 3 cleared, one per key. If only "id" and "nombre" are present,
    // mask0 is 0xfffffffc, so bits 2 and 3 stay set and the defaults constructor fills icono and
    // totalEstaciones with their null defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RadioCategoriaDto(
          id = id,
          nombre = nombre,
          icono = icono,
          totalEstaciones = totalEstaciones
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RadioCategoriaDto> = this.constructorRef ?:
          RadioCategoriaDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The field is @Volatile and filled lazily, so concurrent first calls may each look up
          // the constructor, and whichever write lands last is kept.
          this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          nombre,
          icono,
          totalEstaciones,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RadioCategoriaDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value_.nombre)
    writer.name("icono")
    nullableStringAdapter.toJson(writer, value_.icono)
    writer.name("total_estaciones")
    nullableIntAdapter.toJson(writer, value_.totalEstaciones)
    writer.endObject()
  }
}
