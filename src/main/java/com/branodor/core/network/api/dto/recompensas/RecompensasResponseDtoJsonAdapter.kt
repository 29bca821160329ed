/*
 * Converts the rewards response envelope to RecompensasResponseDto and back, passing the data
 * object to the RecompensasEstadoDto adapter. fromJson reads the two keys, clearing bit 0 of mask0
 * for success and bit 1 for data. With both keys present it calls the primary constructor.
 * Otherwise it calls a cached reflective constructor that receives mask0, so each absent key takes
 * its declared default: false or null.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecompensasResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecompensasResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val nullableRecompensasEstadoDtoAdapter: JsonAdapter<RecompensasEstadoDto?> =
      moshi.adapter(RecompensasEstadoDto::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<RecompensasResponseDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RecompensasResponseDto)"

  override fun fromJson(reader: JsonReader): RecompensasResponseDto {
    var success: Boolean? = false
    var data: RecompensasEstadoDto? = null
    // Cada bit en 1 marca un parametro ausente en el JSON, que toma su valor por defecto.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // success may be absent, giving false, but it may not be null: a JSON null throws.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // A JSON null for data is stored and clears bit 1. Errors inside the nested object come
          // from the RecompensasEstadoDto adapter and propagate from here.
          data = nullableRecompensasEstadoDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        else -> continue
      }
    }
    reader.endObject()
    // With both bits cleared, mask0 equals 0x00000003.inv(), which is -4. A body with only success
    // leaves bit 1 set, giving -3, so data falls back to null.
    if (mask0 == 0x00000003.inv()) {
      return RecompensasResponseDto(
          success = success!!,
          data = data
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: RecompensasResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          RecompensasEstadoDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          success,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecompensasResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    nullableRecompensasEstadoDtoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
