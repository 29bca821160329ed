/*
 * Converts MovimientoPuntosDto to and from JSON objects with Moshi. fromJson matches each key
 * against options by position, reads its value with one of three delegate adapters, and records in
 * mask0 which optional fields were present. When both optional keys appear it calls the
 * constructor directly; otherwise it uses a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes all five keys in a fixed order.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MovimientoPuntosDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MovimientoPuntosDto>() {
    /**
     * The index order here is what selectName returns, so it must match branches 0 to 4 in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "fecha",
            "tipo",
            "puntos",
            "perfil",
            "detalle",
        )

    /**
     * Shared by fecha and tipo; a JSON null read through it is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fecha")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "puntos")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "perfil")
    /**
     * Filled on the first read that lacks an optional key and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<MovimientoPuntosDto>? = null

    override fun fromJson(reader: JsonReader): MovimientoPuntosDto {
        var fecha: String? = null
        var tipo: String? = null
        var puntos: Int? = null
        var perfil: String? = null
        var detalle: String? = null
        // All bits start set; bit 3 is cleared when perfil is read and bit 4 when detalle is read,
        // matching their parameter positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a null value fails here with unexpectedNull, while an absent
                // key fails later with missingProperty.
                0 -> fecha = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fecha", "fecha", reader)
                1 -> tipo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tipo", "tipo", reader)
                2 -> puntos = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("puntos", "puntos", reader)
                3 -> {
                    perfil = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    detalle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra response
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE7 is -1 with bits 0x08 and 0x10 cleared, meaning both optional keys were seen;
        // with only perfil present, mask0 is 0xFFFFFFF7 and the else branch runs.
        return if (mask0 == 0xFFFFFFE7.toInt()) {
            @Suppress("UNCHECKED_CAST")
            MovimientoPuntosDto(
                fecha = fecha ?: throw Util.missingProperty("fecha", "fecha", reader),
                tipo = tipo ?: throw Util.missingProperty("tipo", "tipo", reader),
                puntos = puntos ?: throw Util.missingProperty("puntos", "puntos", reader),
                perfil = perfil as String?,
                detalle = detalle as String?,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                MovimientoPuntosDto::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef =
                        it
                    }
            // Kotlin applies the null default to each optional parameter whose bit is still set in
            // the mask; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                fecha ?: throw Util.missingProperty("fecha", "fecha", reader),
                tipo ?: throw Util.missingProperty("tipo", "tipo", reader),
                puntos ?: throw Util.missingProperty("puntos", "puntos", reader),
                perfil,
                detalle,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MovimientoPuntosDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fecha")
        stringAdapter.toJson(writer, value_.fecha)
        writer.name("tipo")
        stringAdapter.toJson(writer, value_.tipo)
        writer.name("puntos")
        intAdapter.toJson(writer, value_.puntos)
        writer.name("perfil")
        nullableStringAdapter.toJson(writer, value_.perfil)
        writer.name("detalle")
        nullableStringAdapter.toJson(writer, value_.detalle)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MovimientoPuntosDto").append(')')
    }
}
