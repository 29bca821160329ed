/*
 * Reads and writes MovieGenresResponseDto as a JSON object whose only recognized key, "data",
 * holds a list of MovieGenreDto. The list is handled by an adapter that Moshi supplies for that
 * list type. fromJson notes in a bit mask whether "data" appeared. It then uses either the plain
 * constructor or a cached reflected default-argument constructor. toJson always writes the single
 * key.
 */
package com.branodor.core.network.api.dto.movies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MovieGenresResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MovieGenresResponseDto>() {
    /**
     * selectName returns 0 for "data" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableListOfMovieGenreDtoAdapter: JsonAdapter<List<MovieGenreDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MovieGenreDto::class.java),
            emptySet(), "generos")

    @Volatile
    private var constructorRef: Constructor<MovieGenresResponseDto>? = null

    override fun fromJson(reader: JsonReader): MovieGenresResponseDto {
        var generos: List<MovieGenreDto>? = null
        // Starts with all bits set. Bit 0 is cleared once "data" is read, even when its value is
        // JSON null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their whole values, nested ones included, are consumed so
                    // the reader stays on the next name.
                    reader.skipValue()
                }
                0 -> {
                    generos = this.nullableListOfMovieGenreDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        // Only when "data" was seen (mask 0xFFFFFFFE) is the argument known. Otherwise the mask
        // goes to Kotlin's default-argument constructor, so generos takes whatever default the
        // class declares.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return MovieGenresResponseDto(
                generos = generos
            )
        } else {
            // The constructor takes the list, the int mask and the marker type, and the marker
            // argument is passed as null. It is looked up once and stored in constructorRef.
            val localConstructor: Constructor<MovieGenresResponseDto> = this.constructorRef ?: MovieGenresResponseDto::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                generos,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MovieGenresResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.nullableListOfMovieGenreDtoAdapter.toJson(writer, value_.generos)
        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MovieGenresResponseDto").append(')') }
}
