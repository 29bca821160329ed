/*
 * Reads and writes RadioStationListResponseDto with Moshi. The "data" array is handed to a
 * List<RadioStationDto> adapter that Moshi resolves, and that adapter parses each element as a
 * RadioStationDto. Top-level keys other than "data" are skipped.
 */
package com.branodor.core.network.api.dto.radio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RadioStationListResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RadioStationListResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * newParameterizedType keeps the element type, so the elements are parsed as RadioStationDto
   * objects and not as plain maps.
   */
  private val nullableListOfRadioStationDtoAdapter: JsonAdapter<List<RadioStationDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RadioStationDto::class.java), emptySet(), "estaciones")

  override fun fromJson(reader: JsonReader): RadioStationListResponseDto {
    var estaciones: List<RadioStationDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null leaves estaciones null, as a missing key does, while [] gives an empty list.
        0 -> estaciones = nullableListOfRadioStationDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RadioStationListResponseDto(
        estaciones = estaciones,
    )
  }

  override fun toJson(writer: JsonWriter, value_: RadioStationListResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfRadioStationDtoAdapter.toJson(writer, value_.estaciones)
    writer.endObject()
  }

  /**
   * 49 is the exact length of the label built here.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RadioStationListResponseDto").append(')')
    }
}
