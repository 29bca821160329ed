/*
 * Converts CrearCuentaRevendedorRequestDto to and from JSON using Moshi's streaming API. fromJson
 * matches names against options and rejects a JSON null for any of the three required strings. It
 * records in a bit mask whether celular and email appeared, and that mask chooses between the
 * primary constructor and a reflected default-argument constructor held in cachedConstructor.
 * toJson emits all five fields in declaration order.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import compat.moshi.Util
import java.lang.reflect.Constructor

class CrearCuentaRevendedorRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CrearCuentaRevendedorRequestDto>() {

    /**
     * The index in this list is the branch number in fromJson's when, and it is also the mask bit
     * position for celular (3) and email (4).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("username", "password", "plan", "celular", "email")

    /**
     * One String adapter serves the three required fields, and a second one serves the two
     * optional fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "username")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "celular")

    override fun fromJson(reader: JsonReader): CrearCuentaRevendedorRequestDto {
        // Only bits 3 and 4 are ever cleared; bits 0 to 2 stay set because the required fields
        // have no defaults to choose.
        var mask     = -1
        var username: String? = null
        var password: String? = null
        var plan:     String? = null
        var celular:  String? = null
        var email:    String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The required fields throw at once on an explicit JSON null; if a required field
                // is absent, missingProperty reports it after the loop.
                0 -> username = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("username", "username", reader)
                1 -> password = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("password", "password", reader)
                2 -> plan = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("plan", "plan", reader)
                // An explicit null still counts as present, because it clears the bit, so the
                // value stays null instead of taking the default.
                3 -> { celular = nullableStringAdapter.fromJson(reader);  mask = mask and (1 shl 3).inv() }
                4 -> { email   = nullableStringAdapter.fromJson(reader);  mask = mask and (1 shl 4).inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -25 is -1 - 8 - 16, so both optional fields were read; if only celular was read, mask is
        // -9 and the else path runs.
        return if (mask == -25) {
            // The mask does not track the required fields, so each one still gets its own
            // missing-property check.
            CrearCuentaRevendedorRequestDto(
                username = username ?: throw Util.missingProperty("username", "username", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                plan     = plan     ?: throw Util.missingProperty("plan", "plan", reader),
                celular  = celular,
                email    = email,
            )
        } else {
            val ctor = cachedConstructor ?: run {
                // Five String slots for the declared parameters, then the int mask and the marker,
                // matching the constructor Kotlin provides for default arguments.
                val params: Array<Class<*>> = arrayOf(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                CrearCuentaRevendedorRequestDto::class.java
                    .getDeclaredConstructor(*params)
                    .also { cachedConstructor = it }
            }
            // The required fields are checked in declaration order, so when several are missing
            // the error names username first; set mask bits tell the constructor which of celular
            // and email to default.
            ctor.newInstance(
                username ?: throw Util.missingProperty("username", "username", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                plan     ?: throw Util.missingProperty("plan", "plan", reader),
                celular,
                email,
                mask,
                null,
            )
        }
    }

    /**
     * Shared across calls on this adapter; threads racing on the first lookup each store the same
     * constructor found by reflection.
     */
    @Volatile
    private var cachedConstructor:
        Constructor<CrearCuentaRevendedorRequestDto>? = null

    override fun toJson(writer: JsonWriter, value_: CrearCuentaRevendedorRequestDto?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The keys are written as literals, so they must stay in step with the @Json names and the
        // options list.
        writer.name("username"); stringAdapter.toJson(writer, value.username)
        writer.name("password"); stringAdapter.toJson(writer, value.password)
        writer.name("plan");     stringAdapter.toJson(writer, value.plan)
        // Null optional values still reach the writer, which drops the pair unless serializeNulls
        // is on.
        writer.name("celular");  nullableStringAdapter.toJson(writer, value.celular)
        writer.name("email");    nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CrearCuentaRevendedorRequestDto)"
}
