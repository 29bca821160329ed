/*
 * Converts SubtitulosResponseDto to and from JSON, sending each list element through the adapter
 * Moshi resolves for SubtituloDto. fromJson reads both keys, skips any others and records in mask0
 * which keys were seen. It uses the plain constructor when both appear, and otherwise a cached
 * reflective constructor that applies the defaults. toJson writes both keys.
 */
package com.branodor.core.network.api.dto.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SubtitulosResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubtitulosResponseDto>() {
    /**
     * Index 0 is success and index 1 is subtitulos, matching the bits that fromJson clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "subtitulos")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    private val listOfSubtituloDtoAdapter: JsonAdapter<List<SubtituloDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SubtituloDto::class.java), emptySet(), "subtitulos")

    @Volatile
    private var constructorRef: Constructor<SubtitulosResponseDto>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("SubtitulosResponseDto").append(')') }

    override fun fromJson(reader: JsonReader): SubtitulosResponseDto {
        // If success is absent, its bit stays set and the object gets the declared default true,
        // not this false.
        var success: Boolean? = false
        var subtitulos: List<SubtituloDto>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                            "success", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null list throws instead of falling back to the empty default;
                    // only a missing key uses that default.
                    subtitulos = listOfSubtituloDtoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("subtitulos", "subtitulos", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 cleared, so both keys were read and the !! cannot fail.
        if (mask0 == 0xfffffffc.toInt()) {
            return SubtitulosResponseDto(
                success = success!!,
                subtitulos = subtitulos!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                    ?: SubtitulosResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // For example, {"subtitulos": []} leaves mask0 = 0xfffffffd, so success becomes true
            // while the empty list is kept as read.
            return localConstructor.newInstance(
                success,
                subtitulos,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubtitulosResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("subtitulos")
        listOfSubtituloDtoAdapter.toJson(writer, value_.subtitulos)
        writer.endObject()
    }
}
