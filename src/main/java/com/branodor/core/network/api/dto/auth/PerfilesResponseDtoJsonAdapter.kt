/*
 * Converts between JSON objects and PerfilesResponseDto using Moshi's streaming reader and writer.
 * fromJson matches each key against options by index and passes its value to the matching type
 * adapter held in a field. It also records, in a bit mask, which optional properties appeared.
 * Only success is required; absent optional properties get the DTO's own defaults through a
 * reflective constructor cached in constructorRef. toJson writes all eight keys in a fixed order.
 */
package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PerfilesResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PerfilesResponseDto>() {
    /**
     * selectName returns an index into this list, and both the when branches and the mask bits in
     * fromJson depend on those indices, so inserting or reordering a key shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "perfiles", "perfil",
            "limite_perfiles", "max_perfiles", "whatsapp_upsell", "error", "code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "success")

    /**
     * Requesting the parameterized List<PerfilDto> type makes Moshi supply a collection adapter
     * that hands each element to the PerfilDto adapter.
     */
    private val nullableListOfPerfilDtoAdapter: JsonAdapter<List<PerfilDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PerfilDto::class.java), emptySet(), "perfiles")

    private val nullablePerfilDtoAdapter: JsonAdapter<PerfilDto?> =
            moshi.adapter(PerfilDto::class.java, emptySet(), "perfil")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "limitePerfiles")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "whatsappUpsell")

    @Volatile
    private var constructorRef: Constructor<PerfilesResponseDto>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("PerfilesResponseDto").append(')') }

    override fun fromJson(reader: JsonReader): PerfilesResponseDto {
        var success: Boolean? = null
        var perfiles: List<PerfilDto>? = null
        var perfil: PerfilDto? = null
        var limitePerfiles: Int? = null
        var maxPerfiles: Int? = null
        var whatsappUpsell: String? = null
        var error: String? = null
        var code: String? = null
        // All 32 bits start set, and reading an optional key clears its bit. A bit still set at
        // the end means that property takes its default. Bit 0 (success) is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is not consumed by selectName, so its name and whole value,
                    // including nested objects or arrays, are skipped to stay in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull; a missing success key
                    // fails later with missingProperty.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                }
                1 -> {
                    // An explicit null is accepted and still clears the bit, so the DTO gets null
                    // rather than its default. A repeated key overwrites the earlier value.
                    perfiles = nullableListOfPerfilDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    perfil = nullablePerfilDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    limitePerfiles = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    maxPerfiles = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    whatsappUpsell = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
            }
        }
        reader.endObject()
        // This is -1 with bits 1 to 7 cleared, meaning every optional key was present. Example:
        // JSON with only success and perfiles leaves mask0 at 0xFFFFFFFD, so the reflective branch
        // runs.
        if (mask0 == 0xFFFFFF01.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PerfilesResponseDto(
                success = success ?: throw Util.missingProperty("success", "success", reader),
                perfiles = perfiles,
                perfil = perfil,
                limitePerfiles = limitePerfiles,
                maxPerfiles = maxPerfiles,
                whatsappUpsell = whatsappUpsell,
                error = error,
                code = code
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PerfilesResponseDto> =
                this.constructorRef ?:
                    PerfilesResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    List::class.java, PerfilDto::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The trailing Int and marker slots follow Kotlin's defaults-constructor signature:
            // each set bit in mask0 replaces that argument with its declared default, and null
            // fills the marker.
            return localConstructor.newInstance(
                success ?: throw Util.missingProperty("success", "success", reader),
                perfiles,
                perfil,
                limitePerfiles,
                maxPerfiles,
                whatsappUpsell,
                error,
                code,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PerfilesResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("perfiles")
        // Null optional values are written as JSON null by the nullable adapters; whether the key
        // survives depends on the writer's serializeNulls setting.
        nullableListOfPerfilDtoAdapter.toJson(writer, value.perfiles)
        writer.name("perfil")
        nullablePerfilDtoAdapter.toJson(writer, value.perfil)
        writer.name("limite_perfiles")
        nullableIntAdapter.toJson(writer, value.limitePerfiles)
        writer.name("max_perfiles")
        nullableIntAdapter.toJson(writer, value.maxPerfiles)
        writer.name("whatsapp_upsell")
        nullableStringAdapter.toJson(writer, value.whatsappUpsell)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
