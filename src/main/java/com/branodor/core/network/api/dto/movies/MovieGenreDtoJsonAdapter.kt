/*
 * Converts MovieGenreDto to and from a JSON object with keys id and nombre, both decoded by one
 * shared nullable String adapter. Each key found clears its bit in a mask. With both keys present
 * the constructor is called directly. Otherwise a reflectively looked-up constructor, cached after
 * first use, fills the missing ones from their declared defaults.
 */
package com.branodor.core.network.api.dto.movies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MovieGenreDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MovieGenreDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<MovieGenreDto>? = null

    override fun fromJson(reader: JsonReader): MovieGenreDto {
        var id: String? = null
        var nombre: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their nested values are skipped, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    nombre = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are clear, so both keys were present. With only nombre present the
        // mask is -2, and bit 0 tells the constructor to default id.
        if (mask0 == -4) {
            return MovieGenreDto(
                id = id,
                nombre = nombre
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MovieGenreDto> = this.constructorRef ?:
            MovieGenreDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(id, nombre, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MovieGenreDto?) {
        // A null DTO throws here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("nombre")
        nullableStringAdapter.toJson(writer, value_.nombre)
        writer.endObject()
    }

    /**
     * 35 characters: 21 for the prefix, 13 for MovieGenreDto and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MovieGenreDto").append(')')
    }
}
