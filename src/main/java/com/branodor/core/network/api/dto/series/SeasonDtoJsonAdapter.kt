/*
 * Converts JSON objects to SeasonDto values and back with Moshi. fromJson reads the fields in any
 * order through sub-adapters that are built once from the Moshi instance passed in and reused on
 * every call. It also keeps a bitmask of which of the ten names were present. When all ten
 * appeared it calls the constructor directly; otherwise it calls a reflective constructor that
 * applies the class's defaults for the missing ones. toJson writes all ten names in one fixed
 * order.
 */
package com.branodor.core.network.api.dto.series

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SeasonDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeasonDto>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so index 0
     * is "id" and index 9 is "episodios". Reordering them means changing the when branches and the
     * bit positions as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "serie_id", "numero", "titulo",
            "total_episodios", "poster_url", "premium", "mixto", "episodios_gratis",
            "episodios")

    /**
     * This one String adapter is shared by id, serie_id, titulo and poster_url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Int type lets a JSON null read as null. This adapter is shared by numero,
     * total_episodios and episodios_gratis.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "numero")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "premium")

    private val nullableListOfEpisodeDtoAdapter: JsonAdapter<List<EpisodeDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EpisodeDto::class.java),
            emptySet(), "episodios")

    /**
     * Holds the cached default-arguments constructor. It is volatile so a lookup made on one
     * thread is visible to the others; concurrent first calls may each do the lookup before one
     * write stays.
     */
    @Volatile
    private var constructorRef: Constructor<SeasonDto>? = null

    override fun fromJson(reader: JsonReader): SeasonDto {
        var id: String? = null
        var serieId: String? = null
        var numero: Int? = null
        var titulo: String? = null
        var totalEpisodios: Int? = null
        var posterUrl: String? = null
        var premium: Boolean? = null
        var mixto: Boolean? = null
        var episodiosGratis: Int? = null
        var episodios: List<EpisodeDto>? = null
        // Starts with all 32 bits set, and each field read clears its own bit, from bit 0 for id
        // up to bit 9 for episodios. A set bit therefore means the name was absent. An explicit
        // JSON null still clears the bit, so that field gets null rather than its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    serieId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    numero = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    titulo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    totalEpisodios = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    posterUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    premium = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    mixto = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    episodiosGratis = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    episodios = nullableListOfEpisodeDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffc00 means the low ten bits are all cleared, so every name was present.
        // For example, JSON with only "id" and "numero" clears bits 0 and 2, giving 0xfffffffa,
        // and the else branch runs.
        if (mask0 == 0xfffffc00.toInt()) {
            return SeasonDto(
                id = id,
                serieId = serieId,
                numero = numero,
                titulo = titulo,
                totalEpisodios = totalEpisodios,
                posterUrl = posterUrl,
                premium = premium,
                mixto = mixto,
                episodiosGratis = episodiosGratis,
                episodios = episodios
            )
        } else {
            // Looks up the constructor that takes the ten fields plus an int mask and a marker.
            // The set bits in the mask tell it which parameters take their declared defaults.
            @Suppress("UNCHECKED_CAST", "ReplaceArrayOfWithLiteral")
            val localConstructor = this.constructorRef ?: SeasonDto::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Passes mask0 as the int mask and null in the marker slot; values for absent fields
            // are ignored in favour of the defaults.
            return localConstructor.newInstance(id, serieId, numero, titulo, totalEpisodios,
                    posterUrl, premium, mixto, episodiosGratis, episodios, mask0, null)
        }
    }

    /**
     * Writes every name in the same order as options, even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: SeasonDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("serie_id")
        nullableStringAdapter.toJson(writer, value_.serieId)
        writer.name("numero")
        nullableIntAdapter.toJson(writer, value_.numero)
        writer.name("titulo")
        nullableStringAdapter.toJson(writer, value_.titulo)
        writer.name("total_episodios")
        nullableIntAdapter.toJson(writer, value_.totalEpisodios)
        writer.name("poster_url")
        nullableStringAdapter.toJson(writer, value_.posterUrl)
        writer.name("premium")
        nullableBooleanAdapter.toJson(writer, value_.premium)
        writer.name("mixto")
        nullableBooleanAdapter.toJson(writer, value_.mixto)
        writer.name("episodios_gratis")
        nullableIntAdapter.toJson(writer, value_.episodiosGratis)
        writer.name("episodios")
        nullableListOfEpisodeDtoAdapter.toJson(writer, value_.episodios)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("SeasonDto").append(')')
    }
}
