/*
 * Reads and writes the JSON object that holds a list under the "playlists" key, passing the list
 * to Moshi's adapter for List<PlaylistDto>. fromJson records in a bit mask whether the key was
 * seen. When it was, fromJson calls the constructor directly; when it was not, it uses a
 * default-argument constructor found by reflection and cached in constructorRef. toJson writes the
 * same single key.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PlaylistListResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlaylistListResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("playlists")

    private val nullableListOfPlaylistDtoAdapter: JsonAdapter<List<PlaylistDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlaylistDto::class.java), emptySet(), "playlists")

    @Volatile
    private var constructorRef: Constructor<PlaylistListResponseDto>? = null

    override fun fromJson(reader: JsonReader): PlaylistListResponseDto {
        var playlists: List<PlaylistDto>? = null
        // Every bit starts set, which means "use the parameter's default". Reading "playlists"
        // clears bit 0 and gives 0xfffffffe, even when the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    playlists = nullableListOfPlaylistDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Any key other than "playlists" is dropped along with its value. A repeated
                    // "playlists" key overwrites the earlier list.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return PlaylistListResponseDto(playlists)
        } else {
            // This branch runs only when "playlists" is missing. The synthetic constructor takes
            // the list, the mask and a marker; it is looked up once and then reused.
            val localConstructor: Constructor<PlaylistListResponseDto> = this.constructorRef ?:
        PlaylistListResponseDto::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(playlists,
                mask0,
                null)

        }
    }

    override fun toJson(writer: JsonWriter, value_: PlaylistListResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playlists")
        nullableListOfPlaylistDtoAdapter.toJson(writer, value_.playlists)
        writer.endObject()
    }

    /**
     * The capacity of 45 is 21 characters of prefix, 23 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PlaylistListResponseDto").append(')') }
}
