/*
 * Converts JSON objects to SerieDetailDto and back, mapping twenty JSON keys onto the DTO's
 * properties. fromJson matches each key to an index in options, decodes the value with one of the
 * type adapters built once from the Moshi instance, and records in a bitmask which keys appeared.
 * When every key was seen it calls the primary constructor. Otherwise it calls, through
 * reflection, the default-arguments constructor so that absent properties get their declared
 * defaults, and it caches that constructor in constructorRef. toJson writes all twenty keys in the
 * same order as options.
 */
package com.branodor.core.network.api.dto.series

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Only constructorRef changes after construction, going from null to the looked-up constructor;
 * options and the type adapters are fixed once the instance is built.
 */
class SerieDetailDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SerieDetailDto>() {
    @Volatile
    private var constructorRef: Constructor<SerieDetailDto>? = null

    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches and their mask bits in fromJson: "id" is 0 and "temporadas" is 19. Inserting or
     * moving a key means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "titulo", "tmdb_id", "sinopsis", "anio", "anio_fin",
            "pais", "puntuacion", "genero", "generos_tmdb", "estado", "poster_url", "banner_url",
            "banner_detalle_url", "backdrop_url", "logo_url", "total_temporadas", "premium", "mixto",
            "temporadas")

    /**
     * Shared by all eleven String properties, not just id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType requests the boxed Long, so the property can be null, matching Long? in the
     * DTO.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "tmdbId")

    /**
     * Shared by anio, anioFin and totalTemporadas.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "anio")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "puntuacion")

    /**
     * The parameterized List<String> type lets Moshi choose an element adapter instead of treating
     * the value as a raw List.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "generosTmdb")

    /**
     * Shared by premium and mixto.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "premium")

    private val nullableListOfSeasonDtoAdapter: JsonAdapter<List<SeasonDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SeasonDto::class.java),
            emptySet(), "temporadas")

    override fun toString(): String = "GeneratedJsonAdapter(SerieDetailDto)"

    /**
     * Every local starts as null, and its bit in mask0 stays set until its key is read. After the
     * loop, any set bit among the low twenty marks a key that never appeared.
     */
    override fun fromJson(reader: JsonReader): SerieDetailDto {
        var id: String? = null
        var titulo: String? = null
        var tmdbId: Long? = null
        var sinopsis: String? = null
        var anio: Int? = null
        var anioFin: Int? = null
        var pais: String? = null
        var puntuacion: Double? = null
        var genero: String? = null
        var generosTmdb: List<String>? = null
        var estado: String? = null
        var posterUrl: String? = null
        var bannerUrl: String? = null
        var bannerDetalleUrl: String? = null
        var backdropUrl: String? = null
        var logoUrl: String? = null
        var totalTemporadas: Int? = null
        var premium: Boolean? = null
        var mixto: Boolean? = null
        var temporadas: List<SeasonDto>? = null
        // -1 has all 32 bits set, and bit n belongs to the option at index n. Bits 20 to 31 are
        // never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
                id = nullableStringAdapter.fromJson(reader)
                // Clears bit 0. An explicit JSON null also clears the bit, so null is passed on
                // instead of the property's default. A repeated key overwrites the earlier value.
                mask0 = mask0 and 0xFFFFFFFE.toInt()
            }
            1 -> {
                titulo = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFFFFD.toInt()
            }
            2 -> {
                tmdbId = nullableLongAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFFFFB.toInt()
            }
            3 -> {
                sinopsis = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFFFF7.toInt()
            }
            4 -> {
                anio = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFFFEF.toInt()
            }
            5 -> {
                anioFin = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFFFDF.toInt()
            }
            6 -> {
                pais = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFFFBF.toInt()
            }
            7 -> {
                puntuacion = nullableDoubleAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFFF7F.toInt()
            }
            8 -> {
                genero = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFFEFF.toInt()
            }
            9 -> {
                generosTmdb = nullableListOfStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFFDFF.toInt()
            }
            10 -> {
                estado = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFFBFF.toInt()
            }
            11 -> {
                posterUrl = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFF7FF.toInt()
            }
            12 -> {
                bannerUrl = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFEFFF.toInt()
            }
            13 -> {
                bannerDetalleUrl = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFDFFF.toInt()
            }
            14 -> {
                backdropUrl = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFBFFF.toInt()
            }
            15 -> {
                logoUrl = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFF7FFF.toInt()
            }
            16 -> {
                totalTemporadas = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFEFFFF.toInt()
            }
            17 -> {
                premium = nullableBooleanAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFDFFFF.toInt()
            }
            18 -> {
                mixto = nullableBooleanAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFBFFFF.toInt()
            }
            19 -> {
                temporadas = nullableListOfSeasonDtoAdapter.fromJson(reader)
                // Clears bit 19, the highest bit in use; each branch clears bit n for index n, for
                // example 0xFFFFFDFF for index 9.
                mask0 = mask0 and 0xFFF7FFFF.toInt()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // skipValue discards the whole value, nested objects and arrays included, so the
                // next hasNext sees the following key.
                reader.skipValue()
            }
          }
        }
        reader.endObject()
        // 0xFFF00000 is the mask with all twenty low bits cleared, which means every key was
        // present and no default is needed. Example: a body with only "id" and "titulo" leaves
        // mask0 at 0xFFFFFFFC, which fails this test.
        if (mask0 == 0xFFF00000.toInt()) {
            return SerieDetailDto(
                id = id,
                titulo = titulo,
                tmdbId = tmdbId,
                sinopsis = sinopsis,
                anio = anio,
                anioFin = anioFin,
                pais = pais,
                puntuacion = puntuacion,
                genero = genero,
                generosTmdb = generosTmdb,
                estado = estado,
                posterUrl = posterUrl,
                bannerUrl = bannerUrl,
                bannerDetalleUrl = bannerDetalleUrl,
                backdropUrl = backdropUrl,
                logoUrl = logoUrl,
                totalTemporadas = totalTemporadas,
                premium = premium,
                mixto = mixto,
                temporadas = temporadas,
            )
        } else {
            // The parameter list is the twenty property types, using boxed classes for the
            // nullable numbers and booleans, followed by an int bitmask and the marker type. This
            // is the shape of the constructor Kotlin provides for default arguments.
            val localConstructor: Constructor<SerieDetailDto> = this.constructorRef ?:
                SerieDetailDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Double::class.javaObjectType,
                    String::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A set bit in mask0 tells the constructor to use the declared default for that
            // parameter. In the example above, bits 2 to 19 make the eighteen missing properties
            // take their defaults, while id and titulo keep the values read. The trailing null
            // fills the marker slot.
            return localConstructor.newInstance(id, titulo, tmdbId, sinopsis, anio, anioFin, pais,
                puntuacion, genero, generosTmdb, estado, posterUrl, bannerUrl, bannerDetalleUrl,
                backdropUrl, logoUrl, totalTemporadas, premium, mixto, temporadas, mask0,
                null)
        }
    }

    /**
     * A null value is rejected with NullPointerException; wrapping with nullSafe() writes JSON
     * null instead. Null properties are still handed to the type adapters, and whether they appear
     * in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SerieDetailDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("titulo")
        nullableStringAdapter.toJson(writer, value_.titulo)
        writer.name("tmdb_id")
        nullableLongAdapter.toJson(writer, value_.tmdbId)
        writer.name("sinopsis")
        nullableStringAdapter.toJson(writer, value_.sinopsis)
        writer.name("anio")
        nullableIntAdapter.toJson(writer, value_.anio)
        writer.name("anio_fin")
        nullableIntAdapter.toJson(writer, value_.anioFin)
        writer.name("pais")
        nullableStringAdapter.toJson(writer, value_.pais)
        writer.name("puntuacion")
        nullableDoubleAdapter.toJson(writer, value_.puntuacion)
        writer.name("genero")
        nullableStringAdapter.toJson(writer, value_.genero)
        writer.name("generos_tmdb")
        nullableListOfStringAdapter.toJson(writer, value_.generosTmdb)
        writer.name("estado")
        nullableStringAdapter.toJson(writer, value_.estado)
        writer.name("poster_url")
        nullableStringAdapter.toJson(writer, value_.posterUrl)
        writer.name("banner_url")
        nullableStringAdapter.toJson(writer, value_.bannerUrl)
        writer.name("banner_detalle_url")
        nullableStringAdapter.toJson(writer, value_.bannerDetalleUrl)
        writer.name("backdrop_url")
        nullableStringAdapter.toJson(writer, value_.backdropUrl)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("total_temporadas")
        nullableIntAdapter.toJson(writer, value_.totalTemporadas)
        writer.name("premium")
        nullableBooleanAdapter.toJson(writer, value_.premium)
        writer.name("mixto")
        nullableBooleanAdapter.toJson(writer, value_.mixto)
        writer.name("temporadas")
        nullableListOfSeasonDtoAdapter.toJson(writer, value_.temporadas)
        writer.endObject()
    }
}
