package com.branodor.core.network.api.dto.sugerencias

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Adapter Moshi de SugerenciasNoLeidosResponseDto: { "success": true, "no_leidos": 2 }
internal class SugerenciasNoLeidosResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SugerenciasNoLeidosResponseDto>() {

    @Volatile
    private var constructorRef: Constructor<SugerenciasNoLeidosResponseDto>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("success", "no_leidos")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "noLeidos")

    override fun fromJson(reader: JsonReader): SugerenciasNoLeidosResponseDto {
        var success: Boolean? = false
        var noLeidos: Int? = 0
        // Cada bit a 0 marca un campo leído del JSON (el resto toma su valor por defecto).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default, because
                    // only an absent key leaves the bit set.
                    success = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    noLeidos = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("noLeidos", "no_leidos", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped, so extra server fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field read clears its bit, so -1 & ~1 & ~2 = -4 means both keys were present and
        // the primary constructor can be used.
        if (mask0 == -4) {
            return SugerenciasNoLeidosResponseDto(success!!, noLeidos!!)
        }
        // Otherwise the Kotlin defaults constructor takes the mask, and set bits make it use the
        // declared defaults instead of the false/0 placeholders. The reflective lookup is cached,
        // and a race only repeats it.
        val localConstructor: Constructor<SugerenciasNoLeidosResponseDto> = this.constructorRef
            ?: SugerenciasNoLeidosResponseDto::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(success, noLeidos, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SugerenciasNoLeidosResponseDto?) {
        // This adapter rejects a null DTO itself, so nullable values must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("no_leidos")
        intAdapter.toJson(writer, value_.noLeidos)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(52) { append("GeneratedJsonAdapter(SugerenciasNoLeidosResponseDto)") }
}
