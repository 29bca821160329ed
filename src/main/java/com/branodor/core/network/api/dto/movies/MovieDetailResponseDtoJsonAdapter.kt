/*
 * Reads and writes MovieDetailResponseDto, passing the object under data to whichever
 * MovieDetailDto adapter Moshi provides. fromJson clears bit 0 of a mask when data is seen. It
 * then builds the result directly, or, if data was absent, through a cached reflective constructor
 * that applies the declared default.
 */
package com.branodor.core.network.api.dto.movies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MovieDetailResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MovieDetailResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Obtained from Moshi at construction, so the nested object is parsed by whatever adapter is
     * registered for MovieDetailDto.
     */
    private val nullableMovieDetailDtoAdapter: JsonAdapter<MovieDetailDto?> =
        moshi.adapter(MovieDetailDto::class.java, emptySet(), "pelicula")

    @Volatile
    private var constructorRef: Constructor<MovieDetailResponseDto>? = null

    override fun fromJson(reader: JsonReader): MovieDetailResponseDto {
        var pelicula: MovieDetailDto? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pelicula = nullableMovieDetailDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
            }
        }
        reader.endObject()
        // -2 is all bits set except bit 0, meaning data was present, even if it held JSON null.
        if (mask0 == -2) {
            return MovieDetailResponseDto(
                pelicula = pelicula
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MovieDetailResponseDto> = this.constructorRef ?:
            MovieDetailResponseDto::class.java.getDeclaredConstructor(MovieDetailDto::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // A mask of -1 leaves bit 0 set, so pelicula takes its declared default; the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(pelicula, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MovieDetailResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableMovieDetailDtoAdapter.toJson(writer, value_.pelicula)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MovieDetailResponseDto").append(')')
    }
}
