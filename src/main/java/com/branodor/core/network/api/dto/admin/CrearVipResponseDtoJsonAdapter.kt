/*
 * Converts CrearVipResponseDto to and from a JSON object with the keys success, cuenta, error and
 * code. fromJson matches each key against the options table and hands the value to the adapter for
 * its type. It records in mask0 which defaulted properties arrived. When all of them arrived it
 * calls the constructor directly; otherwise it finds the Kotlin defaults constructor once by
 * reflection, caches it in constructorRef and passes it the mask. Unknown keys are skipped, and
 * toJson writes the four keys back in a fixed order.
 */
package com.branodor.core.network.api.dto.admin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CrearVipResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CrearVipResponseDto>() {
    /**
     * selectName returns a key's position in this list, so this order fixes the indexes 0 to 3
     * that the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "cuenta", "error",
        "code")

    /**
     * This is the primitive Boolean adapter, so a JSON null for success is rejected with
     * unexpectedNull instead of being stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "success")

    private val nullableAdminCuentaDtoAdapter: JsonAdapter<AdminCuentaDto?> =
        moshi.adapter(AdminCuentaDto::class.java, emptySet(), "cuenta")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "error")

    /**
     * This is filled on the first call that needs the defaults constructor. Concurrent first calls
     * may each look it up, and any of the results serves later calls.
     */
    @Volatile
    private var constructorRef: Constructor<CrearVipResponseDto>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CrearVipResponseDto").append(')') }

    override fun fromJson(reader: JsonReader): CrearVipResponseDto {
        var success: Boolean? = null
        var cuenta: AdminCuentaDto? = null
        var error: String? = null
        var code: String? = null
        // Every bit starts set. Reading a defaulted property clears its bit (cuenta 1, error 2,
        // code 3), and bits still set at the end tell the defaults constructor to use the declared
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                        "success", reader)
                1 -> {
                    cuenta = nullableAdminCuentaDtoAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through rather than replaced by the default.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF1 is -1 with bits 1 to 3 cleared, meaning all three optional keys appeared. Bit
        // 0 belongs to success, which has no default and is never cleared.
        if (mask0 == 0xFFFFFFF1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CrearVipResponseDto(
                success = success ?: throw Util.missingProperty("success", "success", reader),
                cuenta = cuenta,
                error = error,
                code = code
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                CrearVipResponseDto::class.java.getDeclaredConstructor(Boolean::class.java,
                AdminCuentaDto::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: {"success":true,"cuenta":{}} leaves mask0 at 0xFFFFFFFD, so error and code
            // take their declared defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                success ?: throw Util.missingProperty("success", "success", reader),
                cuenta,
                error,
                code,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CrearVipResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are always named. Whether null values reach the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("cuenta")
        nullableAdminCuentaDtoAdapter.toJson(writer, value_.cuenta)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
