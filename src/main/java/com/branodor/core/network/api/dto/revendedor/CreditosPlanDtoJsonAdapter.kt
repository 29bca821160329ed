/*
 * Converts CreditosPlanDto, whose two integers each default to 0, to and from JSON with Moshi's
 * streaming API. fromJson reads saldo and precio into primitive locals and clears one mask bit for
 * each field it sees. It uses the primary constructor only when both fields appear, and otherwise
 * calls a reflected default-argument constructor cached in cachedConstructor. toJson always writes
 * both numbers.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import compat.moshi.Util
import java.lang.reflect.Constructor

class CreditosPlanDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CreditosPlanDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("saldo", "precio")
    /**
     * A single primitive-int adapter is shared by both fields; its fromJson result is nullable,
     * which is why the branches below check for null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "saldo")

    override fun fromJson(reader: JsonReader): CreditosPlanDto {
        var mask   = -1
        // These zeros are only used as values when their bit is cleared; for an absent field, the
        // defaults constructor substitutes its own default.
        var saldo:  Int = 0
        var precio: Int = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either number throws instead of falling back to 0.
                0 -> { saldo  = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saldo",  "saldo",  reader); mask = mask and (1 shl 0).inv() }
                1 -> { precio = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("precio", "precio", reader); mask = mask and (1 shl 1).inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared; {"saldo":5} leaves mask at -2, so precio gets its
        // default through the reflective path.
        return if (mask == -4) {
            CreditosPlanDto(saldo = saldo, precio = precio)
        } else {
            val ctor = cachedConstructor ?: run {
                // Three int slots, for saldo, precio and the mask, followed by the marker type.
                val params: Array<Class<*>> = arrayOf(
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                CreditosPlanDto::class.java
                    .getDeclaredConstructor(*params)
                    .also { cachedConstructor = it }
            }
            // The trailing null fills the marker parameter.
            ctor.newInstance(saldo, precio, mask, null)
        }
    }

    /**
     * Looked up the first time an object with a missing field is read, then reused.
     */
    @Volatile
    private var cachedConstructor:
        Constructor<CreditosPlanDto>? = null

    override fun toJson(writer: JsonWriter, value_: CreditosPlanDto?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("saldo");  intAdapter.toJson(writer, value.saldo)
        writer.name("precio"); intAdapter.toJson(writer, value.precio)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreditosPlanDto)"
}
