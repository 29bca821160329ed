/*
 * Converts AddMusicFavoriteRequestDto to and from a JSON object with the keys tipo and item_id,
 * both handled by one String adapter taken from Moshi. Reading matches names against a prebuilt
 * options table, skips unknown keys, and throws if either key is absent or null. Writing emits
 * both keys in a fixed order and rejects a null DTO.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class AddMusicFavoriteRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddMusicFavoriteRequestDto>() {
  /**
   * Index order here is what selectName returns, 0 for tipo and 1 for item_id, so reordering these
   * names would swap the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tipo", "item_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tipo")

  public override fun fromJson(reader: JsonReader): AddMusicFavoriteRequestDto {
    var tipo: String? = null
    var itemId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // This is ugly, but intentional. Since Moshi treats missing values and explicit null
          // as the same, we have an opportunity to avoid any possible NPEs by forcing all
          // non-null assertions to be explicit.
          tipo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tipo", "tipo",
              reader)
        }
        1 -> {
          itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "item_id",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Absent keys can only be detected after the object closes: a body with item_id but no tipo
    // throws missingProperty here, while {"tipo":null} already threw unexpectedNull inside the
    // loop.
    reader.endObject()
    return AddMusicFavoriteRequestDto(
        tipo = tipo ?: throw Util.missingProperty("tipo", "tipo", reader),
        itemId = itemId ?: throw Util.missingProperty("itemId", "item_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddMusicFavoriteRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tipo")
    stringAdapter.toJson(writer, value_.tipo)
    writer.name("item_id")
    stringAdapter.toJson(writer, value_.itemId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AddMusicFavoriteRequestDto").append(')') }
}
