/*
 * Reads and writes AddSongToPlaylistRequestDto as a JSON object with the single key cancion_id,
 * through a String adapter taken from Moshi. fromJson ignores extra keys and throws when
 * cancion_id is absent or null. toJson always writes that one key and refuses a null DTO.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class AddSongToPlaylistRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddSongToPlaylistRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cancion_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cancionId")

  public override fun fromJson(reader: JsonReader): AddSongToPlaylistRequestDto {
    var cancionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for cancion_id and -1 for any other name, so {"cancion_id":"7","x":1}
      // keeps "7" and skips x with its value.
      when (reader.selectName(options)) {
        0 -> cancionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancionId",
            "cancion_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Absence is checked only after endObject, because inside the loop a later key might still
    // supply cancion_id.
    reader.endObject()
    return AddSongToPlaylistRequestDto(
        cancionId = cancionId ?: throw Util.missingProperty("cancionId", "cancion_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddSongToPlaylistRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cancion_id")
    stringAdapter.toJson(writer, value_.cancionId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AddSongToPlaylistRequestDto").append(')') }
}
