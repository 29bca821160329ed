/*
 * Converts SongDto to and from a JSON object with seven keys. One nullable String adapter handles
 * the five text fields, and separate nullable Int and Boolean adapters handle the other two.
 * fromJson gathers values into locals and clears one mask bit per key it reads. If all seven keys
 * appeared, it builds the object directly; otherwise it uses a cached reflective default-argument
 * constructor. toJson writes all seven keys in the same order as the options list.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SongDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SongDto>() {
    /**
     * The index order here must match the branches in fromJson: index 0 is "id" and index 6 is
     * "es_favorito". Each index n clears bit n of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre", "artista_id", "artista",
            "duracion_seg", "portada", "es_favorito")

    /**
     * This one adapter is shared by id, titulo, artistaId, artista and coverUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "duracionSeg")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "esFavorito")

    /**
     * Filled by the first fromJson call that finds a key missing. Concurrent first calls may each
     * do the lookup before one of them stores the result.
     */
    @Volatile
    private var constructorRef: Constructor<SongDto>? = null

    override fun fromJson(reader: JsonReader): SongDto {
        var id: String? = null
        var titulo: String? = null
        var artistaId: String? = null
        var artista: String? = null
        var duracionSeg: Int? = null
        var coverUrl: String? = null
        var esFavorito: Boolean? = null
        // All bits start set, and the seven cases clear bits 0 to 6 in turn. For example, reading
        // "nombre" ANDs the mask with 0xfffffffd, which clears bit 1. An explicit JSON null still
        // counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    titulo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    artistaId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    artista = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    duracionSeg = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    coverUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    esFavorito = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values. A repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means bits 0 to 6 are all clear, so every key was present. Example: a body
        // with only "id" and "nombre" leaves mask0 at 0xfffffffc, so the else branch runs and the
        // other five properties take their null defaults.
        if (mask0 == 0xffffff80.toInt()) {
            return SongDto(
                id = id,
                titulo = titulo,
                artistaId = artistaId,
                artista = artista,
                duracionSeg = duracionSeg,
                coverUrl = coverUrl,
                esFavorito = esFavorito,
            )
        } else {
            // The synthetic constructor takes the seven properties, the int mask and a marker. The
            // boxed Int and Boolean classes match the nullable parameter types.
            val localConstructor: Constructor<SongDto> = this.constructorRef ?:
        SongDto::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                titulo,
                artistaId,
                artista,
                duracionSeg,
                coverUrl,
                esFavorito,
                mask0,
                null,
            )
        }
    }

    /**
     * A null input throws instead of writing JSON null; to get JSON null, wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SongDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("nombre")
        nullableStringAdapter.toJson(writer, value_.titulo)
        writer.name("artista_id")
        nullableStringAdapter.toJson(writer, value_.artistaId)
        writer.name("artista")
        nullableStringAdapter.toJson(writer, value_.artista)
        // Nulls are passed to the writer as they are. The writer's serializeNulls setting decides
        // whether such keys appear in the output.
        writer.name("duracion_seg")
        nullableIntAdapter.toJson(writer, value_.duracionSeg)
        writer.name("portada")
        nullableStringAdapter.toJson(writer, value_.coverUrl)
        writer.name("es_favorito")
        nullableBooleanAdapter.toJson(writer, value_.esFavorito)
        writer.endObject()
    }

    /**
     * 29 is 21 characters of prefix, 7 for "SongDto" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("SongDto").append(')') }
}
