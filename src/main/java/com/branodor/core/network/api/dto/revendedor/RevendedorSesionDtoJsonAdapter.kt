/*
 * Converts RevendedorSesionDto to and from a JSON object with seven snake_case keys. fromJson
 * reads the keys in any order. It sends cuenta_id, username and tipo through a non-null string
 * adapter that rejects JSON null, and the four optional keys through a nullable one. Each key read
 * clears its own bit in a mask. When all seven keys arrived, the plain constructor is called.
 * Otherwise a reflective constructor that takes the mask fills in the declared defaults, and it is
 * looked up once and cached. toJson writes every property back under its JSON key, in the order
 * the class declares them.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RevendedorSesionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RevendedorSesionDto>() {
    /**
     * The position in this list equals the index returned by selectName and used as the when
     * branch, so the order must match the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cuenta_id", "username",
        "perfil_nombre", "tipo", "contenido_titulo", "dispositivo", "ultima_actividad")

    /**
     * Shared by cuenta_id, username and tipo, none of which may be JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "cuentaId")

    /**
     * Shared by all four optional string fields; a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "perfilNombre")

    @Volatile
    private var constructorRef: Constructor<RevendedorSesionDto>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RevendedorSesionDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RevendedorSesionDto {
        // All start as null; fields whose keys never appear are left for the defaults constructor
        // to fill.
        var cuentaId: String? = null
        var username: String? = null
        var perfilNombre: String? = null
        var tipo: String? = null
        var contenidoTitulo: String? = null
        var dispositivo: String? = null
        var ultimaActividad: String? = null
        // Bit n stands for the key at index n in options; bits 0 through 6 are cleared as their
        // keys are read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value leaves the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Fails with an exception naming cuentaId and cuenta_id if the value is JSON
                    // null, rather than storing null in a non-null field.
                    cuentaId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("cuentaId", "cuenta_id", reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    username = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("username", "username", reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    // Unlike the required fields, null is accepted here and still marks the key as
                    // seen.
                    perfilNombre = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    tipo = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("tipo", "tipo", reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    contenidoTitulo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    dispositivo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    ultimaActividad = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with the low seven bits cleared. Example: if perfil_nombre and
        // dispositivo are missing, bits 2 and 5 stay set, the mask is 0xffffffa4, and the
        // reflective path supplies null for both.
        if (mask == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RevendedorSesionDto(
                cuentaId = cuentaId!!,
                username = username!!,
                perfilNombre = perfilNombre,
                tipo = tipo!!,
                contenidoTitulo = contenidoTitulo,
                dispositivo = dispositivo,
                ultimaActividad = ultimaActividad,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    RevendedorSesionDto::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it }
            // Passes the raw nulls of absent fields; the constructor swaps in defaults for each
            // bit still set in the mask, and the final null fills the marker parameter.
            return localConstructor.newInstance(
                cuentaId,
                username,
                perfilNombre,
                tipo,
                contenidoTitulo,
                dispositivo,
                ultimaActividad,
                mask,
                null,
            )
        }
    }

    /**
     * A null value is refused instead of written, so nullable values need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: RevendedorSesionDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cuenta_id")
        stringAdapter.toJson(writer, value_.cuentaId)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("perfil_nombre")
        nullableStringAdapter.toJson(writer, value_.perfilNombre)
        writer.name("tipo")
        stringAdapter.toJson(writer, value_.tipo)
        writer.name("contenido_titulo")
        nullableStringAdapter.toJson(writer, value_.contenidoTitulo)
        writer.name("dispositivo")
        nullableStringAdapter.toJson(writer, value_.dispositivo)
        writer.name("ultima_actividad")
        nullableStringAdapter.toJson(writer, value_.ultimaActividad)
        writer.endObject()
    }
}
