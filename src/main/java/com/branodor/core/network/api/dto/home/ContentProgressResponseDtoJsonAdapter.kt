/*
 * Reads and writes ContentProgressResponseDto as a JSON object with the single key data. The list
 * itself is delegated to an adapter that Moshi resolves for List<ContentProgressItemDto>. fromJson
 * tracks in a one-bit mask whether data was present, and uses that bit to choose between the
 * direct constructor and the defaults constructor. toJson writes the list back under the same
 * name.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ContentProgressResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentProgressResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableListOfContentProgressItemDtoAdapter:
            JsonAdapter<List<ContentProgressItemDto>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ContentProgressItemDto::class.java
        ), emptySet(), "data"
    )

    @Volatile
    private var constructorRef: Constructor<ContentProgressResponseDto>? = null

    override fun fromJson(reader: JsonReader): ContentProgressResponseDto {
        var localData: List<ContentProgressItemDto>? = null
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localData = nullableListOfContentProgressItemDtoAdapter.fromJson(reader)
                    _mask0 = _mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the data bit was cleared, so the key was seen, possibly with a JSON null value,
        // and the plain constructor applies.
        if (_mask0 == -2) {
            return ContentProgressResponseDto(
                data = localData,
            )
        }
        // If data was absent, the mask stays -1. Its set low bit makes the defaults constructor
        // fill data with its declared default of null. The constructor is cached in the volatile
        // field after the first lookup.
        val localConstructorRef = constructorRef ?:
                ContentProgressResponseDto::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructorRef.newInstance(
                localData,
                _mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: ContentProgressResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfContentProgressItemDtoAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 48 is the exact length of the result: 21 prefix characters, 26 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("ContentProgressResponseDto").append(')')
        }
}
