/*
 * Reads and writes ResolucionesResponseDto JSON objects, handling success and resoluciones and
 * skipping any other key. fromJson records which of the two keys appeared in a bit mask and calls
 * the primary constructor only when both did. Otherwise it calls the defaults constructor, cached
 * in constructorRef, so absent keys get true and an empty list.
 */
package com.branodor.core.network.api.dto.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "BooleanLiteralArgument", "ClassName", "CyclomaticComplexMethod", "FunctionName", "LocalVariableName", "LongMethod", "LongParameterList", "MemberVisibilityCanBePrivate")
class ResolucionesResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ResolucionesResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "resoluciones")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "success")

    /**
     * Built from a parameterized List type so each element is decoded by whichever ResolucionDto
     * adapter this Moshi instance supplies.
     */
    private val listOfResolucionDtoAdapter: JsonAdapter<List<ResolucionDto>> = moshi.adapter<List<ResolucionDto>>(Types.newParameterizedType(List::class.java, ResolucionDto::class.java), emptySet(), "resoluciones")

    @Volatile
    private var constructorRef: Constructor<ResolucionesResponseDto>? = null

    override fun fromJson(reader: JsonReader): ResolucionesResponseDto {
        // false is only a placeholder; if success is absent, bit 0 stays set and the defaults
        // constructor substitutes true.
        var success: Boolean? = false
        var resoluciones: List<ResolucionDto>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for either key throws rather than falling back to the
                    // default.
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    resoluciones = listOfResolucionDtoAdapter.fromJson(reader)
                    if (resoluciones == null) {
                        throw Util.unexpectedNull("resoluciones", "resoluciones", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared, and the casts below hold because each
        // bit is cleared only after its non-null check passes. With only resoluciones present,
        // mask0 is 0xfffffffe and the defaults branch supplies success = true.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ResolucionesResponseDto(
                success = success as Boolean,
                resoluciones = resoluciones as List<ResolucionDto>,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ResolucionesResponseDto> = this.constructorRef ?: ResolucionesResponseDto::class.java.getDeclaredConstructor(Boolean::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With neither key present, mask0 stays -1 and the result is success = true with an
            // empty list.
            return localConstructor.newInstance(
            success,
            resoluciones,
            mask0,
            null,
            )
        }
    }

    /**
     * Both properties are non-null, so both keys always appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: ResolucionesResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("resoluciones")
        listOfResolucionDtoAdapter.toJson(writer, value_.resoluciones)
        writer.endObject()
    }

    /**
     * 45 equals 21 prefix characters, 23 for the class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ResolucionesResponseDto").append(')')
        }
}
