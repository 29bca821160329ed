/*
 * Converts PuntosPerfilDto to and from a JSON object with snake_case keys. fromJson reads fields
 * by their index in options and clears a bit in a mask for each integer field it finds. It then
 * calls the normal constructor if all three integers appeared, or a cached reflective constructor
 * that takes the mask. toJson writes all five keys in a fixed order.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PuntosPerfilDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PuntosPerfilDto>() {
    /**
     * The order matters: selectName returns the index of the matched name, and the when branches
     * in fromJson are keyed on these positions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "perfil_id",
            "nombre",
            "puntos_mes",
            "puntos_total",
            "minutos_hoy",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "perfilId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "puntosMes")

    /**
     * Volatile so that a constructor cached by one thread is seen by others. If two threads race,
     * both just look it up, with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<PuntosPerfilDto>? = null

    override fun fromJson(reader: JsonReader): PuntosPerfilDto {
        var perfilId: String? = null
        var nombre: String? = null
        // These zeros are only placeholders when a key is absent. The mask tells the constructor
        // which values to replace with its own defaults.
        var puntosMes = 0
        var puntosTotal = 0
        var minutosHoy = 0
        // A set bit marks a defaulted property that was absent from the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    perfilId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("perfilId", "perfil_id", reader)
                }

                1 -> {
                    nombre =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("nombre", "nombre", reader)
                }

                2 -> {
                    puntosMes =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("puntosMes", "puntos_mes", reader)
                    // -5 is ~4, which clears bit 2 for puntosMes. In the same way, -9 clears bit 3
                    // for puntosTotal and -17 clears bit 4 for minutosHoy.
                    mask = mask and -5
                }

                3 -> {
                    puntosTotal =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("puntosTotal", "puntos_total", reader)
                    mask = mask and -9
                }

                4 -> {
                    minutosHoy =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("minutosHoy", "minutos_hoy", reader)
                    mask = mask and -17
                }

                -1 -> {
                    // Unknown keys are skipped by name and value, so the next hasNext call starts
                    // at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: -1 with bits 2, 3 and 4 cleared is ~28, which equals -29. That means all three
        // integers were read. Bits 0 and 1 stay set because the string fields never clear them.
        if (mask == -29) {
            return PuntosPerfilDto(
                perfilId = perfilId ?: throw Util.missingProperty("perfilId", "perfil_id", reader),
                nombre = nombre ?: throw Util.missingProperty("nombre", "nombre", reader),
                puntosMes = puntosMes,
                puntosTotal = puntosTotal,
                minutosHoy = minutosHoy,
            )
        }

        // The lookup matches the five properties, then the Int mask, then the marker type. The
        // marker argument is passed as null at the call below.
        val ctor =
            constructorRef ?: PuntosPerfilDto::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

        // The string fields are required. A missing one throws here, before the reflective call,
        // so no default can take its place.
        val resolvedPerfilId =
            perfilId ?: throw Util.missingProperty("perfilId", "perfil_id", reader)
        val resolvedNombre =
            nombre ?: throw Util.missingProperty("nombre", "nombre", reader)
        return ctor.newInstance(
            resolvedPerfilId,
            resolvedNombre,
            puntosMes,
            puntosTotal,
            minutosHoy,
            mask,
            null,
        )
    }

    /**
     * Writes every property, including zero integers, regardless of which keys were present when
     * the value was read.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: PuntosPerfilDto?,
    ) {
        // Null is rejected here; the message points to nullSafe for writing nullable values.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("perfil_id")
        stringAdapter.toJson(writer, value_.perfilId)
        writer.name("nombre")
        stringAdapter.toJson(writer, value_.nombre)
        writer.name("puntos_mes")
        intAdapter.toJson(writer, value_.puntosMes)
        writer.name("puntos_total")
        intAdapter.toJson(writer, value_.puntosTotal)
        writer.name("minutos_hoy")
        intAdapter.toJson(writer, value_.minutosHoy)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PuntosPerfilDto)"
}
