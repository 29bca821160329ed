/*
 * Converts GenericResponseDto to and from JSON objects keyed success, error and code, using Moshi
 * readers and writers. fromJson accepts the keys in any order and skips unknown ones. It records
 * in a bitmask which defaulted fields it saw. When both were seen it calls the plain constructor;
 * otherwise it calls a reflective defaults constructor that is looked up once and cached. toJson
 * writes the three names in a fixed order.
 */
package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenericResponseDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GenericResponseDto>() {

    /**
     * The index of each name is the number selectName returns in fromJson, so this order must
     * match the when branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "success",
                    "error",
                    "code"
            )

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "success")

    /**
     * Serves both error and code.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<GenericResponseDto>? = null

    override fun fromJson(reader: JsonReader): GenericResponseDto {
        var success: Boolean? = null
        var error: String? = null
        var code: String? = null
        // Every bit starts set, meaning "use the default". Bit 1 stands for error and bit 2 for
        // code, matching their parameter positions. Each bit is cleared once its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for success fails here, while a missing success key is only caught
                // after the loop.
                0 -> success = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "success", "success", reader
                    )

                1 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null counts
                    // as supplied. For example, -1 and 0xfffffffd gives 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both error and code read, -1 loses bits 1 and 2 and equals 0xfffffff9, so no
        // default is needed. If either key was absent, its bit stays set and this test fails.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GenericResponseDto(
                    success = success ?: throw Util.missingProperty("success", "success", reader),
                    error = error,
                    code = code
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GenericResponseDto> = this.constructorRef ?:
                GenericResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells the constructor which parameters to replace with defaults. The
            // argument order must match the parameter list looked up above.
            return localConstructor.newInstance(
                 success ?: throw Util.missingProperty("success", "success", reader), error, code,
                /* bitmask-0 */ mask0, /* DefaultConstructorMarker */ null)
        }
    }


    override fun toJson(writer: JsonWriter, value_: GenericResponseDto?) {
        if (value_ == null) {
            // Null is refused rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }


    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GenericResponseDto").append(')')
    }
}
