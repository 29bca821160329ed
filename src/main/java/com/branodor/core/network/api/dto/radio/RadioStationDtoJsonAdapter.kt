/*
 * Converts RadioStationDto to and from JSON with Moshi's streaming reader and writer. Adapters for
 * nullable String, Boolean and Int are fetched once from the Moshi instance at construction, and
 * both reading and writing use them. Reading walks the object key by key, matches each name
 * against a fixed options table by index, and builds the DTO only after the object is closed.
 * Writing emits all thirteen keys in a fixed order.
 */
package com.branodor.core.network.api.dto.radio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RadioStationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RadioStationDto>() {
  /**
   * The order of these names fixes the index that selectName returns, so it must match the branch
   * numbers in fromJson; for example "orden" sits at position 8 and is stored in orden.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre", "url_stream", "logo_url", "banner",
      "categoria_id", "descripcion", "activo", "orden", "numero", "free", "gratis", "es_favorito")

  /**
   * One nullable String adapter is reused for all seven string keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null reads as null instead of failing as
   * a primitive boolean would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "activo")

  /**
   * The boxed Int likewise accepts JSON null, and a number that is not a whole Int still makes the
   * read throw.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "orden")

  override fun fromJson(reader: JsonReader): RadioStationDto {
    // Each local starts as null, so a key absent from the JSON leaves its property null. If a key
    // repeats, the last value read wins.
    var id: String? = null
    var nombre: String? = null
    var urlStream: String? = null
    var logoUrl: String? = null
    var banner: String? = null
    var categoriaId: String? = null
    var descripcion: String? = null
    var activo: Boolean? = null
    var orden: Int? = null
    var numero: Int? = null
    var free: Boolean? = null
    var gratis: Boolean? = null
    var esFavorito: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched name's index in options, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> nombre = nullableStringAdapter.fromJson(reader)
        2 -> urlStream = nullableStringAdapter.fromJson(reader)
        3 -> logoUrl = nullableStringAdapter.fromJson(reader)
        4 -> banner = nullableStringAdapter.fromJson(reader)
        5 -> categoriaId = nullableStringAdapter.fromJson(reader)
        6 -> descripcion = nullableStringAdapter.fromJson(reader)
        7 -> activo = nullableBooleanAdapter.fromJson(reader)
        8 -> orden = nullableIntAdapter.fromJson(reader)
        9 -> numero = nullableIntAdapter.fromJson(reader)
        10 -> free = nullableBooleanAdapter.fromJson(reader)
        11 -> gratis = nullableBooleanAdapter.fromJson(reader)
        12 -> esFavorito = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the next selectName would find a value where a
          // name is expected. This lets extra server fields pass through unread.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property is checked as required, so an empty object {} yields a DTO whose properties are
    // all null.
    return RadioStationDto(
        id = id,
        nombre = nombre,
        urlStream = urlStream,
        logoUrl = logoUrl,
        banner = banner,
        categoriaId = categoriaId,
        descripcion = descripcion,
        activo = activo,
        orden = orden,
        numero = numero,
        free = free,
        gratis = gratis,
        esFavorito = esFavorito,
    )
  }

  override fun toJson(writer: JsonWriter, value_: RadioStationDto?) {
    // A null DTO is rejected here instead of being written as JSON null. Null properties inside
    // the DTO are passed on to the field adapters, and whether their keys appear depends on the
    // writer's serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value_.nombre)
    writer.name("url_stream")
    nullableStringAdapter.toJson(writer, value_.urlStream)
    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("banner")
    nullableStringAdapter.toJson(writer, value_.banner)
    writer.name("categoria_id")
    nullableStringAdapter.toJson(writer, value_.categoriaId)
    writer.name("descripcion")
    nullableStringAdapter.toJson(writer, value_.descripcion)
    writer.name("activo")
    nullableBooleanAdapter.toJson(writer, value_.activo)
    writer.name("orden")
    nullableIntAdapter.toJson(writer, value_.orden)
    writer.name("numero")
    nullableIntAdapter.toJson(writer, value_.numero)
    writer.name("free")
    nullableBooleanAdapter.toJson(writer, value_.free)
    writer.name("gratis")
    nullableBooleanAdapter.toJson(writer, value_.gratis)
    writer.name("es_favorito")
    nullableBooleanAdapter.toJson(writer, value_.esFavorito)
    writer.endObject()
  }

  /**
   * 37 is the exact length of the label built here, so the buffer never has to grow.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RadioStationDto").append(')')
    }
}
