/*
 * Reads and writes the SaldoRevendedorResponseDto wrapper and hands the nested data object to
 * Moshi's adapter for SaldoRevendedorDto. Reading clears bit 0 of mask when success is seen and
 * bit 1 for data. It then uses the plain constructor if both were present, or a cached reflective
 * one that applies the declared defaults.
 */
package com.branodor.core.network.api.dto.recompensas

import collections.AnnotationSets
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SaldoRevendedorResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SaldoRevendedorResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        AnnotationSets.EMPTY, "success")

    /**
     * Nullable, so a JSON null for data yields a null property; a nested object missing saldo is
     * resolved by that adapter's own default.
     */
    private val nullableSaldoRevendedorDtoAdapter: JsonAdapter<SaldoRevendedorDto?> =
            moshi.adapter(SaldoRevendedorDto::class.java, AnnotationSets.EMPTY, "data")

    @Volatile
    private var constructorRef: Constructor<SaldoRevendedorResponseDto>? = null

    override fun fromJson(reader: JsonReader): SaldoRevendedorResponseDto {
        var success: Boolean? = false
        var data: SaldoRevendedorDto? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    // success must not be an explicit JSON null; that throws instead of defaulting
                    // to false.
                    success =
                        booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("success", "success", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    data = nullableSaldoRevendedorDtoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared gives 0xfffffffc; {"success": true} alone leaves 0xfffffffe, so
        // the else branch fills data with null.
        return if (mask == 0xfffffffc.toInt()) {
            SaldoRevendedorResponseDto(
                success = success!!,
                data = data,
            )
        } else {
            // The lookup happens once; the mask and a null marker follow the two field values.
            val localConstructor = constructorRef ?: SaldoRevendedorResponseDto::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, SaldoRevendedorDto::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            localConstructor.newInstance(success, data, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SaldoRevendedorResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        // data is written even when null; the writer's serializeNulls setting decides whether it
        // appears.
        writer.name("data")
        nullableSaldoRevendedorDtoAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SaldoRevendedorResponseDto").append(')')
    }
}
