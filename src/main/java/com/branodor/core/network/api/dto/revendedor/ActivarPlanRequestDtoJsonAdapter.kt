/*
 * Reads and writes ActivarPlanRequestDto as JSON using Moshi's streaming reader and writer.
 * fromJson matches field names by their position in options and records in a bit mask whether the
 * defaulted celular was seen. That mask then picks either the primary constructor or a reflected
 * default-argument constructor, which is cached in cachedConstructor. toJson writes both fields in
 * a fixed order.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import compat.moshi.Util
import java.lang.reflect.Constructor

class ActivarPlanRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ActivarPlanRequestDto>() {

    /**
     * Positions here must match the when branches in fromJson: index 0 is plan and 1 is celular,
     * and any other name selects -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plan", "celular")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "plan")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "celular")

    override fun fromJson(reader: JsonReader): ActivarPlanRequestDto {
        // Every bit starts set, and a set bit tells the defaults constructor to use that
        // parameter's default; reading celular clears bit 1.
        var mask      = -1
        var plan: String? = null
        var celular:  String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for plan is rejected here, while a missing plan is caught
                // later by missingProperty.
                0    -> plan = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("plan", "plan", reader)
                1    -> { celular = nullableStringAdapter.fromJson(reader); mask = mask and (1 shl 1).inv() }
                -1   -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -3 is -1 with only bit 1 cleared, meaning celular was read; for example {"plan":"x"}
        // leaves mask at -1 and takes the else path.
        return if (mask == -3) {
            ActivarPlanRequestDto(
                plan    = plan    ?: throw Util.missingProperty("plan", "plan", reader),
                celular = celular,
            )
        } else {
            // Path con defaults: usar el constructor con la mask.
            val ctor = cachedConstructor ?: run {
                // The two declared parameter types, followed by the int mask and the marker slot,
                // matching the constructor Kotlin provides for default arguments.
                val params: Array<Class<*>> = arrayOf(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                ActivarPlanRequestDto::class.java
                    .getDeclaredConstructor(*params)
                    .also { cachedConstructor = it }
            }
            // With mask -1, bit 1 is set, so celular takes its declared default; the trailing null
            // fills the marker parameter.
            ctor.newInstance(
                plan ?: throw Util.missingProperty("plan", "plan", reader),
                celular,
                mask,
                null,
            )
        }
    }

    @Volatile
    private var cachedConstructor: Constructor<ActivarPlanRequestDto>? = null

    override fun toJson(writer: JsonWriter, value_: ActivarPlanRequestDto?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("plan")
        stringAdapter.toJson(writer, value.plan)
        // celular is always named, but for a null value Moshi's JsonWriter drops the pair unless
        // serializeNulls is enabled.
        writer.name("celular")
        nullableStringAdapter.toJson(writer, value.celular)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivarPlanRequestDto)"
}
