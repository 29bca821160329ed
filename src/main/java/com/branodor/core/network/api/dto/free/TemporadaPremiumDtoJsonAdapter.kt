/*
 * Converts between JSON objects with the keys "serie_id" and "numero" and TemporadaPremiumDto,
 * skipping any other key. fromJson tracks in a two-bit mask which keys were read. It builds the
 * object directly when both were seen, or through a cached reflective defaults constructor
 * otherwise. toJson writes both keys back in the same order.
 */
package com.branodor.core.network.api.dto.free

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class TemporadaPremiumDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TemporadaPremiumDto>() {
    /**
     * The indices 0 and 1 that selectName returns for these names pick the branches and mask bits
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serie_id", "numero")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serieId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numero")

    @Volatile
    private var constructorRef: Constructor<TemporadaPremiumDto>? = null

    override fun fromJson(reader: JsonReader): TemporadaPremiumDto {
        reader.beginObject()
        var serieId: String? = null
        var numero: Int? = null
        // Bit 0 tracks "serie_id" and bit 1 tracks "numero". Reading a key clears its bit, even
        // when its value is a JSON null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    serieId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    numero = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared. An object such as {"numero":2} leaves the
        // mask at 0xfffffffe, so it goes on to the defaults constructor.
        if (mask == 0xfffffffc.toInt()) {
            return TemporadaPremiumDto(serieId = serieId, numero = numero)
        }
        // The parameters are String, boxed Integer, the int mask and the marker, in the order of
        // the data class's defaults constructor. The lookup is cached after the first call.
        val constructor = this.constructorRef
            ?: TemporadaPremiumDto::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaObjectType, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // Fields whose bit is still set take the data class defaults, which are null for both. The
        // values passed for them are ignored.
        val localInstance = constructor.newInstance(serieId, numero, mask, null)
        return localInstance
    }

    /**
     * Rejects a null value instead of writing a JSON null. Callers that need nullable output have
     * to wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TemporadaPremiumDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("serie_id")
        nullableStringAdapter.toJson(writer, value_.serieId)
        writer.name("numero")
        nullableIntAdapter.toJson(writer, value_.numero)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("TemporadaPremiumDto").append(')')
        }
    }
}
