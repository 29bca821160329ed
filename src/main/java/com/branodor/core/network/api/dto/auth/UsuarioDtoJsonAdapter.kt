/*
 * Turns a JSON user object into a UsuarioDto and writes one back out under the same snake_case
 * keys. fromJson walks the object once. It matches each key against the options table by index,
 * keeps values in locals and clears a bit in mask for every defaultable field it reads. After the
 * object closes it checks the required fields. If every defaultable field was present it calls the
 * plain constructor; otherwise it looks up a reflected constructor that takes the mask, caches it
 * in constructorRef and lets it apply the missing defaults.
 */
package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UsuarioDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UsuarioDto>() {
    /**
     * Index order here drives selectName in fromJson: position 0 is id and 14 is
     * creditos_familiar. The mask bit for a defaultable key is 1 shl its index, so trial_hasta at
     * 6 uses 64.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "email",
        "celular", "plan", "acceso", "trial_hasta", "limite_perfiles", "estado", "dias_restantes",
        "es_admin", "es_revendedor", "creditos_personal", "creditos_duo", "creditos_familiar")

    /**
     * One adapter per value type is reused for every field of that type, so id, username, plan and
     * estado all share this one. Each read result is still null-checked where it is used.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "email")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "limitePerfiles")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "diasRestantes")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "esAdmin")

    /**
     * Holds the defaults-aware constructor found by reflection so later calls skip the lookup.
     * Volatile makes a stored reference visible to other threads using this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<UsuarioDto>? = null

    /**
     * Unknown keys are skipped and a repeated key keeps its last value. An explicit null for a
     * non-null field fails as soon as it is read, while an absent required key is only reported
     * after endObject.
     */
    override fun fromJson(reader: JsonReader): UsuarioDto {
        var id: String? = null
        var username: String? = null
        var email: String? = null
        var celular: String? = null
        var plan: String? = null
        var acceso: String? = null
        var trialHasta: String? = null
        var limitePerfiles: Int? = null
        var estado: String? = null
        var diasRestantes: Int? = null
        // These placeholders keep the later !! from failing. If the key never appears, its mask
        // bit stays set and the constructor substitutes the class's own default instead.
        var esAdmin: Boolean? = false
        var esRevendedor: Boolean? = false
        var creditosPersonal: Int? = 0
        var creditosDuo: Int? = 0
        var creditosFamiliar: Int? = 0
        // All bits set means every default is still pending; each defaultable key that is read
        // clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed: skipName consumes the unmatched key and skipValue
                    // discards its whole value, including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    username = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("username", "username", reader)
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    // 4 is 1 shl 2, email's index in options; every bit cleared below follows the
                    // same rule.
                    mask = mask and 4.inv()
                }
                3 -> {
                    celular = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    plan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plan",
                        "plan", reader)
                }
                5 -> {
                    acceso = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    trialHasta = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    limitePerfiles = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("limitePerfiles", "limite_perfiles", reader)
                }
                8 -> {
                    estado = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estado",
                        "estado", reader)
                }
                9 -> {
                    diasRestantes = nullableIntAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    esAdmin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("esAdmin",
                        "es_admin", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    esRevendedor = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("esRevendedor", "es_revendedor", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    creditosPersonal = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("creditosPersonal", "creditos_personal", reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    creditosDuo = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("creditosDuo", "creditos_duo", reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    creditosFamiliar = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("creditosFamiliar", "creditos_familiar", reader)
                    mask = mask and 16384.inv()
                }
            }
        }
        reader.endObject()
        // -32365 is -1 with bits 2, 3, 5, 6 and 9 to 14 cleared
        // (4+8+32+64+512+1024+2048+4096+8192+16384 = 32364). This branch runs only when every
        // defaultable key appeared, so the plain constructor can take all values as read.
        if (mask == -32365) {
            return UsuarioDto(id = id ?: throw Util.missingProperty("id", "id", reader),
                username = username ?: throw Util.missingProperty("username", "username", reader),
                email = email,
                celular = celular,
                plan = plan ?: throw Util.missingProperty("plan", "plan", reader),
                acceso = acceso, trialHasta = trialHasta, limitePerfiles = limitePerfiles ?:
                        throw Util.missingProperty("limitePerfiles", "limite_perfiles", reader),
                estado = estado ?: throw Util.missingProperty("estado", "estado", reader),
                diasRestantes = diasRestantes,
                esAdmin = esAdmin!!,
                esRevendedor = esRevendedor!!,
                creditosPersonal = creditosPersonal!!,
                creditosDuo = creditosDuo!!,
                creditosFamiliar = creditosFamiliar!!)
        } else {
            // Here at least one default is needed. For example, a payload without email leaves bit
            // 2 set and gives mask -32361. The reflected constructor then takes the fifteen values
            // plus mask and a marker, and uses the default for each parameter whose bit is set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: UsuarioDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,	String::class.java,	String::class.java,
		String::class.java,	String::class.java,	String::class.java,	Int::class.java,
		String::class.java,	Int::class.javaObjectType,	Boolean::class.javaPrimitiveType,
		Boolean::class.javaPrimitiveType,	Int::class.javaPrimitiveType,
		Int::class.javaPrimitiveType,	Int::class.javaPrimitiveType,	Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments must follow the parameter types listed above. Required fields are checked
            // again here, so a missing id throws before any instance is built.
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                username ?: throw Util.missingProperty("username", "username", reader),
                email,
                celular,
                plan ?: throw Util.missingProperty("plan", "plan", reader),
                acceso, trialHasta, limitePerfiles ?:
                        throw Util.missingProperty("limitePerfiles", "limite_perfiles", reader),
                estado ?: throw Util.missingProperty("estado", "estado", reader),
                diasRestantes,
                esAdmin!!,
                esRevendedor!!,
                creditosPersonal!!,
                creditosDuo!!,
                creditosFamiliar!!,
                mask,
                null)
        }
    }

    /**
     * Writes all fifteen keys in the same order as options, passing optional null values to the
     * nullable adapters; whether those nulls appear in the output is up to the writer.
     */
    override fun toJson(writer: JsonWriter, value_: UsuarioDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("celular")
        nullableStringAdapter.toJson(writer, value_.celular)
        writer.name("plan")
        stringAdapter.toJson(writer, value_.plan)
        writer.name("acceso")
        nullableStringAdapter.toJson(writer, value_.acceso)
        writer.name("trial_hasta")
        nullableStringAdapter.toJson(writer, value_.trialHasta)
        writer.name("limite_perfiles")
        intAdapter.toJson(writer, value_.limitePerfiles)
        writer.name("estado")
        stringAdapter.toJson(writer, value_.estado)
        writer.name("dias_restantes")
        nullableIntAdapter.toJson(writer, value_.diasRestantes)
        writer.name("es_admin")
        booleanAdapter.toJson(writer, value_.esAdmin)
        writer.name("es_revendedor")
        booleanAdapter.toJson(writer, value_.esRevendedor)
        writer.name("creditos_personal")
        intAdapter.toJson(writer, value_.creditosPersonal)
        writer.name("creditos_duo")
        intAdapter.toJson(writer, value_.creditosDuo)
        writer.name("creditos_familiar")
        intAdapter.toJson(writer, value_.creditosFamiliar)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(UsuarioDto)") }
}
