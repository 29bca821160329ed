/*
 * Converts between the JSON reseller-account object and RevendedorCuentaDto, reading and writing
 * its eight fields under their snake_case names. fromJson walks the object once and fills one
 * local per field through three shared value adapters. It also clears one bit of a mask for each
 * field it meets. The mask then picks the constructor: a direct call when all eight fields were
 * present, or otherwise a cached reflective call to the defaults constructor, which fills in the
 * missing fields. toJson writes the eight fields back in a fixed order, and the only state kept
 * across calls is that cached constructor.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RevendedorCuentaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RevendedorCuentaDto>() {

    /**
     * selectName reports these names as indexes 0 to 7 in this order, and both the when branches
     * and the mask bits depend on it, so any name added or moved here must be matched in both
     * places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "username", "celular", "email", "plan", "estado", "fecha_vencimiento", "dias_restantes"
    )

    /**
     * One non-null String adapter serves id, username, plan and estado; the last argument only
     * labels error messages. A JSON null read through it comes back as null and is rejected below
     * with unexpectedNull.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "celular")
    /**
     * The boxed Integer type lets dias_restantes hold null, which a primitive int could not.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "diasRestantes")

    /**
     * Cached after the first lookup and volatile so other threads see the stored reference; two
     * threads racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RevendedorCuentaDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RevendedorCuentaDto)"

    override fun fromJson(reader: JsonReader): RevendedorCuentaDto {
        var id: String? = null
        var username: String? = null
        var celular: String? = null
        var email: String? = null
        var plan: String? = null
        var estado: String? = null
        var fechaVencimiento: String? = null
        var diasRestantes: Int? = null

        // Each bit still set marks a field absent from the JSON, which then takes its default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped together with its value, so extra fields in the
                    // body do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                // A repeated key overwrites the earlier value; its bit is already clear, so the
                // mask does not change.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // For the four non-null String fields a key that is present but null is an
                        // error, whereas an absent key only falls back to the property default.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 0xFFFFFFFE.toInt()
                    continue
                }

                1 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)
                    }
                    mask = mask and 0xFFFFFFFD.toInt()
                    continue
                }

                2 -> {
                    // Nullable fields accept an explicit JSON null and still clear their bit, so
                    // the stored value is that null and not the default.
                    celular = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                    continue
                }

                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                    continue
                }

                4 -> {
                    plan = stringAdapter.fromJson(reader)
                    if (plan == null) {
                        throw Util.unexpectedNull("plan", "plan", reader)
                    }
                    mask = mask and 0xFFFFFFEF.toInt()
                    continue
                }

                5 -> {
                    estado = stringAdapter.fromJson(reader)
                    if (estado == null) {
                        throw Util.unexpectedNull("estado", "estado", reader)
                    }
                    mask = mask and 0xFFFFFFDF.toInt()
                    continue
                }

                6 -> {
                    fechaVencimiento = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                    continue
                }

                7 -> {
                    diasRestantes = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                    continue
                }
            }
        }
        reader.endObject()

        // All eight low bits clear means every field was read, so the plain constructor runs, and
        // the casts hold because each non-null field was checked when read. Example: a body with
        // only id, username, plan and estado leaves mask 0xFFFFFFCC. Its set bits 2, 3, 6 and 7
        // send celular, email, fechaVencimiento and diasRestantes to their defaults on the other
        // branch.
        return if (mask == 0xFFFFFF00.toInt()) {
            RevendedorCuentaDto(
                id = id as String,
                username = username as String,
                celular = celular,
                email = email,
                plan = plan as String,
                estado = estado as String,
                fechaVencimiento = fechaVencimiento,
                diasRestantes = diasRestantes
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The defaults constructor takes the eight property types, then an int bitmask and
                // a marker parameter. These types must match the property order exactly, or the
                // lookup throws NoSuchMethodException.
                localConstructor = RevendedorCuentaDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }

            // Absent fields are passed as null, and the constructor replaces each one whose mask
            // bit is set; index 8 carries the mask and index 9 the marker argument, left null.
            val resultArgs = arrayOfNulls<Any>(10)
            resultArgs[0] = id
            resultArgs[1] = username
            resultArgs[2] = celular
            resultArgs[3] = email
            resultArgs[4] = plan
            resultArgs[5] = estado
            resultArgs[6] = fechaVencimiento
            resultArgs[7] = diasRestantes
            resultArgs[8] = mask
            resultArgs[9] = null

            localConstructor!!.newInstance(*resultArgs)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RevendedorCuentaDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written, including those with null values; such a null goes to the writer,
        // which keeps or drops it according to its serializeNulls setting.
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("username")
        stringAdapter.toJson(writer, value_.username)

        writer.name("celular")
        nullableStringAdapter.toJson(writer, value_.celular)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)

        writer.name("plan")
        stringAdapter.toJson(writer, value_.plan)

        writer.name("estado")
        stringAdapter.toJson(writer, value_.estado)

        writer.name("fecha_vencimiento")
        nullableStringAdapter.toJson(writer, value_.fechaVencimiento)

        writer.name("dias_restantes")
        nullableIntAdapter.toJson(writer, value_.diasRestantes)

        writer.endObject()
    }
}
