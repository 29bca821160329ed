/*
 * Converts between JSON objects with the keys "serie_id", "numero" and "episodios_gratis" and
 * TemporadaCorteDto. fromJson notes each key it sees in a mask and rejects a JSON null for the
 * episode count. It then calls the constructor directly when all keys were present, or a cached
 * reflective defaults constructor otherwise. toJson always emits the three keys in a fixed order.
 */
package com.branodor.core.network.api.dto.free

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class TemporadaCorteDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TemporadaCorteDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("serie_id", "numero", "episodios_gratis")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serieId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numero")

    /**
     * Uses the primitive int type, so this adapter yields a non-null value for numbers. A JSON
     * null reaching it leads to the unexpectedNull check below.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Integer.TYPE, emptySet(), "episodiosGratis")

    @Volatile
    private var constructorRef: Constructor<TemporadaCorteDto>? = null

    override fun fromJson(reader: JsonReader): TemporadaCorteDto {
        // Starts at 0 so that a value of the right type is passed to the reflective constructor
        // when the key is missing. The constructor ignores it because bit 2 is still set in that
        // case.
        var episodiosGratis: Int? = 0
        reader.beginObject()
        var serieId: String? = null
        var numero: Int? = null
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
                2 -> {
                    // "episodios_gratis": null throws a JsonDataException that names both the
                    // property and the JSON key. An absent key does not throw; it just leaves bit
                    // 2 set.
                    episodiosGratis = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "episodiosGratis",
                            "episodios_gratis",
                            reader,
                        )
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three bits cleared (0xfffffff8) means nothing needs a default. For example,
        // {"serie_id":"a","numero":1,"episodios_gratis":3} takes this path.
        if (mask == 0xfffffff8.toInt()) {
            return TemporadaCorteDto(
                serieId = serieId,
                numero = numero,
                episodiosGratis = episodiosGratis ?: 0,
            )
        }
        // The parameters are String, boxed Integer for numero, primitive int for episodiosGratis,
        // int for the mask, and the marker. This order has to match the data class's defaults
        // constructor.
        val constructor = this.constructorRef
            ?: TemporadaCorteDto::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaObjectType, Integer.TYPE, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // With only "serie_id" in the input, the mask is 0xfffffffe. Bits 1 and 2 stay set, so
        // numero becomes null and episodiosGratis becomes 0 through the declared defaults.
        val localInstance = constructor.newInstance(serieId, numero, episodiosGratis, mask, null)
        return localInstance
    }

    override fun toJson(writer: JsonWriter, value_: TemporadaCorteDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("serie_id")
        nullableStringAdapter.toJson(writer, value_.serieId)
        writer.name("numero")
        nullableIntAdapter.toJson(writer, value_.numero)
        writer.name("episodios_gratis")
        // Writes the count as a plain number. Because the property is non-null, this key always
        // carries a value.
        intAdapter.toJson(writer, value_.episodiosGratis)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("TemporadaCorteDto").append(')')
        }
    }
}
