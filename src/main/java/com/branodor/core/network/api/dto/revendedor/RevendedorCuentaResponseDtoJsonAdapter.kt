/*
 * Converts between the JSON response that wraps one reseller account and
 * RevendedorCuentaResponseDto. fromJson reads the four fields and passes the nested cuenta object
 * to the RevendedorCuentaDto adapter obtained from Moshi. It records which fields were present in
 * a bitmask, as the account adapter does. When all four appear it calls the constructor directly;
 * otherwise it uses a cached reflective defaults constructor. toJson writes the four fields back
 * in a fixed order.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RevendedorCuentaResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RevendedorCuentaResponseDto>() {

    /**
     * This index order fixes both the when branches and mask bits 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "cuenta", "error", "code")

    /**
     * Adapter for the primitive boolean; a JSON null for success comes back as null and is
     * rejected below.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "success")
    /**
     * Parsing of the nested account is delegated here, so RevendedorCuentaDto's own rules, such as
     * rejecting a null id, apply inside cuenta, and their exceptions propagate out of this
     * adapter.
     */
    private val nullableRevendedorCuentaDtoAdapter = moshi.adapter<RevendedorCuentaDto?>(
        RevendedorCuentaDto::class.java, emptySet(), "cuenta"
    )
    /**
     * Shared by error and code.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<RevendedorCuentaResponseDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RevendedorCuentaResponseDto)"

    override fun fromJson(reader: JsonReader): RevendedorCuentaResponseDto {
        // Starts at false rather than null because, when success is absent, this value is passed
        // to the primitive boolean parameter of the defaults constructor, which cannot take null.
        var success: Boolean? = false
        var cuenta: RevendedorCuentaDto? = null
        var error: String? = null
        var code: String? = null
        // Bits 0 to 3 stand for success, cuenta, error and code, and each bit is cleared when its
        // name is read.
        var mask = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    cuenta = nullableRevendedorCuentaDtoAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                -1 -> {
                    // Unknown names are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF0 means all four low bits were cleared. Example: a body with only success and
        // error leaves mask 0xFFFFFFFA, so cuenta and code (bits 1 and 3) take their defaults
        // through the reflective constructor.
        return if (mask == 0xFFFFFFF0.toInt()) {
            RevendedorCuentaResponseDto(
                success = success as Boolean,
                cuenta = cuenta,
                error = error,
                code = code
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types follow the four properties in order, then the int mask and
                // the marker.
                localConstructor = RevendedorCuentaResponseDto::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    RevendedorCuentaDto::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }

            // Index 4 carries the mask and index 5 the marker argument, left null.
            val resultArgs = arrayOfNulls<Any>(6)
            resultArgs[0] = success
            resultArgs[1] = cuenta
            resultArgs[2] = error
            resultArgs[3] = code
            resultArgs[4] = mask
            resultArgs[5] = null

            localConstructor!!.newInstance(*resultArgs)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RevendedorCuentaResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are always written; null values go to the writer's own null handling.
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("cuenta")
        nullableRevendedorCuentaDtoAdapter.toJson(writer, value_.cuenta)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
