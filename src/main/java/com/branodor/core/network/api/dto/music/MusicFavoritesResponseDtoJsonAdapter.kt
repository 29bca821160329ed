/*
 * Converts MusicFavoritesResponseDto to and from JSON, reading only the favoritos key and skipping
 * every other key. The list is parsed by an adapter Moshi builds for List<MusicFavoriteItemDto>,
 * using the element adapter it resolves for MusicFavoriteItemDto. A one-bit mask picks the plain
 * constructor or the cached defaults constructor.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MusicFavoritesResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MusicFavoritesResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("favoritos")

  private val nullableListOfMusicFavoriteItemDtoAdapter:
      JsonAdapter<List<MusicFavoriteItemDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MusicFavoriteItemDto::class.java),
      emptySet(), "favoritos")

  @Volatile
  private var constructorRef: Constructor<MusicFavoritesResponseDto>? = null

  override fun fromJson(reader: JsonReader): MusicFavoritesResponseDto {
    var favoritos: List<MusicFavoriteItemDto>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          favoritos = nullableListOfMusicFavoriteItemDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so favoritos appeared, even as null. If the key was
    // absent, the mask stays -1 and the defaults constructor supplies null.
    if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return MusicFavoritesResponseDto(
        favoritos = favoritos,
      )
    } else {
      // The signature is the list, the Int mask and the marker; the lookup runs once and is then
      // cached in constructorRef.
      val localConstructor: Constructor<MusicFavoritesResponseDto> = this.constructorRef ?:
          MusicFavoritesResponseDto::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(favoritos, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, `value`: MusicFavoritesResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favoritos")
    nullableListOfMusicFavoriteItemDtoAdapter.toJson(writer, value.favoritos)
    writer.endObject()
  }

  /**
   * 47 is 21 for the prefix, 25 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MusicFavoritesResponseDto").append(')') }
}
