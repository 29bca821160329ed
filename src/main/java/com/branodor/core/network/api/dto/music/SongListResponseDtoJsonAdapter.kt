/*
 * Reads and writes the JSON object whose "canciones" key holds a list of songs. Each element is
 * handled by Moshi's adapter for List<SongDto>. fromJson records in a mask whether the key was
 * present. If it was not, fromJson falls back to a reflective default-argument constructor cached
 * in constructorRef. toJson always writes the one key.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SongListResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SongListResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("canciones")

    private val nullableListOfSongDtoAdapter: JsonAdapter<List<SongDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SongDto::class.java), emptySet(), "canciones")

    @Volatile
    private var constructorRef: Constructor<SongListResponseDto>? = null

    override fun fromJson(reader: JsonReader): SongListResponseDto {
        var canciones: List<SongDto>? = null
        // Bit 0 is cleared only when "canciones" is read. If the key is absent, the mask stays -1
        // and the default-argument path is taken.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    canciones = nullableListOfSongDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values. A repeated "canciones"
                    // key replaces the earlier list.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return SongListResponseDto(canciones)
        } else {
            // Without "canciones", this constructor receives the list, a mask of -1 and a marker,
            // so the data class applies its null default.
            val localConstructor: Constructor<SongListResponseDto> = this.constructorRef ?:
        SongListResponseDto::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(canciones,
                mask0,
                null)

        }
    }

    /**
     * Throws on a null value; callers wanting JSON null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SongListResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canciones")
        nullableListOfSongDtoAdapter.toJson(writer, value_.canciones)
        writer.endObject()
    }

    /**
     * 41 is 21 prefix characters, 19 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SongListResponseDto").append(')') }
}
