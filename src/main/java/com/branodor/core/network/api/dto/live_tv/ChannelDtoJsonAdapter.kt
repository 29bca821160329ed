/*
 * Converts between JSON objects and ChannelDto with Moshi, mapping the JSON keys in options onto
 * ChannelDto's properties. fromJson reads keys in any order into locals and records each key it
 * saw by clearing one bit in a 21-bit mask. When every key appeared it calls the constructor with
 * all named arguments; otherwise it calls a reflectively found defaults constructor that fills in
 * the absent properties. toJson writes all 21 properties back under the same keys in a fixed
 * order. The four value adapters are built once per adapter instance and shared by every field of
 * their type.
 */
package com.branodor.core.network.api.dto.live_tv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChannelDto>() {

    /**
     * Key order here fixes the index selectName returns, and each index picks both the when branch
     * in fromJson and the mask bit that branch clears. Inserting a key mid-list means renumbering
     * both the branches and the bit values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "nombre",
        "stream_url",
        "logo_url",
        "pais",
        "idioma",
        "descripcion",
        "poster",
        "backdrop",
        "banner",
        "logo",
        "anio",
        "puntuacion",
        "free",
        "gratis",
        "es_favorito",
        "activo",
        "orden",
        "numero",
        "seccion",
        "categoria_id",
    )

    /**
     * All thirteen String properties share this adapter, which yields null for a JSON null instead
     * of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Requests the boxed Integer type so the adapter can return null; anio, orden and numero share
     * it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "anio")

    /**
     * Boxed Double, so puntuacion can be null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "puntuacion")

    /**
     * Boxed Boolean, shared by free, gratis, es_favorito and activo.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "free")

    @Volatile
    private var constructorRef: Constructor<ChannelDto>? = null

    override fun fromJson(reader: JsonReader): ChannelDto {
        // Starts with all 32 bits set; bit n is cleared when the key at options index n is read,
        // so a bit still set at the end means that key was absent. A key present with JSON null
        // still clears its bit, so an explicit null is kept rather than replaced by a default.
        @Suppress("LocalVariableName")
        var _mask0 = -1
        var id: String? = null
        var nombre: String? = null
        var streamUrl: String? = null
        var logoUrl: String? = null
        var pais: String? = null
        var idioma: String? = null
        var descripcion: String? = null
        var poster: String? = null
        var backdrop: String? = null
        var banner: String? = null
        var logo: String? = null
        var anio: Int? = null
        var puntuacion: Double? = null
        var free: Boolean? = null
        var gratis: Boolean? = null
        var esFavorito: Boolean? = null
        var activo: Boolean? = null
        var orden: Int? = null
        var numero: Int? = null
        var seccion: String? = null
        var categoriaId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped along with their whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Each branch stores the decoded value and clears the bit matching its options
                    // index (here bit 0, value 1). A repeated key overwrites the earlier value.
                    id = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1.inv())
                }

                1 -> {
                    nombre = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (2.inv())
                }

                2 -> {
                    streamUrl = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (4.inv())
                }

                3 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (8.inv())
                }

                4 -> {
                    pais = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (16.inv())
                }

                5 -> {
                    idioma = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (32.inv())
                }

                6 -> {
                    descripcion = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (64.inv())
                }

                7 -> {
                    poster = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (128.inv())
                }

                8 -> {
                    backdrop = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (256.inv())
                }

                9 -> {
                    banner = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (512.inv())
                }

                10 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1024.inv())
                }

                11 -> {
                    anio = nullableIntAdapter.fromJson(reader)
                    _mask0 = _mask0 and (2048.inv())
                }

                12 -> {
                    puntuacion = nullableDoubleAdapter.fromJson(reader)
                    _mask0 = _mask0 and (4096.inv())
                }

                13 -> {
                    free = nullableBooleanAdapter.fromJson(reader)
                    _mask0 = _mask0 and (8192.inv())
                }

                14 -> {
                    gratis = nullableBooleanAdapter.fromJson(reader)
                    _mask0 = _mask0 and (16384.inv())
                }

                15 -> {
                    esFavorito = nullableBooleanAdapter.fromJson(reader)
                    _mask0 = _mask0 and (32768.inv())
                }

                16 -> {
                    activo = nullableBooleanAdapter.fromJson(reader)
                    _mask0 = _mask0 and (65536.inv())
                }

                17 -> {
                    orden = nullableIntAdapter.fromJson(reader)
                    _mask0 = _mask0 and (131072.inv())
                }

                18 -> {
                    numero = nullableIntAdapter.fromJson(reader)
                    _mask0 = _mask0 and (262144.inv())
                }

                19 -> {
                    seccion = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (524288.inv())
                }

                20 -> {
                    categoriaId = nullableStringAdapter.fromJson(reader)
                    // Last key, bit 20 (1048576 is 2^20); bits 0 through 20 are the only ones any
                    // branch can clear.
                    _mask0 = _mask0 and (1048576.inv())
                }

                else -> {}
            }
        }
        // The loop has consumed every name and value, so the reader now sits at the closing brace
        // that endObject expects.
        reader.endObject()

        // 0xffe00000 has bits 0 through 20 clear and bits 21 through 31 set, which is the mask
        // once all 21 keys were seen, so no default is needed. Example: JSON holding only id and
        // nombre leaves the mask at 0xfffffffc, so this test fails and the defaults constructor is
        // used.
        if (_mask0 == 0xffe00000.toInt()) {
            return ChannelDto(
                id = id,
                nombre = nombre,
                streamUrl = streamUrl,
                logoUrl = logoUrl,
                pais = pais,
                idioma = idioma,
                descripcion = descripcion,
                poster = poster,
                backdrop = backdrop,
                banner = banner,
                logo = logo,
                anio = anio,
                puntuacion = puntuacion,
                free = free,
                gratis = gratis,
                esFavorito = esFavorito,
                activo = activo,
                orden = orden,
                numero = numero,
                seccion = seccion,
                categoriaId = categoriaId,
            )
        }

        // The parameter list must match Kotlin's defaults constructor exactly: the 21 property
        // types in declaration order, then the int mask and the DefaultConstructorMarker. Adding,
        // removing or reordering a ChannelDto property means updating this list, the newInstance
        // arguments and the mask values together. Otherwise the lookup fails, or values land in
        // the wrong properties.
        @Suppress("UNCHECKED_CAST")
        val constructor = constructorRef ?: ChannelDto::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Double::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // The defaults constructor replaces each parameter whose mask bit is still set with that
        // parameter's default value. The trailing null fills the marker parameter, which only
        // keeps this constructor's signature distinct.
        return constructor.newInstance(
            id,
            nombre,
            streamUrl,
            logoUrl,
            pais,
            idioma,
            descripcion,
            poster,
            backdrop,
            banner,
            logo,
            anio,
            puntuacion,
            free,
            gratis,
            esFavorito,
            activo,
            orden,
            numero,
            seccion,
            categoriaId,
            _mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChannelDto?) {
        // A null ChannelDto is rejected here; callers that need JSON null must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All 21 keys are written every time, in options order. Null properties go to the nullable
        // adapters, so whether a key with a null value appears depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("nombre")
        nullableStringAdapter.toJson(writer, value_.nombre)

        writer.name("stream_url")
        nullableStringAdapter.toJson(writer, value_.streamUrl)

        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value_.logoUrl)

        writer.name("pais")
        nullableStringAdapter.toJson(writer, value_.pais)

        writer.name("idioma")
        nullableStringAdapter.toJson(writer, value_.idioma)

        writer.name("descripcion")
        nullableStringAdapter.toJson(writer, value_.descripcion)

        writer.name("poster")
        nullableStringAdapter.toJson(writer, value_.poster)

        writer.name("backdrop")
        nullableStringAdapter.toJson(writer, value_.backdrop)

        writer.name("banner")
        nullableStringAdapter.toJson(writer, value_.banner)

        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)

        writer.name("anio")
        nullableIntAdapter.toJson(writer, value_.anio)

        writer.name("puntuacion")
        nullableDoubleAdapter.toJson(writer, value_.puntuacion)

        writer.name("free")
        nullableBooleanAdapter.toJson(writer, value_.free)

        writer.name("gratis")
        nullableBooleanAdapter.toJson(writer, value_.gratis)

        writer.name("es_favorito")
        nullableBooleanAdapter.toJson(writer, value_.esFavorito)

        writer.name("activo")
        nullableBooleanAdapter.toJson(writer, value_.activo)

        writer.name("orden")
        nullableIntAdapter.toJson(writer, value_.orden)

        writer.name("numero")
        nullableIntAdapter.toJson(writer, value_.numero)

        writer.name("seccion")
        nullableStringAdapter.toJson(writer, value_.seccion)

        writer.name("categoria_id")
        nullableStringAdapter.toJson(writer, value_.categoriaId)

        writer.endObject()
    }

    /**
     * 32 is the exact length of the result, "GeneratedJsonAdapter(ChannelDto)" (21 + 10 + 1
     * characters).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ChannelDto").append(')')
    }
}
