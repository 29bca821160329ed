/*
 * Converts MovieProgressDto to and from a JSON object with the keys "segundo", "completada" and
 * "porcentaje". One Int adapter serves both integer keys and a Boolean adapter serves the other.
 * fromJson records each key it meets by clearing a bit in mask0 and skips unknown keys. It calls
 * the primary constructor only when all three keys were present, and otherwise a cached reflected
 * default-argument constructor. toJson writes the three keys in a fixed order.
 */
package com.branodor.core.network.api.dto.movies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MovieProgressDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MovieProgressDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("segundo", "completada", "porcentaje")

    /**
     * Boxed Int, so that JSON null becomes a null property. This adapter is shared by segundo and
     * porcentaje.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "segundo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "completada")

    @Volatile
    private var constructorRef: Constructor<MovieProgressDto>? = null

    override fun fromJson(reader: JsonReader): MovieProgressDto {
        var segundo: Int? = null
        var completada: Boolean? = null
        var porcentaje: Int? = null
        // Bits 0, 1 and 2 track segundo, completada and porcentaje, and a set bit means the key
        // never appeared. A repeated key overwrites the earlier value and clears the same bit
        // again.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    segundo = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    completada = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    porcentaje = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // Example: if only segundo and porcentaje are present, -1 & 0xFFFFFFFE & 0xFFFFFFFB gives
        // 0xFFFFFFFA, which is not 0xFFFFFFF8. The reflected path then runs, and bit 1 makes
        // completada take its default of null.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return MovieProgressDto(
                segundo = segundo,
                completada = completada,
                porcentaje = porcentaje
            )
        } else {
            // The parameter list is the three boxed types, the int mask and the marker type. The
            // found constructor is stored so later calls skip reflection, though concurrent first
            // calls may each look it up before one of them stores it.
            val localConstructor: Constructor<MovieProgressDto> = this.constructorRef ?: MovieProgressDto::class.java.getDeclaredConstructor(Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                segundo,
                completada,
                porcentaje,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MovieProgressDto?) {
        if (value_ == null) {
            // A null value is refused here. Wrapping the adapter with nullSafe() writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a key whose value is null is emitted depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("segundo")
        this.nullableIntAdapter.toJson(writer, value_.segundo)
        writer.name("completada")
        this.nullableBooleanAdapter.toJson(writer, value_.completada)
        writer.name("porcentaje")
        this.nullableIntAdapter.toJson(writer, value_.porcentaje)
        writer.endObject()
    }

    /**
     * 38 = 21 for the prefix + 16 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MovieProgressDto").append(')') }
}
