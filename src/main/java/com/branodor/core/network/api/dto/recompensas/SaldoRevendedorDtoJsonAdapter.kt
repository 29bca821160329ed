/*
 * Reads and writes SaldoRevendedorDto as a one-key JSON object. The single bit of mask records
 * whether saldo was present: if so the plain constructor runs, otherwise a reflective constructor,
 * cached in constructorRef, leaves saldo at its declared default.
 */
package com.branodor.core.network.api.dto.recompensas

import collections.AnnotationSets
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SaldoRevendedorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SaldoRevendedorDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("saldo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        AnnotationSets.EMPTY, "saldo")

    @Volatile
    private var constructorRef: Constructor<SaldoRevendedorDto>? = null

    override fun fromJson(reader: JsonReader): SaldoRevendedorDto {
        var saldo: Int? = 0
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    // A JSON null for saldo throws rather than defaulting to zero.
                    saldo =
                        intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("saldo", "saldo", reader)
                    // Assigning instead of and-ing gives the same result here because only bit 0
                    // is ever cleared.
                    mask = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {} keeps mask at -1, so the else branch builds the object with saldo 0, while
        // {"saldo": 5} takes this branch.
        return if (mask == 0xfffffffe.toInt()) {
            SaldoRevendedorDto(
                saldo = saldo!!,
            )
        } else {
            val localConstructor = constructorRef ?: SaldoRevendedorDto::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(saldo, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SaldoRevendedorDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("saldo")
        intAdapter.toJson(writer, value_.saldo)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SaldoRevendedorDto").append(')')
    }
}
