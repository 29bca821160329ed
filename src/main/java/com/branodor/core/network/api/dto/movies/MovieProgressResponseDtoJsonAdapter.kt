/*
 * Parses and writes MovieProgressResponseDto as an object whose "data" key holds a
 * MovieProgressDto. The nested object is handed to the MovieProgressDto adapter that Moshi
 * supplies. fromJson skips other keys and uses bit 0 of mask0 to know whether "data" appeared. It
 * then chooses the direct constructor or the cached reflected default-argument constructor.
 */
package com.branodor.core.network.api.dto.movies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MovieProgressResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MovieProgressResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Moshi resolves this adapter when the enclosing adapter is constructed, not on first use.
     */
    private val nullableMovieProgressDtoAdapter: JsonAdapter<MovieProgressDto?> =
        moshi.adapter(MovieProgressDto::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<MovieProgressResponseDto>? = null

    override fun fromJson(reader: JsonReader): MovieProgressResponseDto {
        var data: MovieProgressDto? = null
        // Example: {"data": null} clears bit 0, giving 0xFFFFFFFE, so the direct constructor
        // receives null. An empty object {} leaves the mask at -1, so the reflected constructor
        // fills data with its default of null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = this.nullableMovieProgressDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return MovieProgressResponseDto(
                data = data
            )
        } else {
            // The parameter types are MovieProgressDto, the int mask and the marker class, and the
            // marker argument is always passed as null. The first lookup is cached in
            // constructorRef.
            val localConstructor: Constructor<MovieProgressResponseDto> = this.constructorRef ?: MovieProgressResponseDto::class.java.getDeclaredConstructor(MovieProgressDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MovieProgressResponseDto?) {
        // Nulls are refused, so callers that want JSON null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.nullableMovieProgressDtoAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 46 = 21 for the prefix + 24 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("MovieProgressResponseDto").append(')') }
}
