/*
 * Reads and writes ArtistListResponseDto, whose one property is the "artistas" array; each element
 * is handled by the List<ArtistDto> adapter that Moshi supplies. fromJson tracks in mask0 whether
 * the key appeared. It then picks either the plain constructor or the reflective defaulting
 * constructor, and caches the latter.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ArtistListResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ArtistListResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("artistas")

  private val nullableListOfArtistDtoAdapter: JsonAdapter<List<ArtistDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArtistDto::class.java), emptySet(),
      "artistas")

  @Volatile
  private var constructorRef: Constructor<ArtistListResponseDto>? = null

  override fun fromJson(reader: JsonReader): ArtistListResponseDto {
    var artistas: List<ArtistDto>? = null
    // Bit 0 is cleared whenever "artistas" is read, even when its value is an explicit null.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          artistas = nullableListOfArtistDtoAdapter.fromJson(reader)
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
    // Example: {"artistas":null} gives 0xfffffffe and calls the plain constructor with null; {}
    // leaves mask0 at -1, so the reflective path lets the constructor apply the parameter's
    // default.
    if (mask0 == 0xfffffffe.toInt()) {
      return ArtistListResponseDto(
        artistas = artistas
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ArtistListResponseDto> = this.constructorRef ?:
          ArtistListResponseDto::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The arguments follow the looked-up signature: the list, then the mask whose set bit 0 asks
      // for the default, then null for the marker.
      return localConstructor.newInstance(
          artistas,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: ArtistListResponseDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("artistas")
    nullableListOfArtistDtoAdapter.toJson(writer, `value`.artistas)

    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ArtistListResponseDto").append(')') }
}
