/*
 * Reads and writes CategoriaDto as a JSON object with the keys "id", "nombre", "icono" and
 * "total_canales" through Moshi. fromJson parses the three text fields with one shared nullable
 * String adapter and the count with a nullable Int adapter. It tracks which keys appeared in a
 * four-bit mask, and if any key is missing it builds the object through a reflectively found
 * defaults constructor that it caches. toJson writes all four keys in a fixed order.
 */
package com.branodor.core.network.api.dto.live_tv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "ArrayInDataClass", "RedundantVisibilityModifier")
public class CategoriaDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoriaDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre", "icono",
      "total_canales")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCanales")

  /**
   * fromJson fills this on first use. If two threads race, the lookup is at most repeated, and
   * each stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CategoriaDto>? = null

  override fun fromJson(reader: JsonReader): CategoriaDto {
    var id: String? = null
    var nombre: String? = null
    var icono: String? = null
    var totalCanales: Int? = null
    // Bits 0 to 3 map to id, nombre, icono and total_canales, and each read clears its bit with
    // the matching AND mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nombre = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          icono = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          totalCanales = nullableIntAdapter.fromJson(reader)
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
    // 0xfffffff0 means all four low bits are cleared, so every key was present. If "icono" is
    // absent, bit 2 remains set, the mask is 0xfffffff4 and the fallback path runs.
    if (mask0 == 0xfffffff0.toInt()) {
      return CategoriaDto(
        id = id,
        nombre = nombre,
        icono = icono,
        totalCanales = totalCanales,
      )
    } else {
      val localConstructor: Constructor<CategoriaDto>? = this.constructorRef
      val constructorToUse =  if (localConstructor == null) {
          // The parameters are the four property types, then an int for the mask, then the marker
          // type, matching the extra constructor Kotlin generates for default arguments.
          val paramTypes = arrayOf<Class<*>?>(
                  String::class.java,
                  String::class.java,
                  String::class.java,
                  java.lang.Integer::class.java,
                  Int::class.javaPrimitiveType!!,
                  Util.DEFAULT_CONSTRUCTOR_MARKER
        )
          val localConstructor2 = CategoriaDto::class.java.getDeclaredConstructor(*paramTypes)
          this.constructorRef = localConstructor2
          localConstructor2
        } else {
          localConstructor
        }
        // The trailing null fills the marker slot, and each set mask bit makes the constructor use
        // the default for that argument.
        return constructorToUse.newInstance(id, nombre, icono, totalCanales, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CategoriaDto?) {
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
    writer.name("total_canales")
    nullableIntAdapter.toJson(writer, value_.totalCanales)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CategoriaDto").append(')')
    }
}
