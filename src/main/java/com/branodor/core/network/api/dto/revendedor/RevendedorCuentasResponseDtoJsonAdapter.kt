/*
 * Converts RevendedorCuentasResponseDto to and from a JSON object with the keys success, cuentas
 * and error. fromJson accepts the keys in any order and hands each value to an adapter for its
 * type, taken from the Moshi instance. It clears one bit of a mask for each key it reads. If all
 * three keys were present, it calls the class constructor directly. Otherwise it looks up the
 * constructor that takes the mask once by reflection and caches it, so absent fields keep their
 * declared defaults. toJson writes all three keys in a fixed order.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RevendedorCuentasResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RevendedorCuentasResponseDto>() {
    /**
     * The position of each name here is the index that selectName returns, matching the when
     * branches 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "cuentas",
        "error")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "success")

    private val nullableListOfRevendedorCuentaDtoAdapter:
            JsonAdapter<List<RevendedorCuentaDto>?> =
        moshi.adapter<List<RevendedorCuentaDto>?>(Types.newParameterizedType(List::class.java,
            RevendedorCuentaDto::class.java), emptySet(), "cuentas")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<RevendedorCuentasResponseDto>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("RevendedorCuentasResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RevendedorCuentasResponseDto {
        // These starting values are placeholders: for an absent key the mask bit stays set, and
        // the constructor substitutes the declared default instead.
        var success: Boolean? = false
        var cuentas: List<RevendedorCuentaDto>? = null
        var error: String? = null
        // All bits start set: bit 0 is success, bit 1 is cuentas and bit 2 is error, each cleared
        // once its key has been read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // body do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for success is rejected with an exception naming both
                    // the property and the JSON key.
                    success = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("success", "success", reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    cuentas = nullableListOfRevendedorCuentaDtoAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning every key was seen. Example: a
        // body with only success and cuentas leaves the mask at 0xfffffffc, so the reflective path
        // runs and error falls back to null.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RevendedorCuentasResponseDto(
                success = success!!,
                cuentas = cuentas,
                error = error,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    RevendedorCuentasResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        List::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                                it }
            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                success,
                cuentas,
                error,
                mask,
                null,
            )
        }
    }

    /**
     * Whether null cuentas or error values appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RevendedorCuentasResponseDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("cuentas")
        nullableListOfRevendedorCuentaDtoAdapter.toJson(writer, value_.cuentas)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
