/*
 * Parses and writes ArtistDetailResponseDto, delegating the nested artista object to Moshi's
 * ArtistDto adapter. fromJson records in a bit mask whether artista appeared. If it did, the
 * constructor is called directly. Otherwise a defaults constructor is looked up by reflection,
 * cached, and passed the mask so Kotlin applies the declared default.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType",
    "LocalVariableName", "RedundantVisibilityModifier")
public class ArtistDetailResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArtistDetailResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("artista")

  private val nullableArtistDtoAdapter: JsonAdapter<ArtistDto?> = moshi.adapter(ArtistDto::class.java,
      emptySet(), "artista")

  /**
   * Volatile so a constructor stored by one thread is visible to others; two threads racing may
   * each look it up, and either result serves.
   */
  @Volatile
  private var constructorRef: Constructor<ArtistDetailResponseDto>? = null

  public override fun fromJson(reader: JsonReader): ArtistDetailResponseDto {
    var artista: ArtistDto? = null
    // Bit 0 set means artista has not been read yet; -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          artista = nullableArtistDtoAdapter.fromJson(reader)
          // Clearing bit 0 leaves 0xfffffffe, so for {"artista":null} the mask becomes -2 and the
          // direct constructor runs with null.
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
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ArtistDetailResponseDto(
          artista = artista
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ArtistDetailResponseDto> =
          this.constructorRef ?: ArtistDetailResponseDto::class.java.getDeclaredConstructor(ArtistDto::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter; with mask -1, bit 0 tells the defaults
      // constructor to use artista's default rather than the passed value.
      return localConstructor.newInstance(
          artista,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ArtistDetailResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("artista")
    nullableArtistDtoAdapter.toJson(writer, value_.artista)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ArtistDetailResponseDto").append(')') }
}
