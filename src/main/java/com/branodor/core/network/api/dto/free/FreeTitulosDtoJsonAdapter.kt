/*
 * Reads and writes a JSON object with the keys "peliculas", "temporadas_premium" and
 * "temporadas_corte" as a FreeTitulosDto. The element adapters for the two season lists are taken
 * from the Moshi instance, so TemporadaPremiumDto and TemporadaCorteDto go through their own
 * adapters. fromJson records in a bit mask which keys it saw. When all three keys are present it
 * calls the constructor directly. Otherwise it calls a reflective constructor that fills in the
 * defaults for the keys that were missing. toJson writes the three fields back under the same JSON
 * names.
 */
package com.branodor.core.network.api.dto.free

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class FreeTitulosDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FreeTitulosDto>() {
    /**
     * The position of each name here is the index that selectName returns. That index picks the
     * branch in fromJson and the mask bit it clears, so reordering these names means changing
     * both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("peliculas", "temporadas_premium", "temporadas_corte")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "peliculas",
        )

    private val nullableListOfTemporadaPremiumDtoAdapter: JsonAdapter<List<TemporadaPremiumDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TemporadaPremiumDto::class.java),
            emptySet(),
            "temporadasPremium",
        )

    private val nullableListOfTemporadaCorteDtoAdapter: JsonAdapter<List<TemporadaCorteDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TemporadaCorteDto::class.java),
            emptySet(),
            "temporadasCorte",
        )

    /**
     * Holds the defaults constructor once it has been looked up, so reflection happens only once.
     * If two threads race here, each does the lookup and they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FreeTitulosDto>? = null

    override fun fromJson(reader: JsonReader): FreeTitulosDto {
        reader.beginObject()
        var peliculas: List<String>? = null
        var temporadasPremium: List<TemporadaPremiumDto>? = null
        var temporadasCorte: List<TemporadaCorteDto>? = null
        // Starts as -1 (every bit set); bit n is cleared when key n is read. A JSON null still
        // counts as read and clears its bit. If the input has only "peliculas" and
        // "temporadas_corte", the mask ends as 0xfffffffa, so bit 1 stays set and
        // temporadasPremium takes its declared default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    peliculas = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    temporadasPremium = nullableListOfTemporadaPremiumDtoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    temporadasCorte = nullableListOfTemporadaCorteDtoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra server fields do not
                    // cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared, so every field came from the JSON and no
        // defaults are needed.
        if (mask == 0xfffffff8.toInt()) {
            return FreeTitulosDto(
                peliculas = peliculas,
                temporadasPremium = temporadasPremium,
                temporadasCorte = temporadasCorte,
            )
        }
        // The parameter types are the three lists, then an int for the mask, then the marker type.
        // They must match the Kotlin defaults constructor exactly, or getDeclaredConstructor
        // throws NoSuchMethodException.
        val constructor = this.constructorRef
            ?: FreeTitulosDto::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // Kotlin applies a parameter's default wherever its mask bit is still set. The value
        // passed for that parameter (null here) is then ignored.
        val localInstance = constructor.newInstance(peliculas, temporadasPremium, temporadasCorte, mask, null)
        return localInstance
    }

    /**
     * Every key is written, even when its value is null. Whether a null pair appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FreeTitulosDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("peliculas")
        nullableListOfStringAdapter.toJson(writer, value_.peliculas)
        writer.name("temporadas_premium")
        nullableListOfTemporadaPremiumDtoAdapter.toJson(writer, value_.temporadasPremium)
        writer.name("temporadas_corte")
        nullableListOfTemporadaCorteDtoAdapter.toJson(writer, value_.temporadasCorte)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("FreeTitulosDto").append(')')
        }
    }
}
