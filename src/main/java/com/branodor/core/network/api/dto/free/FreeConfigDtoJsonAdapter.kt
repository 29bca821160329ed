/*
 * Converts FreeConfigDto to and from JSON. fromJson starts each field at its default and matches
 * keys by their position in options. It reads each value through a delegate adapter and builds the
 * DTO once the object closes. toJson writes all five keys in a fixed order, and tv_modo is written
 * even when it is null.
 */
package com.branodor.core.network.api.dto.free

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FreeConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FreeConfigDto>() {
    /**
     * selectName returns an index into this list, so the when branches 0 to 4 must stay in the
     * same order; a new key needs a new branch at its matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tv_modo", "radio_libre",
            "peliculas_libre", "series_libre", "offline_libre")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "tvModo")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "radioLibre")

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FreeConfigDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): FreeConfigDto {
        var tvModo: String? = null
        // The flags start false, so a key that is missing yields false, which matches the data
        // class defaults.
        var radioLibre: Boolean? = false
        var peliculasLibre: Boolean? = false
        var seriesLibre: Boolean? = false
        var offlineLibre: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> tvModo = this.nullableStringAdapter.fromJson(reader)
                // A flag sent as an explicit JSON null throws instead of falling back to false.
                // For example, {"radio_libre": null} fails, while leaving out radio_libre gives
                // false.
                1 -> radioLibre = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("radioLibre", "radio_libre", reader)
                2 -> peliculasLibre = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("peliculasLibre", "peliculas_libre", reader)
                3 -> seriesLibre = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("seriesLibre", "series_libre", reader)
                4 -> offlineLibre = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("offlineLibre", "offline_libre", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FreeConfigDto(
            tvModo = tvModo,
            radioLibre = radioLibre ?: false,
            peliculasLibre = peliculasLibre ?: false,
            seriesLibre = seriesLibre ?: false,
            offlineLibre = offlineLibre ?: false,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FreeConfigDto?): Unit {
        // Null values are rejected here; a caller must wrap the adapter with nullSafe to write a
        // null FreeConfigDto.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tv_modo")
        this.nullableStringAdapter.toJson(writer, value_.tvModo)
        writer.name("radio_libre")
        this.booleanAdapter.toJson(writer, value_.radioLibre)
        writer.name("peliculas_libre")
        this.booleanAdapter.toJson(writer, value_.peliculasLibre)
        writer.name("series_libre")
        this.booleanAdapter.toJson(writer, value_.seriesLibre)
        writer.name("offline_libre")
        this.booleanAdapter.toJson(writer, value_.offlineLibre)
        writer.endObject()
    }
}
