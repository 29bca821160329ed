/*
 * Maps a JSON object to a ContentItemDto and writes one back through Moshi. It works over 18
 * fields, most of them nullable String, plus one Int, one Double and three non-null Booleans.
 * fromJson matches each key by its position in options, then reads the value with the shared
 * adapter for that type. It tracks which keys it saw in the bitmask mask0, and that mask picks the
 * constructor: the primary one when every key was present, or else the Kotlin defaults
 * constructor, looked up by reflection once and cached in constructorRef. toJson writes all 18
 * keys in the same order.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ContentItemDtoJsonAdapter(
    moshi: Moshi
) : com.squareup.moshi.JsonAdapter<ContentItemDto>() {
    /**
     * selectName returns the index of the matched name in this list. That index is both the when
     * branch in fromJson and the bit cleared in mask0, so the order here must match those branches
     * and the parameter order of the defaults constructor.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("id",
          "titulo", "titulo_alterno", "nombre", "poster_url", "poster", "imagen", "tipo", "anio",
          "banner_url", "banner_base_url", "backdrop_url", "sinopsis", "logo_url", "puntuacion",
          "free", "premium", "mixto")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "anio")

    private val nullableDoubleAdapter: com.squareup.moshi.JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, kotlin.collections.emptySet(), "puntuacion")

    /**
     * The adapter type is non-null Boolean, so a JSON null for free, premium or mixto reaches the
     * unexpectedNull throws in fromJson instead of becoming null.
     */
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "free")

    @Volatile
    private var constructorRef: Constructor<ContentItemDto>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ContentItemDto {
        var id: String? = null
        var titulo: String? = null
        var tituloAlterno: String? = null
        var nombre: String? = null
        var posterUrl: String? = null
        var poster: String? = null
        var imagen: String? = null
        var tipo: String? = null
        var anio: Int? = null
        var bannerUrl: String? = null
        var bannerBaseUrl: String? = null
        var backdropUrl: String? = null
        var sinopsis: String? = null
        var logoUrl: String? = null
        var puntuacion: Double? = null
        // The false starting values matter only as placeholders: if the key is absent, its mask
        // bit stays set and the defaults constructor replaces the value with the class's own
        // default.
        var free: Boolean? = false
        var premium: Boolean? = false
        var mixto: Boolean? = false

        // Starts with all 32 bits set; reading the key at options index i clears bit i. When the
        // object ends, each bit still set marks a parameter the defaults constructor must fill
        // from its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed name and value together so the reader stays lined
                    // up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)

                    // id is index 0, so this clears bit 0 (the mask becomes 0xFFFFFFFE). A
                    // repeated key overwrites the earlier value and clears the same bit again.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    titulo = this.nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    tituloAlterno = this.nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    nombre = this.nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    posterUrl = this.nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    poster = this.nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    imagen = this.nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    tipo = this.nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    anio = this.nullableIntAdapter.fromJson(reader)

                    // anio is index 8; 0xFFFFFEFF clears bit 8 (value 256).
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    bannerUrl = this.nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    bannerBaseUrl = this.nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    backdropUrl = this.nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    sinopsis = this.nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    logoUrl = this.nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    puntuacion = this.nullableDoubleAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    // A JSON null here throws Moshi's JsonDataException, naming the field and
                    // reader path, rather than falling back to the default.
                    free = this.booleanAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("free", "free", reader)

                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    premium = this.booleanAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("premium", "premium",
                            reader)

                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    mixto = this.booleanAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("mixto", "mixto",
                            reader)

                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFC0000 has bits 0 to 17 clear and bits 18 to 31 set, so equality holds only when all
        // 18 keys were read. The !! calls cannot fail on this path because each Boolean branch
        // either assigned a non-null value or threw.
        if (mask0 == 0xFFFC0000.toInt()) {
            return ContentItemDto(
                id = id,
                titulo = titulo,
                tituloAlterno = tituloAlterno,
                nombre = nombre,
                posterUrl = posterUrl,
                poster = poster,
                imagen = imagen,
                tipo = tipo,
                anio = anio,
                bannerUrl = bannerUrl,
                bannerBaseUrl = bannerBaseUrl,
                backdropUrl = backdropUrl,
                sinopsis = sinopsis,
                logoUrl = logoUrl,
                puntuacion = puntuacion,
                free = free!!,
                premium = premium!!,
                mixto = mixto!!
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<ContentItemDto> = this.constructorRef ?:
                    ContentItemDto::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Double::class.javaObjectType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                // Storing after the lookup means a later call with missing keys skips
                // getDeclaredConstructor.
                this.constructorRef = it
            }
            // Arguments follow the exact order of the getDeclaredConstructor parameter list, then
            // mask0, then null for the marker slot. Example: JSON holding only id and titulo
            // leaves mask0 as 0xFFFFFFFC, so bits 2 to 17 tell the constructor to use defaults for
            // the other 16 fields.
            return localConstructor.newInstance(
                id,
                titulo,
                tituloAlterno,
                nombre,
                posterUrl,
                poster,
                imagen,
                tipo,
                anio,
                bannerUrl,
                bannerBaseUrl,
                backdropUrl,
                sinopsis,
                logoUrl,
                puntuacion,
                free,
                premium,
                mixto,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: ContentItemDto?) {
        // The adapter rejects a null root value outright; callers that need null output must wrap
        // it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written every time, in options order. Whether a null field produces a name
        // and null or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")

        this.nullableStringAdapter.toJson(writer, value.id)

        writer.name("titulo")

        this.nullableStringAdapter.toJson(writer, value.titulo)

        writer.name("titulo_alterno")

        this.nullableStringAdapter.toJson(writer, value.tituloAlterno)

        writer.name("nombre")

        this.nullableStringAdapter.toJson(writer, value.nombre)

        writer.name("poster_url")

        this.nullableStringAdapter.toJson(writer, value.posterUrl)

        writer.name("poster")

        this.nullableStringAdapter.toJson(writer, value.poster)

        writer.name("imagen")

        this.nullableStringAdapter.toJson(writer, value.imagen)

        writer.name("tipo")

        this.nullableStringAdapter.toJson(writer, value.tipo)

        writer.name("anio")

        this.nullableIntAdapter.toJson(writer, value.anio)

        writer.name("banner_url")

        this.nullableStringAdapter.toJson(writer, value.bannerUrl)

        writer.name("banner_base_url")

        this.nullableStringAdapter.toJson(writer, value.bannerBaseUrl)

        writer.name("backdrop_url")

        this.nullableStringAdapter.toJson(writer, value.backdropUrl)

        writer.name("sinopsis")

        this.nullableStringAdapter.toJson(writer, value.sinopsis)

        writer.name("logo_url")

        this.nullableStringAdapter.toJson(writer, value.logoUrl)

        writer.name("puntuacion")

        this.nullableDoubleAdapter.toJson(writer, value.puntuacion)

        writer.name("free")

        // The three Boolean properties are non-null, so these always write true or false.
        this.booleanAdapter.toJson(writer, value.free)

        writer.name("premium")

        this.booleanAdapter.toJson(writer, value.premium)

        writer.name("mixto")

        this.booleanAdapter.toJson(writer, value.mixto)

        writer.endObject()
    }

    /**
     * Presizes the builder for the short fixed label this returns.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ContentItemDto").append(')')
    }
}
